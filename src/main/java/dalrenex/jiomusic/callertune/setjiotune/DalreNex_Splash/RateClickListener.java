/*
 * Opens this app's store page through a market Uri built from its package name, using
 * MainActivity.openLink, which shows a toast when no app handles it.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openLink("market://details?id=" + activity.getPackageName());
    }
}
