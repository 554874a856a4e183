// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads;

import android.content.Context;

/** Global set-up. Initialising only records the app id. */
public class MobileAds {
    /** The app id from the last {@link #initialize} call, or null. */
    static volatile String appId;

    private MobileAds() {}

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
