package upud.urban.schememonitoring.Const;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP calls for the AsyncTasks: each returns the response body as text, or null when the
 * call fails (bad URL, no connection, an error status). Never call it on the main thread.
 */
public class JsonParser {
    private static final String TAG = "JsonParser";
    private final Context context;

    public JsonParser(Context context) {
        this.context = context;
    }

    public String getJSONFromUrl(String url) {
        return request(url, "GET", null, 30000);
    }

    /**
     * POSTs json as the request body; flag is "1" for a JSON body, the only kind the app sends.
     */
    public String executePost(String url, String json, String flag) {
        return request(url, "POST", json, 30000);
    }

    /**
     * The same POST for the large bodies that carry photos: streamed, with a longer read time.
     */
    public String executePost2(String url, String json, String flag) {
        return request(url, "POST", json, 120000);
    }

    private String request(String url, String method, String body, int readTimeout) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, method + " " + url + ": HTTP " + connection.getResponseCode());
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    text.write(buffer, 0, n);
                }
                return text.toString("UTF-8");
            }
        } catch (Exception e) {
            Log.e(TAG, method + " " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
