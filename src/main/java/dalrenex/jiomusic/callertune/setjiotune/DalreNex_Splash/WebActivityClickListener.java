/*
 * Click handler for the more-apps tile that starts WebActivity; the Intent is built from the
 * application context but launched through the activity, so no new-task flag is needed.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.content.Intent;
import android.view.View;

class WebActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    WebActivityClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), WebActivity.class));
    }
}
