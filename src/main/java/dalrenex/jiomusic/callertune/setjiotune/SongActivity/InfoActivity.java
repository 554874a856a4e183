/*
 * Shows the info layout with a 300x250 AdMob banner built in code. The back button gets an
 * InfoBackListener, and the system back key finishes the activity.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppConfig;
import dalrenex.jiomusic.callertune.setjiotune.R;

public class InfoActivity extends AppCompatActivity {
    ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Must follow setContentView, because loadBannerAd looks up banner_container in the
        // inflated layout.
        loadBannerAd();
        this.backButton = (ImageView) findViewById(R.id.back_btn_info);
        this.backButton.setOnClickListener(new InfoBackListener(this));
    }

    private void loadBannerAd() {
        RelativeLayout singleBannerAdContainer = (RelativeLayout) findViewById(R.id.banner_container);
        // AdSize takes density-independent pixels, so the banner keeps the same physical size
        // across screens.
        com.google.android.gms.ads.AdSize adSize = new com.google.android.gms.ads.AdSize(300, 250);
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
        mAdView.setAdSize(adSize);
        // The id comes from AppConfig, so it is whatever AppDataResponseListener last stored
        // there.
        mAdView.setAdUnitId(AppConfig.admobBannerId);
        // The view goes into the container before loadAd, so it is already attached when the ad
        // arrives.
        singleBannerAdContainer.addView(mAdView);
        mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Finishes directly in place of the default back handling.
        finish();
    }
}
