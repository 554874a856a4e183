/*
 * Load callback for SetCallTuneActivity's native ad: each loaded ad is inflated into a fresh
 * ad_unified view. That view gets either the ad's video MediaView or its first image, has its
 * headline, body and call-to-action text bound, and has the five optional asset views hidden.
 * setNativeAd then ties the view to the ad, and the view replaces whatever the container held, so
 * only the latest ad is shown.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dalrenex.jiomusic.callertune.setjiotune.R;

/**
 * Fills the native ad layout from a loaded ad and shows it in SetCallTuneActivity's container, as
 * NativeAdInflater does for MainActivity, with the main assets only.
 */
class SetCallTuneAdController implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final SetCallTuneActivity activity;
    final LinearLayout container;

    SetCallTuneAdController(SetCallTuneActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.container = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        VideoController videoController = nativeAd.getVideoController();
        // Video lifecycle events go to a SetCallTuneAdVideoCallbacks built with this controller.
        videoController.setVideoLifecycleCallbacks(new SetCallTuneAdVideoCallbacks(this));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image);
        // Only one of the two media slots stays visible: the video view when the ad carries video,
        // otherwise the image view filled with the ad's first image.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The optional assets (icon, price, stars, store, advertiser) are not bound and stay hidden.
        int[] optionalIds = {R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser};
        for (int id : optionalIds) {
            adView.findViewById(id).setVisibility(View.GONE);
        }
        adView.setNativeAd(nativeAd);
        // removeAllViews runs first and drops any earlier ad or placeholder, so repeated loads
        // never stack views.
        container.removeAllViews();
        container.addView(adView);
    }
}
