/*
 * Opens a full-screen bottom sheet of ringtone actions for one row of NewRingtoneListActivity. On
 * click it records the row's song, name and resource id on the activity, stops any preview, and
 * builds the dialog. Each of the five option rows gets a listener that holds this object and the
 * dialog, and reaches the activity through parent.activity to read songItem. So the selection must
 * be written before any option listener runs.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import dalrenex.jiomusic.callertune.setjiotune.R;

class NewRingtoneOptionsListener implements View.OnClickListener {
    /**
     * Row index into activity.songs, fixed when the adapter built this listener; the list must
     * still hold that index at click time.
     */
    final int position;
    final NewRingtoneListActivity.SongListAdapter parent;

    NewRingtoneOptionsListener(NewRingtoneListActivity.SongListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Handle options button click
        parent.activity.songItem = parent.activity.songs.get(position);
        parent.activity.fileName = parent.activity.songItem.getName();
        // The resource id is kept as the String form of the int returned by getResourceId.
        parent.activity.rawResourceId = String.valueOf(parent.activity.songItem.getResourceId());
        // Stops any preview and clears every row's playing flag, so the list and the player agree.
        if (parent.activity.mediaPlayer != null) {
            parent.activity.mediaPlayer.stop();
            parent.activity.mediaPlayer.release();
            parent.activity.mediaPlayer = null;
        }
        for (int i = 0; i < parent.activity.songs.size(); i++) {
            parent.activity.songs.get(i).setPlaying(false);
        }
        // Redraws the rows so no play indicator stays lit after the preview stops.
        parent.activity.adapter.notifyDataSetChanged();
        Dialog dialog = new Dialog(parent.activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics metrics = new DisplayMetrics();
        parent.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double d2 = (double) metrics.heightPixels;
        double d3 = (double) metrics.widthPixels;
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Multiplying by 1.0 keeps the full size: a 1080 by 2340 pixel display gives a 1080 by
        // 2340 dialog window.
        dialog.getWindow().setLayout((int) (d3 * 1.0), (int) (d2 * 1.0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.bottom_sheet);
        ((LinearLayout) dialog.findViewById(R.id.main_layout_set)).setOnClickListener(new NewRingtoneDefaultSetListener(this, dialog));

        ((LinearLayout) dialog.findViewById(R.id.set_storage)).setOnClickListener(new NewRingtoneStorageSetListener(this, dialog));

        ((LinearLayout) dialog.findViewById(R.id.set_alarm)).setOnClickListener(new NewRingtoneAlarmSetListener(this, dialog));

        ((LinearLayout) dialog.findViewById(R.id.assign_contact)).setOnClickListener(new NewRingtoneContactPickListener(this, dialog));
        ((LinearLayout) dialog.findViewById(R.id.set_call_tune)).setOnClickListener(new NewRingtoneSetCardListener(this, dialog));
        dialog.show();

    }
}
