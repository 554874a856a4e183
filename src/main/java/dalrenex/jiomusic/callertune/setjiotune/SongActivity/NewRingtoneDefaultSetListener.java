/*
 * Handles the bottom-sheet option that calls copyAndSetRingtone with code 1 for the chosen song,
 * then dismisses the sheet and finishes NewRingtoneListActivity.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.app.Dialog;
import android.view.View;

class NewRingtoneDefaultSetListener implements View.OnClickListener {
    final Dialog dialog;
    final NewRingtoneOptionsListener parent;

    NewRingtoneDefaultSetListener(NewRingtoneOptionsListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Unlike the code 2 and code 4 options, no permission check comes before this call.
        parent.parent.activity.copyAndSetRingtone(parent.parent.activity.songItem.getName(), 1, null, null);
        dialog.dismiss();
        parent.parent.activity.finish();
    }
}
