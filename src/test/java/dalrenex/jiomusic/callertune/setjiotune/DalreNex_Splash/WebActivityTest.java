/*
 * Checks that WebActivity loads the configured account link into its WebView on setup, and that
 * the view's client lets http links load in place but hands other schemes to an outside activity.
 * A scheme that nothing can open gets a toast instead, and a load error's description is shown as
 * a toast.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dalrenex.jiomusic.callertune.setjiotune.AppHost;
import dalrenex.jiomusic.callertune.setjiotune.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsTheMoreAppsPageKeepsWebLinksInsideAndSendsOthersOut() throws Exception {
        // Set before the activity is built, because setup loads this value and the assertion below
        // compares the last loaded URL with it.
        AppConfig.accountLink = AppHost.startBackend() + "my_apps/moreapp.php";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(AppConfig.accountLink, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning false lets the WebView load the page itself, so no intent may be started, as
        // the next check confirms.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/app"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // True means the client consumed the link by starting an activity whose data is this same
        // uri.
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=com.example"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.example"), out.getData());
        // A scheme that no app on the device opens leaves the page as it is.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:someone@example.org"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());

        // Only the description string matters here: it becomes the toast text, while the code and
        // failing URL are just passed along.
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", AppConfig.accountLink);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
