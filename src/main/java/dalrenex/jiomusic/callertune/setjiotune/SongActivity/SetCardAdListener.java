/*
 * Interstitial callbacks of SetCardActivity that share one loading dialog and one target intent. A
 * loaded ad is shown at once and the dialog is dismissed. The target screen starts either when
 * that ad closes or, after the dialog is dismissed, when loading fails.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.LoadingDialog;

/**
 * Interstitial listener of SetCardActivity: it shows the ad once loaded and starts the target
 * screen when the ad closes or fails to load.
 */
class SetCardAdListener extends AdListener {
    final SetCardActivity activity;
    final InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;
    final Intent intent;

    SetCardAdListener(SetCardActivity activity, InterstitialAd interstitialAd, LoadingDialog loadingDialog, Intent intent) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
        this.intent = intent;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        activity.startActivity(intent);
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
        // The dialog is dismissed here, so onAdClosed has no dialog left to close and only starts
        // the intent.
        interstitialAd.show();
        loadingDialog.dismiss();
    }
}
