/*
 * Holds shared static settings that AppDataResponseListener fills from the server reply and that
 * the ad and info screens read. startTimer starts a SplashTimer, which writes timerFinished and
 * tickCounter.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import java.util.ArrayList;

public class AppConfig {
    public static String accountLink = "";
    public static String accountName = "";
    public static String accountPolicy = "";
    public static ArrayList<MoreAppItem> apps = new ArrayList<>();
    public static String appsPath = "my_apps/";
    public static boolean adsEnabled = false;
    public static String admobAppId = "";
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";
    public static int fbBannerId = 0;
    public static String firstAppList = "";
    public static String installsPath = "app_installs/installs.php?package_name=";
    public static int interstitialCount = 0;
    public static String moreAppPage = "moreapp.php";
    public static String settingsPage = "settings.php";
    /**
     * A one-element array, so SplashTimer can increment the count in place through the shared
     * reference.
     */
    public static int[] tickCounter = new int[]{0};
    public static boolean timerFinished = true;

    public static void startTimer() {
        // The countdown length is fbBannerId read as milliseconds, ticking every 1000 ms. For
        // example, 5000 gives a five-second countdown.
        new SplashTimer((long) fbBannerId, 1000).start();
    }
}
