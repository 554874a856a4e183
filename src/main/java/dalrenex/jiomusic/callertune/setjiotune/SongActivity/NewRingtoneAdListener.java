/*
 * Routes the user on to a prepared Intent around an interstitial ad on NewRingtoneListActivity.
 * The loading dialog is dismissed when the ad either loads or fails to load. The target activity
 * is started either when the ad fails to load or after it is closed, so the user reaches it on
 * both paths.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.content.Intent;
import android.util.Log;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.LoadingDialog;

class NewRingtoneAdListener extends com.google.android.gms.ads.AdListener {
    final com.google.android.gms.ads.InterstitialAd interstitialAd;
    final LoadingDialog loadingDialog;
    final Intent intent;
    final NewRingtoneListActivity activity;

    NewRingtoneAdListener(NewRingtoneListActivity activity, com.google.android.gms.ads.InterstitialAd interstitialAd, LoadingDialog loadingDialog, Intent intent) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.loadingDialog = loadingDialog;
        this.intent = intent;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        // A failed load still opens the target, so the user is not left on the list behind the
        // dismissed dialog.
        activity.startActivity(intent);
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(intent);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        // The ad has loaded
        interstitialAd.show();
        // The dialog is dismissed after show() is requested, and the launch itself waits for
        // onAdClosed.
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }

}
