/*
 * Ad callbacks for one interstitial request started by LetsGoActivity.loadAdThenContinue. A loaded
 * ad is shown and the loading dialog is dismissed; closing the ad or failing to load it opens
 * MainActivity. The dialog is dismissed on both load paths because it was shown as non-cancelable
 * and would otherwise stay up.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialAdListener extends AdListener {
    final LetsGoActivity activity;
    final InterstitialAd interstitial;
    final LoadingDialog loadingDialog;

    InterstitialAdListener(LetsGoActivity letsGoActivity, InterstitialAd interstitial, LoadingDialog loadingDialog) {
        activity = letsGoActivity;
        this.interstitial = interstitial;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        // A failed load still moves on, so a missing ad does not keep the user on this screen.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        interstitial.show();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdImpression() {
    }
}
