/*
 * Checks internet reachability by fetching a fixed web page with five-second connect and read
 * timeouts, and returns true only when the whole response can be read to its end. The URL,
 * connection, streams and joined text are kept in instance fields, so each call overwrites the
 * previous call's state.
 */
package cin;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class InternetChecker {
   URL url = null;
   URLConnection urlConnection = null;
   InputStream inputStream = null;
   DataInputStream dataInputStream = null;
   String contents = null;
   
   public boolean checkConnection() {
       try {
           url = new URL("http://www.google.com");
           urlConnection = url.openConnection();
           urlConnection.setConnectTimeout(5000);
           urlConnection.setReadTimeout(5000);
       } catch (Exception ex) {
           System.out.println("Errore URL");
       }
       
       try {
           inputStream = urlConnection.getInputStream();
           dataInputStream = new DataInputStream(inputStream);
           
       } catch (Exception ex) {
           // a failed connection leaves the stream unset; the read below then reports false
       }
       
       try {
           String strTemp = "";
           contents = "";
           
           // A null stream left by a failed open throws here and the catch returns false; lines
           // are joined without separators.
           while (null != (strTemp = dataInputStream.readLine())) {
               contents = contents.concat(strTemp);
           }
           inputStream.close();
           
           return true;
           
       } catch (Exception ex) {
           try {
               inputStream.close();
           } catch (Exception e) {
           }
           return false;
       }
   }
}
