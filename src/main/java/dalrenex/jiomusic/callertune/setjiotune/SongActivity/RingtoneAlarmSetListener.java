/*
 * Handles one bottom-sheet option for RingtoneListActivity's currentSong by calling copyAndSetTone
 * with code 4. Below Android M, or when storage write permission is already granted, it copies at
 * once, dismisses the sheet and finishes the activity. Otherwise it requests the permission with
 * the same code 4 and leaves the activity open.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

class RingtoneAlarmSetListener implements View.OnClickListener {
    final Dialog dialog;
    final RingtoneOptionsListener parent;

    RingtoneAlarmSetListener(RingtoneOptionsListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Runtime permissions start at M, so older devices skip the check and act directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            parent.parent.activity.copyAndSetTone(parent.parent.activity.currentSong.getName(), 4, null, null);
        } else if (ContextCompat.checkSelfPermission(parent.parent.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            parent.parent.activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
            dialog.dismiss();
            // The list stays open, so the permission result can set the tone.
            return;
        } else {
            parent.parent.activity.copyAndSetTone(parent.parent.activity.currentSong.getName(), 4, null, null);
        }

        // The sheet is dismissed and the activity finished only on the two direct paths.
        dialog.dismiss();
        parent.parent.activity.finish();
    }
}
