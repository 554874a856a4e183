/*
 * Handles the bottom-sheet option that calls copyAndSetTone with code 1 for currentSong, then
 * dismisses the sheet and finishes RingtoneListActivity.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.app.Dialog;
import android.view.View;

class RingtoneDefaultSetListener implements View.OnClickListener {
    final Dialog dialog;
    final RingtoneOptionsListener parent;

    RingtoneDefaultSetListener(RingtoneOptionsListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Unlike the code 2 and code 4 options, no permission check comes before this call.
        parent.parent.activity.copyAndSetTone(parent.parent.activity.currentSong.getName(), 1, null, null);

        dialog.dismiss();
        parent.parent.activity.finish();
    }
}
