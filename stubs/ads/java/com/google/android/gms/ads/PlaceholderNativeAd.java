// Stand-in for the Google Mobile Ads SDK: plain, no network, for running and testing here.
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * The native ad {@link AdLoader} hands out: fixed text, one plain colour image, no video, and no
 * icon, price, store, star rating or advertiser.
 */
final class PlaceholderNativeAd extends UnifiedNativeAd {
    private final VideoController videoController = new VideoController();
    private final List<NativeAd.Image> images = List.of(new ColorImage(Color.LTGRAY));

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    @Override
    public List<NativeAd.Image> getImages() {
        return images;
    }

    @Override
    public String getHeadline() {
        return "Sponsored app";
    }

    @Override
    public String getBody() {
        return "A placeholder ad.";
    }

    @Override
    public String getCallToAction() {
        return "Install";
    }

    @Override
    public NativeAd.Image getIcon() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    /** An image that is a single solid colour. */
    private static final class ColorImage extends NativeAd.Image {
        private final int color;

        ColorImage(int color) {
            this.color = color;
        }

        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(color);
        }
    }
}
