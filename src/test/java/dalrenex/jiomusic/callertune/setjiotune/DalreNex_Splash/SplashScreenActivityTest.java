/*
 * Robolectric tests of SplashScreenActivity. A first run against the local backend records one
 * install, loads the settings into AppConfig and opens LetsGoActivity after five seconds. A later
 * run records no install, and an unreachable server or bad or empty settings still lead on to
 * LetsGoActivity.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dalrenex.jiomusic.callertune.setjiotune.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() {
        // Loading the settings sets these fields, so they are cleared first to make a fresh load
        // visible.
        AppConfig.adsEnabled = false;
        AppConfig.admobInterstitialId = "";
        AppConfig.firstAppList = "";
    }

    /**
     * Counts the lines in the install log the backend was started with, or returns 0 when that
     * file doesn't exist yet.
     */
    private static long installs() {
        try {
            return AppHost.INSTALL_LOG.exists() ? Files.readAllLines(AppHost.INSTALL_LOG.toPath()).size() : 0;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunRecordsTheInstallLoadsSettingsAndMovesOnAfterFiveSeconds() throws Exception {
        String backend = AppHost.startBackend();
        long before = installs();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppConfig.adsEnabled));
        AppHost.idleUntil(() -> installs() == before + 1);
        assertEquals("test-interstitial", AppConfig.admobInterstitialId);
        assertEquals("1,3,4", AppConfig.firstAppList);
        assertEquals(5000, AppConfig.fbBannerId);
        assertEquals(backend + "my_apps/moreapp.php", AppConfig.accountLink);
        assertEquals(before + 1, installs());
        // Nothing starts before the splash delay; only after the looper moves on five seconds is
        // LetsGoActivity started and the splash finished.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(LetsGoActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // A later start of the same version records no install.
        AppConfig.adsEnabled = false;
        // adsEnabled was reset so the wait below can detect the second settings load, and the 300
        // ms sleep gives any install request time to reach the backend.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        AppHost.idleUntil(() -> AppConfig.adsEnabled);
        Thread.sleep(300);
        assertEquals(before + 1, installs());
    }

    @Test
    public void unreachableBackendShowsAToastAndStillMovesOn() throws Exception {
        ServerSocket stopped = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Binding and then closing a loopback socket leaves a port nothing listens on, so requests
        // are refused at once. baseUrl is static, and AppHost.startBackend sets it again for tests
        // that need the backend.
        stopped.close();
        AppController.baseUrl = "http://127.0.0.1:" + stopped.getLocalPort() + "/";
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AppHost.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(LetsGoActivity.class.getName(), next(splash));
        // adsEnabled stays false because no settings arrived.
        assertFalse(AppConfig.adsEnabled);
    }

    @Test
    public void settingsWithAMissingKeyShowAToastAndMoveOnAndAnEmptyListMovesOn() throws Exception {
        // A server that never answers, left open, so the splash's own requests wait.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        AppController.baseUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AppDataResponseListener listener = new AppDataResponseListener(splash);
        // A record holding only flag and admob_app_id makes the listener show a toast and start
        // LetsGoActivity at once, without the delay.
        listener.onResponse("{\"myappsdata\":[{\"flag\":true,\"admob_app_id\":\"x\"}]}");
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(LetsGoActivity.class.getName(), next(splash));

        // An empty myappsdata array sets nothing: after the five-second delay LetsGoActivity
        // starts and admobInterstitialId is still empty.
        listener.onResponse("{\"myappsdata\":[]}");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(LetsGoActivity.class.getName(), next(splash));
        assertEquals("", AppConfig.admobInterstitialId);
    }
}
