/*
 * Receives native ad events for MainActivity. A load failure hides the loading view and logs the
 * error code, and clicks and closes are logged. The other callbacks only pass through to the base
 * AdListener.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.util.Log;
import android.view.View;

class NativeAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    NativeAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Without this the loading view would stay shown on failure, since NativeAdInflater hides
        // it only on success.
        this.activity.nativeAdLoadingView.setVisibility(View.GONE);
        Log.e("Dk's", "Failed to load native: " + errorCode);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Dk's", "native click : ");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Dk's", "native closed : ");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
