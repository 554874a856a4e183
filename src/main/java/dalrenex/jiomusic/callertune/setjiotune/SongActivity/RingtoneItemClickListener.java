/*
 * Selects a tapped row of RingtoneListActivity's list: it releases any preview player, clears
 * every row's playing flag, stores the row as currentSong and redraws the list. It does not start
 * playback.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.view.View;
import android.widget.AdapterView;

class RingtoneItemClickListener implements AdapterView.OnItemClickListener {
    final RingtoneListActivity activity;

    RingtoneItemClickListener(RingtoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stop the currently playing song
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }

        // Clearing the flags keeps the row indicators in step with the player that was just
        // released.
        for (int i = 0; i < activity.songs.size(); i++) {
            activity.songs.get(i).setPlaying(false);
        }
        activity.currentSong = activity.songs.get(position);
        activity.adapter.notifyDataSetChanged();
    }
}
