/*
 * Click handler bound to the main screen's noOpLayout; its onClick is empty, so taps there do
 * nothing.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final MainActivity activity;

    EmptyClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
