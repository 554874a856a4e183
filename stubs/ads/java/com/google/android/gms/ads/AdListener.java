// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads;

/** Receives ad events. Every method is a no-op; apps override the ones they need. */
public abstract class AdListener {
    public void onAdClosed() {}

    /** @param errorCode why loading failed, e.g. {@link AdRequest#ERROR_CODE_NO_FILL} */
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLeftApplication() {}

    public void onAdOpened() {}

    public void onAdLoaded() {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}
