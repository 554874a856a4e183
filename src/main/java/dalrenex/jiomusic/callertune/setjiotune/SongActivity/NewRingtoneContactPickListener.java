/*
 * Opens the system contact picker for the chosen song on NewRingtoneListActivity, from the options
 * bottom sheet. It stores the activity and a pick Intent in the activity's activity and
 * pendingIntent fields, then starts the picker for a result with request code 100. When
 * READ_CONTACTS is missing on M and later, it instead requests that permission with the same code
 * 100 and returns without launching.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.content.ContextCompat;

class NewRingtoneContactPickListener implements View.OnClickListener {
    final Dialog dialog;
    final NewRingtoneOptionsListener parent;

    NewRingtoneContactPickListener(NewRingtoneOptionsListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Both branches fill activity and pendingIntent before the shared launch below, which
            // reads them back.
            parent.parent.activity.activity = parent.parent.activity;
            parent.parent.activity.pendingIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        } else {
            if (ContextCompat.checkSelfPermission(parent.parent.activity, Manifest.permission.READ_CONTACTS) !=
                    PackageManager.PERMISSION_GRANTED) {
                parent.parent.activity.requestPermission(Manifest.permission.READ_CONTACTS, 100);
                dialog.dismiss();
                // The picker opens from the permission result instead.
                return;
            } else {
                parent.parent.activity.activity = parent.parent.activity;
                parent.parent.activity.pendingIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            }
        }
        // The picked contact comes back to the activity's onActivityResult under request code 100.
        parent.parent.activity.activity.startActivityForResult(parent.parent.activity.pendingIntent, 100);
        dialog.dismiss();
    }
}
