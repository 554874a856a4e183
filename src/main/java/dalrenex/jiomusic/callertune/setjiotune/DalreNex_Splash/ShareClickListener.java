/*
 * Click handler for the share tile that calls MainActivity.shareImage, which writes an image to
 * the cache and opens a share chooser.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImage();
    }
}
