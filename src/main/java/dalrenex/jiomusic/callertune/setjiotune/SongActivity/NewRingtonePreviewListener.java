/*
 * Toggles a looping preview of one row's song on NewRingtoneListActivity, sharing a single
 * MediaPlayer held on the activity. Tapping the playing row stops and releases the player. Tapping
 * another row releases any current player and creates one for the new song's raw resource.
 * Afterwards every row flag is cleared, only this row is re-marked if the player is really
 * playing, and the adapter redraws.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.media.MediaPlayer;
import android.view.View;

class NewRingtonePreviewListener implements View.OnClickListener {
    final int position;
    final NewRingtoneListActivity.SongListAdapter parent;

    NewRingtonePreviewListener(NewRingtoneListActivity.SongListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Handle play/stop button click
        parent.activity.songItem = parent.activity.songs.get(position);
        if (parent.activity.songItem != null) {
            if (parent.activity.songItem.isPlaying()) {
                // Stop the song if it's currently playing
                parent.activity.mediaPlayer.stop();
                parent.activity.mediaPlayer.release();
                parent.activity.mediaPlayer = null;
                parent.activity.songs.get(position).setPlaying(false);
                System.out.println("1" + parent.activity.songItem.isPlaying());

            } else {
                // Stop the currently playing song
                if (parent.activity.mediaPlayer != null) {
                    // The old player is released before the field is replaced, so only one preview
                    // plays at a time.
                    parent.activity.mediaPlayer.stop();
                    parent.activity.mediaPlayer.release();
                    parent.activity.mediaPlayer = null;
                }

                // Play the selected song
                parent.activity.mediaPlayer = MediaPlayer.create(parent.activity.getApplicationContext(), parent.activity.songItem.getResourceId());
                parent.activity.mediaPlayer.setLooping(true);
                parent.activity.mediaPlayer.start();

                parent.activity.songs.get(position).setPlaying(true);

            }
        }

        // Flags are rebuilt from the player state, so a row marked while another was playing gets
        // cleared: tapping row 2 while row 5 plays leaves only row 2 marked.
        for (int i = 0; i < parent.activity.songs.size(); i++) {
            parent.activity.songs.get(i).setPlaying(false);
        }
        // Mark the song that is still playing
        if (parent.activity.mediaPlayer != null && parent.activity.mediaPlayer.isPlaying()) {
            parent.activity.songs.get(position).setPlaying(true);
        }

        // Notify the adapter that the data has changed
        parent.activity.adapter.notifyDataSetChanged();
        // pendingAction only moves from 0 to 1 here; any other value is left unchanged.
        if (NewRingtoneListActivity.pendingAction == 0) {
            NewRingtoneListActivity.pendingAction = 1;
        }

    }
}
