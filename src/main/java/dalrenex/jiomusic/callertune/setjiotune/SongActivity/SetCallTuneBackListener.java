/*
 * Forwards a click on the back control to SetCallTuneActivity.onBackPressed, giving it the same
 * handling as the system back key.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.view.View;

class SetCallTuneBackListener implements View.OnClickListener {
    final SetCallTuneActivity activity;

    SetCallTuneBackListener(SetCallTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
