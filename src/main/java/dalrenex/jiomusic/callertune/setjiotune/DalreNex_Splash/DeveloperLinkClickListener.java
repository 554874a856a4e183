/*
 * Click handler that asks the main screen to open a fixed developer page on the store through
 * openLink, which shows a toast when no app can open it.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.view.View;

class DeveloperLinkClickListener implements View.OnClickListener {
    final MainActivity activity;

    DeveloperLinkClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openLink("https://play.google.com/store/apps/developer" + "?id=Example+Studio");
    }
}
