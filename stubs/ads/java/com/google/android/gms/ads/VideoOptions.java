// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads;

/** Video options for native ads. Holds nothing. */
public final class VideoOptions {
    private VideoOptions() {}

    public static final class Builder {
        public Builder() {}

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
