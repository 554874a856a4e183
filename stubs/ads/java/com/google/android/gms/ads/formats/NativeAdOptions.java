// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** Options for native ads. Holds nothing the stand-in uses. */
public final class NativeAdOptions {
    private NativeAdOptions() {}

    public static final class Builder {
        public Builder() {}

        /** Accepted and ignored. */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
