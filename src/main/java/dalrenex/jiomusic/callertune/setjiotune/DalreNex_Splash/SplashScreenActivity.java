/*
 * Full-screen splash that, on create, compares the installed version code with the one saved in
 * private preferences, reports a first install to the backend, and then posts a settings request.
 * Both requests go on the shared AppController queue with the same tag. The version check is
 * queued before the settings request. Back presses are ignored. navigateToLetsGo opens
 * LetsGoActivity and finishes this screen so it is not kept behind.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import dalrenex.jiomusic.callertune.setjiotune.R;

public class SplashScreenActivity extends AppCompatActivity {
    public String requestTag = "string_req";
    /**
     * Stays 0 if the package lookup fails.
     */
    private int versionCode;

    final void navigateToLetsGo() {
        Intent i = new Intent(SplashScreenActivity.this, LetsGoActivity.class);
        startActivity(i);
        finish();
    }

    private void checkVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // -1 means no version has been saved yet, as on a first launch.
        int previousVersionCode = prefs.getInt("version_code", -1);
        // Example: saved 5 and installed 5 returns at once; saved 5 and installed 6 only stores 6;
        // nothing saved sends the install report and then stores the code.
        if (versionCode == previousVersionCode) {
            return;
        } else {
            if (previousVersionCode == -1) {
                StringRequest installRequest = new StringRequest(Request.Method.GET, AppController.baseUrl + AppConfig.installsPath + getPackageName(),
                        new TokenResponseListener(this), new TokenErrorListener(this));
                // Adding request to request queue
                AppController.getInstance().addToRequestQueue(installRequest, requestTag);
            }
            // The code is saved without waiting for the report's result, so the report is not sent
            // again while these preferences keep a value.
            prefs.edit().putInt("version_code", versionCode).apply();
        }
    }

    private void fetchConfig() {
        // POST to baseUrl + appsPath + settingsPage, with AppDataResponseListener and
        // AppDataErrorListener handling the result.
        Request<String> settingsRequest = new PackageNameRequest(SplashScreenActivity.this, Request.Method.POST, AppController.baseUrl + AppConfig.appsPath + AppConfig.settingsPage, new AppDataResponseListener(this), new AppDataErrorListener(this));
        // A 75 s timeout, one retry, and a backoff multiplier of 1: the retry's timeout grows by
        // 75000 × 1, to 150 s.
        settingsRequest.setRetryPolicy(new DefaultRetryPolicy(75000, 1, 1));
        // Making the request on the app's shared queue
        AppController.getInstance().addToRequestQueue(settingsRequest, requestTag);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        checkVersion();
        fetchConfig();
    }
}
