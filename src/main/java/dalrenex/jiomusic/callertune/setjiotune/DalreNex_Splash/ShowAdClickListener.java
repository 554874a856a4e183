/*
 * Click handler on LetsGoActivity's image that calls loadAdThenContinue, which shows an
 * interstitial and then opens MainActivity.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.view.View;

class ShowAdClickListener implements View.OnClickListener {
    final LetsGoActivity activity;

    ShowAdClickListener(LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadAdThenContinue();
    }
}
