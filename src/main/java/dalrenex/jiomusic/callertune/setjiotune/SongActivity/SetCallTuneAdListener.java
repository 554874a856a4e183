/*
 * Overrides only load failure, logging its error code; every other ad event keeps AdListener's
 * default behaviour.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs the native ad events of SetCallTuneActivity.
 */
class SetCallTuneAdListener extends AdListener {
    final SetCallTuneActivity activity;

    SetCallTuneAdListener(SetCallTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Dk's", "Failed to load native: " + errorCode);
    }
}
