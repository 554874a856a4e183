/*
 * Forwards a click on the back control to RingtoneListActivity.onBackPressed, giving it the same
 * handling as the system back key.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.view.View;

class RingtoneBackListener implements View.OnClickListener {
    final RingtoneListActivity activity;

    RingtoneBackListener(RingtoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
