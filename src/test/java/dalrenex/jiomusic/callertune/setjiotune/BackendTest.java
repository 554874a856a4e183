/*
 * Exercises the local backend process over plain HTTP: settings per package, a more-apps list
 * whose image links point back at the same server, and an install counter that rises by one per
 * request.
 */
package dalrenex.jiomusic.callertune.setjiotune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend stand-in that the app's jobs talk to, as the app asks it. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * When form is given it is sent as a UTF-8 body, which setDoOutput turns into a POST;
     * otherwise the request is a GET. A non-2xx status makes getInputStream throw and fails the
     * test.
     */
    private static String call(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void servesSettingsPerPackageTheMoreAppsWithItsImagesAndCountsInstalls() throws Exception {
        String base = AppHost.startBackend();
        JSONObject mine = new JSONObject(call(base + "my_apps/settings.php", "app_packagename=dalrenex.jiomusic.callertune.setjiotune"));
        assertEquals("1,3,4", mine.getJSONArray("myappsdata").getJSONObject(0).getString("first_app_list"));
        // A package with no settings gets an empty myappsdata array rather than an error.
        assertEquals(0, new JSONObject(call(base + "my_apps/settings.php", "app_packagename=com.other")).getJSONArray("myappsdata").length());

        JSONObject app = new JSONObject(call(base + "my_apps/moreapp.php", null)).getJSONArray("moreapp").getJSONObject(0);
        assertEquals(base + "images/app1.png", app.getString("appimage"));
        // The image URL is fetched from the same server; a PNG file's signature holds the ASCII
        // letters PNG.
        assertTrue(call(app.getString("appimage"), null).contains("PNG"));

        String installs = base + "app_installs/installs.php?package_name=com.counted";
        // Each call adds one to that package's count and returns the new total, 1 then 2.
        assertEquals(1, new JSONObject(call(installs, null)).getInt("install"));
        assertEquals(2, new JSONObject(call(installs, null)).getInt("install"));
    }
}
