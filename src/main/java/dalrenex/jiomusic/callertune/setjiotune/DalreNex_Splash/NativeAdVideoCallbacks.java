/*
 * Video lifecycle callbacks for a native ad, built with a NativeAdInflater; onVideoEnd only calls
 * the base class, so the end of a video changes nothing here.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

class NativeAdVideoCallbacks extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final NativeAdInflater outerListener;

    NativeAdVideoCallbacks(NativeAdInflater nativeAdInflater) {
        outerListener = nativeAdInflater;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
