// Stand-in for the fir.im SDK (im.fir.sdk), written for this project: only the members the app
// calls. Not the vendor's code. The update check asks the fir.im API over plain HTTP
// (HttpURLConnection, so the JVM's proxy settings apply; under test the mall server stand-in
// answers it).
package im.fir.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * fir.im app distribution: init with the app token, then check for the latest version.
 */
public class FIR {

    static final String LATEST_URL = "http://api.fir.im/apps/latest/%s?api_token=%s";
    private static final int TIMEOUT = 15000;

    private static String sToken;

    public static void init(Context context, String token) {
        sToken = token;
    }

    /**
     * Asks for the latest version on a background thread. The callbacks run on the main looper:
     * onStart at once, then onSuccess with the response body (HTTP 2xx) or onFail, then onFinish.
     */
    public static void checkForUpdateInFIR(final String apiToken, final VersionCheckCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        callback.onStart();
        final String url = String.format(LATEST_URL, sToken, apiToken);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Exception error = null;
                try {
                    body = get(url);
                } catch (Exception e) {
                    error = e;
                }
                final String result = body;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFail(failure);
                        }
                        callback.onFinish();
                    }
                });
            }
        }, "fir-version-check").start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
