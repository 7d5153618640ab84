package app.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HttpURLConnection opening, for the downloader of old Android versions.
 */
public final class ConnectionUtils {

    private ConnectionUtils() {
    }

    /** A connected GET to url with both timeouts set to timeoutMs, or null when it cannot connect. */
    public static HttpURLConnection openConnection(String url, int timeoutMs) {
        try {
            // A scheme other than http or https gives a connection that is not an
            // HttpURLConnection; the cast throws and null is returned.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // 0 means no timeout; a negative value throws IllegalArgumentException, which is not
            // caught.
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.connect();
            return connection;
        } catch (IOException | ClassCastException e) {
            return null;
        }
    }
}
