/**
 * Prints the boolean result of one InternetChecker connection check.
 */
public class Check {
   public static void main(String[] args) {
       System.out.println(new cin.InternetChecker().checkConnection());
   }
}
