/*
 * Tests InternetChecker against a local socket set as the HTTP proxy. A background thread answers
 * each request with the shared status line, and the test changes that status between checks.
 */
package cin;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class InternetCheckerTest {
   /**
    * Volatile so the server thread sees each status the test thread sets.
    */
   volatile String status;

   @Test(timeout = 60000)
   public void checkConnection() throws Exception {
       ServerSocket server = new ServerSocket(0);
       System.setProperty("http.proxyHost", "127.0.0.1");
       System.setProperty("http.proxyPort", "" + server.getLocalPort());
       new Thread(() -> {
           try {
               while (true) {
                   try (Socket socket = server.accept()) {
                       BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                       while (!in.readLine().isEmpty());
                       socket.getOutputStream().write(("HTTP/1.1 " + status + "\r\nConnection: close\r\n\r\none\ntwo\n").getBytes());
                   }
               }
           } catch (Exception ex) {
           }
       }).start();
       status = "200 OK";
       InternetChecker checker = new InternetChecker();
       assertTrue(checker.checkConnection());
       // The body lines "one" and "two" come back joined without newlines.
       assertEquals("onetwo", checker.contents);
       status = "500 Error";
       assertFalse(new InternetChecker().checkConnection());
       server.close();
       // With the proxy port closed, the check must fail to connect.
       assertFalse(new InternetChecker().checkConnection());
       ServerSocket silent = new ServerSocket(0);
       System.setProperty("http.proxyPort", "" + silent.getLocalPort());
       // Nothing ever answers on silent, so this check must return false within the test's
       // timeout.
       assertFalse(new InternetChecker().checkConnection());
   }
}
