/*
 * Shows the set-caller-tune screen, loads one unified native ad into its container when created,
 * and closes on the back button or back key. onCreate finds the native ad layout and passes it to
 * loadNativeAd, then wires the back button to SetCallTuneBackListener.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppConfig;
import dalrenex.jiomusic.callertune.setjiotune.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class SetCallTuneActivity extends AppCompatActivity {

    ImageView backButton;

    RelativeLayout adContainer;

    private LinearLayout nativeAdLayout;

    /**
     * Builds an AdLoader for the native ad unit in AppConfig. SetCallTuneAdController receives the
     * loaded ad together with linearLayout, SetCallTuneAdListener receives ad events, and video
     * options stay at their defaults.
     */
    public void loadNativeAd(LinearLayout linearLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.admobNativeId);
        builder.forUnifiedNativeAd(new SetCallTuneAdController(this, linearLayout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = optionsBuilder.build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new SetCallTuneAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.set_calltune_activity);
        this.nativeAdLayout = (LinearLayout) findViewById(R.id.native_ad_container);
        this.adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        // The ad request starts as soon as the layout is found, before the back button is wired.
        loadNativeAd(this.nativeAdLayout);
        this.backButton = (ImageView) findViewById(R.id.back_button_main);
        this.backButton.setOnClickListener(new SetCallTuneBackListener(this));
    }
}
