/*
 * Parses the app-data reply, a JSON object whose "myappsdata" array holds settings entries. Each
 * entry's ad ids and account fields are copied into AppConfig, and MobileAds is initialized with
 * the app id. After parsing, a NavigateRunnable is scheduled to call navigateToLetsGo five seconds
 * later. A parse failure is wrapped in a ParseError and handed to AppDataErrorListener instead.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.os.Handler;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppDataResponseListener implements Response.Listener<String> {
    final SplashScreenActivity activity;

    AppDataResponseListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Any missing key or wrong type throws JSONException. The catch then takes the error
            // path: a toast, and on at once.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("myappsdata");
            // Every entry overwrites the same AppConfig fields, so with several entries the last
            // one wins. An empty array keeps the defaults and skips MobileAds initialization, but
            // still schedules navigation.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AppConfig.adsEnabled = jsonObject.getBoolean("flag");
                AppConfig.admobAppId = jsonObject.getString("admob_app_id");
                AppConfig.admobBannerId = jsonObject.getString("admob_banner");
                AppConfig.admobInterstitialId = jsonObject.getString("admob_int");
                AppConfig.admobNativeId = jsonObject.getString("admob_native");
                AppConfig.fbBannerId = jsonObject.getInt("fb_banner");
                AppConfig.accountName = jsonObject.getString("acc_name");
                AppConfig.accountLink = jsonObject.getString("acc_link");
                AppConfig.accountPolicy = jsonObject.getString("acc_policy");
                AppConfig.firstAppList = jsonObject.getString("first_app_list");
                // Runs once per entry, each time with the app id just read from that entry.
                MobileAds.initialize(this.activity, AppConfig.admobAppId);
            }
            // Handler() binds to the current thread's looper; Volley delivers responses on the
            // main thread, so the delayed call runs there.
            new Handler().postDelayed(new NavigateRunnable(this), 5000);
        } catch (JSONException e) {
            e.printStackTrace();
            new AppDataErrorListener(this.activity).onErrorResponse(new ParseError(e));
        }
    }
}
