/*
 * Robolectric tests of MainActivity. They cover the native ad bound into the ad container, or on a
 * failed load only the loading view hidden, and the intent of each home row. They also cover the
 * shared store link with its image written to a cache file, the toast when nothing can open the
 * market link, and the double-back exit. open sets the static native unit before it builds the
 * activity.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dalrenex.jiomusic.callertune.setjiotune.AppHost;
import dalrenex.jiomusic.callertune.setjiotune.R;
import dalrenex.jiomusic.callertune.setjiotune.Activity.CategoryActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity open(String nativeUnit) {
        AppConfig.admobNativeId = nativeUnit;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void nativeAdFillsTheContainerAndHidesMissingParts() {
        // Hidden asset views differ in kind: the icon and media view end GONE, while the price
        // view is INVISIBLE and so keeps its layout space. The loading view is hidden once the ad
        // is in.
        MainActivity activity = open("test-native");
        ViewGroup container = activity.findViewById(R.id.ad_container);
        AppHost.idleUntil(() -> container.getChildAt(0) instanceof UnifiedNativeAdView);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Sponsored app", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) ad.getCallToActionView()).getText().toString());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_media).getVisibility());
        assertEquals(View.GONE, activity.nativeAdLoadingView.getVisibility());
    }

    @Test
    public void failedNativeAdHidesTheLoadingView() {
        // An empty unit id makes the load fail; the loading view still ends GONE and the container
        // holds no ad view.
        MainActivity activity = open("");
        AppHost.idleUntil(() -> activity.nativeAdLoadingView.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.nativeAdLoadingView.getVisibility());
        assertFalse(((ViewGroup) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof UnifiedNativeAdView);
    }

    /**
     * Clicks the view and consumes the intent that the click started.
     */
    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeRowsOpenTheirLinksAndScreensAndBackTwiceExits() {
        MainActivity activity = open("");
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"), click(activity, R.id.developerLayout).getData());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), click(activity, R.id.rateLayout).getData());
        assertEquals(WebActivity.class.getName(), click(activity, R.id.moreAppsLayout).getComponent().getClassName());
        assertEquals(CategoryActivity.class.getName(), click(activity, R.id.categoryLayout).getComponent().getClassName());

        // The share row starts a chooser, so the share intent itself sits in the chooser's
        // EXTRA_INTENT.
        Intent share = click(activity, R.id.shareLayout).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out through a content Uri whose authority is the package name plus
        // .provider, and the file behind it is a non-empty image.png in the external cache.
        assertEquals(activity.getPackageName() + ".provider", image.getAuthority());
        assertTrue(new File(activity.getExternalCacheDir(), "image.png").length() > 0);
        // With external storage away, the image goes to the app's own cache.
        MainActivity without = Robolectric.buildActivity(WithoutExternalStorage.class).setup().get();
        share = click(without, R.id.shareLayout).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(image.getAuthority(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertTrue(new File(without.getCacheDir(), "image.png").length() > 0);

        // With nothing on the device to open the market link, the user gets a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when no activity
        // matches an intent, and the rate row turns that into this toast.
        activity.findViewById(R.id.rateLayout).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        // No time passes between the two presses, so the second one finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The home screen on a device whose external storage is not available. */
    public static class WithoutExternalStorage extends MainActivity {
        /**
         * Returning null here sends the share image to getCacheDir, as the test asserts.
         */
        @Override
        public File getExternalCacheDir() {
            return null;
        }
    }
}
