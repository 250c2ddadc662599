/*
 * Fetches the remote ad configuration on a worker thread, caches the raw JSON in the "fumi"
 * preferences, and settles whatever the startup flow in FuMiAd left waiting. It reads and writes
 * FuMiAd's static state. config and csjAdManager decide whether the fresh JSON is applied now,
 * configFailed records a failed fetch, and pendingSplash holds a splash request that arrived
 * before any config existed. It must run after FuMiAd.application is set, which FuMiAd.init does
 * before starting it.
 */
package pro.elrevio.fumiad;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

import p.a.a.InitListener;

public final class ConfigFetchTask implements Runnable {

    public final String userName;
    public final InitListener listener;
    public final Application application;

    public ConfigFetchTask(String userName, InitListener listener, Application application) {
        this.userName = userName;
        this.listener = listener;
        this.application = application;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            // The user name is URL-encoded so characters such as spaces or & cannot break the
            // query string. The base address can be replaced through the fumiad.server system
            // property.
            String encodeUserName = URLEncoder.encode(userName, "UTF-8");
            String configPath = System.getProperty("fumiad.server", "http://203.0.113.10:233/") + "getConfig?userName=";
            URL url = new URL(configPath + encodeUserName);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                // Lines are joined without separators, which does no harm to a JSON body.
                String json = result.toString();
                SharedPreferences sp = FuMiAd.application.getSharedPreferences("fumi", Context.MODE_PRIVATE);
                // This cached copy is what init parses on the next launch.
                sp.edit().putString("KEY_JSON", json).apply();

                // When init already built the SDK manager from the cached JSON, the new JSON is
                // only stored for the next start and is not applied now. The apply runnable is
                // posted before any splash runnable below, so on the same handler it runs first.
                if (FuMiAd.csjAdManager == null) {
                    FuMiAd.parseConfig(json);
                    FuMiAd.handler.post(new ConfigApplyRunnable(this));
                }

                // A non-zero "code" field marks the fetch as failed even when a config was parsed.
                if (FuMiAd.config == null) {
                    FuMiAd.setConfigFailed(true);
                }
                JSONObject jsonObj = new JSONObject(json);
                int code = jsonObj.optInt("code");
                if (code != 0) {
                    FuMiAd.setConfigFailed(true);
                }
            } else {
                FuMiAd.setConfigFailed(true);
            }
            // A splash that waited for config is shown if any config exists now; otherwise its
            // callback is completed.
            if (FuMiAd.pendingSplash != null && FuMiAd.pendingSplash.showOnReady) {
                if (FuMiAd.config != null) {
                    FuMiAd.handler.post(() -> FuMiAd.showFullScreenAd(FuMiAd.pendingSplash.activity, FuMiAd.pendingSplash.container,
                            FuMiAd.pendingSplash.callback));
                } else {
                    FuMiAd.completeSplash(FuMiAd.pendingSplash.callback, "初始化未成功");
                }
            }
        } catch (final Exception e) {
            // The failure flag is set here too, so later splash requests complete at once instead
            // of waiting.
            listener.onError("初始化请求错误" + FuMiAd.stackTraceOf(e));
            e.printStackTrace();
            FuMiAd.setConfigFailed(true);
            FuMiAd.PendingSplash pendingSplash = FuMiAd.pendingSplash;
            if (pendingSplash != null && pendingSplash.showOnReady) {
                FuMiAd.completeSplash(pendingSplash.callback, "初始化异常");
            }
        } finally {
            // Closes the answer's stream and socket, whether the fetch worked or not.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
