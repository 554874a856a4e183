package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * WebView client for the web screen: plain web links stay inside the view, and any other scheme is
 * handed to the system.
 */
class ExternalLinkWebViewClient extends WebViewClient {
    final WebActivity hostActivity;

    ExternalLinkWebViewClient(WebActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        // The error description from the WebView is shown as a short toast on the host activity.
        Toast.makeText(hostActivity, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning false lets the WebView load http and https pages itself.
        if (str.startsWith("http:") || str.startsWith("https:")) {
            return false;
        }
        // Other schemes, such as market or mailto, go to an outside app; if no app handles the
        // scheme, the user gets a toast and the page stays.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        try {
            hostActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(hostActivity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
