/*
 * Video lifecycle callbacks for an ad, holding a SetCallTuneAdController; onVideoEnd adds nothing
 * beyond the superclass behaviour.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

class SetCallTuneAdVideoCallbacks extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final SetCallTuneAdController listener;

    SetCallTuneAdVideoCallbacks(SetCallTuneAdController listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
