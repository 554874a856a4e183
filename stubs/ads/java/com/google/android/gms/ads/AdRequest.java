// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads;

/** An ad request. It carries nothing: the stand-in never targets or sends it anywhere. */
public class AdRequest {
    /** Reported when no ad can be served (here: when no ad unit id is set). */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {}

    /** Builds an {@link AdRequest}. */
    public static final class Builder {
        public Builder() {}

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
