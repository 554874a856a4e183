// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads;

/** Video state of an ad. The stand-in's ads never have video. */
public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    VideoController() {}

    /** Kept but never called, as there is no video. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Always false: the stand-in's ads carry no video. */
    public boolean hasVideoContent() {
        return false;
    }

    /** Video events; all no-ops unless overridden. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
