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
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(2131558438, null);
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new SetCallTuneAdAdapter(this));
        MediaView mediaView = (MediaView) adView.findViewById(2131361862);
        ImageView imageView = (ImageView) adView.findViewById(2131361861);
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(2131361860));
        adView.setBodyView(adView.findViewById(2131361857));
        adView.setCallToActionView(adView.findViewById(2131361858));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The optional assets (icon, price, stars, store, advertiser) are not bound and stay hidden.
        int[] optionalIds = {2131361856, 2131361863, 2131361864, 2131361865, 2131361855};
        for (int id : optionalIds) {
            adView.findViewById(id).setVisibility(View.GONE);
        }
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
    }
}
