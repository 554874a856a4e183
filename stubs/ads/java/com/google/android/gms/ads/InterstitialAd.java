// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. Loading succeeds when an ad unit id is set and fails with
 * {@link AdRequest#ERROR_CODE_NO_FILL} otherwise; the outcome is reported later on the main looper.
 * Showing has no ad screen: the ad opens and closes at once.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener; it may also be set after {@link #loadAd}, before the result is posted. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Posts the load result to the main looper; the listener is read when the result runs. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The SDK throws IllegalStateException when loadAd runs with no ad unit id; this stub
            // reports no fill instead.
            boolean ok = adUnitId != null && !adUnitId.isEmpty();
            loaded = ok;
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** If loaded, reports opened then closed at once and uses the ad up; otherwise does nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdListener listener = adListener;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
