/*
 * Robolectric tests of LetsGoActivity against the local backend. They cover the storage permission
 * request and its retry, a grid filled from the backend or from the cached AppConfig.apps, opening
 * a tapped app, the ad image's path to MainActivity through an interstitial, and the double-back
 * exit. AppConfig is static and shared, so setUp resets the fields these tests read.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import dalrenex.jiomusic.callertune.setjiotune.AppHost;
import dalrenex.jiomusic.callertune.setjiotune.R;

@RunWith(RobolectricTestRunner.class)
public class LetsGoActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        AppConfig.adsEnabled = true;
        AppConfig.firstAppList = "1,3,4";
        AppConfig.apps.clear();
        AppConfig.interstitialCount = 0;
    }

    private static LetsGoActivity visit() {
        // Both storage permissions are granted before the build, so the activity makes no request
        // and sets up its screen at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return Robolectric.buildActivity(LetsGoActivity.class).setup().get();
    }

    private static MoreAppItem item(String name, String link) {
        MoreAppItem item = new MoreAppItem();
        item.setAppName(name);
        item.setLink(link);
        return item;
    }

    @Test
    public void waitsForStoragePermissionsThenShowsTheFilteredGrid() {
        LetsGoActivity activity = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        AppHost.answerPermissions(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        // A refusal asks again while Android still shows the dialog.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        // While the request is pending the screen stays unbuilt, so recyclerView is still null.
        assertNull(activity.recyclerView);

        AppHost.answerPermissions(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        // Once both permissions are granted the list is fetched, and idleUntil steps the looper
        // until three apps arrive.
        AppHost.idleUntil(() -> AppConfig.apps.size() == 3);
        RecyclerView grid = activity.findViewById(R.id.byppRecyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(6, activity.addedIds.size());
        assertEquals("Example Music Player", AppConfig.apps.get(1).getAppName());
        // Cells appear only after layout passes, so the test waits again before it reads the first
        // cell's title.
        AppHost.idleUntil(() -> grid.getChildCount() == 3);
        assertEquals("Example Ringtones", ((TextView) grid.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());

        // This app itself is never offered in its own grid.
        new MoreAppsResponseListener(activity).onResponse("{\"moreapp\":[{\"id\":\"4\",\"appname\":\"Self\",\"appimage\":\"self.png\","
                + "\"applink\":\"https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\"}]}");
        // The self entry is fed straight to a response listener and leaves both the shared cache
        // and the activity's list at three.
        assertEquals(3, AppConfig.apps.size());
        assertEquals(3, activity.moreAppsList.size());
    }

    @Test
    public void aRefusalAndroidWillNotAskAgainStillSetsUpTheScreen() {
        LetsGoActivity activity = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        AppHost.answerPermissions(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        // With both permissions refused and no rationale flag set, no new request is made, yet the
        // apps still load.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertTrue(AppHost.idleUntil(() -> AppConfig.apps.size() == 3));
    }

    @Test
    public void laterVisitsReuseTheCacheAndEveryFifthRefetches() {
        // One cached app and a count of 3 make the next visit the fourth, which is served from the
        // cache without a fetch.
        AppConfig.apps.add(item("Cached", "https://example.org/cached"));
        AppConfig.interstitialCount = 3;
        LetsGoActivity fourth = visit();
        assertEquals(1, fourth.recyclerView.getAdapter().getItemCount());
        // The fifth visit fetches again, and the three fetched apps join the cached one: 1 + 3 =
        // 4.
        visit();
        assertTrue(AppHost.idleUntil(() -> AppConfig.apps.size() == 4));

        // With ads off, the grid gets no adapter at all.
        AppConfig.adsEnabled = false;
        assertNull(visit().recyclerView.getAdapter());
    }

    @Test
    public void tappingAnItemOpensItsLinkOutside() {
        AppConfig.apps.add(item("Cached", "https://example.org/cached"));
        // A count of 1 keeps this visit on the cached item, so the grid shows exactly the one link
        // to tap.
        AppConfig.interstitialCount = 1;
        LetsGoActivity activity = visit();
        RecyclerView grid = activity.recyclerView;
        AppHost.idleUntil(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.container).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.org/cached"), open.getData());
    }

    @Test
    public void adImageGoesOnToMainThroughTheInterstitialEvenWhenItFails() {
        // Runs once with a test unit and once with an empty id, so both the shown-and-closed path
        // and the failed-load path must still start MainActivity.
        for (String unit : new String[]{"test-interstitial", ""}) {
            AppConfig.admobInterstitialId = unit;
            LetsGoActivity activity = visit();
            activity.findViewById(R.id.imageView1).performClick();
            AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The loading dialog shown while the ad loads can't be cancelled and is gone by the
            // time MainActivity starts.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertFalse(shadowOf(loading).isCancelable());
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        LetsGoActivity activity = visit();
        activity.onBackPressed();
        // More than 2 s pass after the first press, so the second counts as a new first press;
        // only the third, with no time in between, finishes the activity.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
