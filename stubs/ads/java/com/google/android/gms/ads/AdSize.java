// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads;

/** The size of a banner ad, in dp. */
public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int widthDp, int heightDp) {
        this.width = widthDp;
        this.height = heightDp;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
