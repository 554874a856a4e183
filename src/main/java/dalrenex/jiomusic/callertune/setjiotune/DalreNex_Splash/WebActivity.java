/*
 * A single WebView loads AppConfig.accountLink, which is read once in onCreate, so a later change
 * to that static field shows only on the next creation; page navigation goes through an
 * ExternalLinkWebViewClient built with this activity.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import dalrenex.jiomusic.callertune.setjiotune.R;

/**
 * Shows the more-apps page from the remote settings (AppConfig.accountLink) in a WebView.
 */
public class WebActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new ExternalLinkWebViewClient(this));
        webView.loadUrl(AppConfig.accountLink);
    }
}
