/*
 * Checks two ad screens: SetCallTuneActivity puts a loaded native ad view in its container, and
 * InfoActivity places a 300 by 250 banner. In both, the back button finishes the activity.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalrenex.jiomusic.callertune.setjiotune.AppHost;
import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppConfig;
import dalrenex.jiomusic.callertune.setjiotune.R;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Test
    public void setCallTuneShowsItsNativeAdAndBackCloses() {
        // A non-empty unit id makes AdLoader hand a placeholder ad to the loaded-listener. An
        // empty or null id would report ERROR_CODE_NO_FILL instead.
        AppConfig.admobNativeId = "test-native";
        SetCallTuneActivity activity = Robolectric.buildActivity(SetCallTuneActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        // AdLoader posts its result to the main looper, so the ad view appears only after the
        // looper runs.
        AppHost.idleUntil(() -> container.getChildCount() > 0);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Sponsored app", ((TextView) ad.getHeadlineView()).getText().toString());
        assertTrue(ad.getNativeAd() != null);
        activity.findViewById(R.id.back_button_main).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoShowsAMediumRectangleBannerAndBackCloses() {
        AppConfig.admobBannerId = "test-banner";
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        // AdView.loadAd adds its placeholder synchronously, so unlike the native ad no idling is
        // needed before reading the banner.
        AdView ad = (AdView) banner.getChildAt(0);
        // These are the dp values the activity passed to AdSize, not pixels. AdView scales by
        // density only for its own layout params.
        assertEquals(300, ad.getAdSize().getWidth());
        assertEquals(250, ad.getAdSize().getHeight());
        activity.findViewById(R.id.back_btn_info).performClick();
        assertTrue(activity.isFinishing());
    }
}
