/*
 * Click listener that sends every tap on its view to the stored InfoActivity's onBackPressed, so
 * the tap acts like the back key.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.view.View;

class InfoBackListener implements View.OnClickListener {

    final InfoActivity activity;

    InfoBackListener(InfoActivity infoActivity) {
        this.activity = infoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
