/*
 * Launches SetCardActivity from the bottom sheet of NewRingtoneListActivity and dismisses the
 * sheet. When AppConfig.timerFinished is set, it restarts the timer and hands the Intent to
 * showAdThenLaunch. Otherwise it starts the activity directly.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppConfig;

class NewRingtoneSetCardListener implements View.OnClickListener {
    final Dialog dialog;
    final NewRingtoneOptionsListener parent;

    NewRingtoneSetCardListener(NewRingtoneOptionsListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AppConfig.timerFinished) {
            AppConfig.startTimer();
            Intent mainIntent = new Intent(parent.parent.activity.getApplicationContext(), SetCardActivity.class);
            parent.parent.activity.showAdThenLaunch(mainIntent);
        } else {
            Intent mainIntent = new Intent(parent.parent.activity.getApplicationContext(), SetCardActivity.class);
            parent.parent.activity.startActivity(mainIntent);
        }
        // The sheet is dismissed on both paths, after the launch has been requested.
        dialog.dismiss();
    }
}
