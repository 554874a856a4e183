/*
 * Full-screen entry screen that asks for both storage permissions and then lays out a three-column
 * grid of other apps, reusing the process-wide AppConfig.apps list or fetching it from the
 * backend. Tapping the image asks for an interstitial ad and goes on to MainActivity once it
 * closes or fails. backPressedOnce is shared with LetsGoExitResetRunnable to make back a two-press
 * exit, and appIds, addedIds, moreAppsList, adapter, layoutManager and recyclerView are written by
 * MoreAppsResponseListener, so setUpViews must run before a fetch response arrives.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalrenex.jiomusic.callertune.setjiotune.R;

public class LetsGoActivity extends AppCompatActivity {
    private ImageView adImageView;
    /**
     * Tag put on the more-apps request in the shared Volley queue.
     */
    public String requestTag = "string_req";
    /**
     * Set by the first back press and cleared two seconds later; a second press while it is set
     * leaves the screen.
     */
    boolean backPressedOnce;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    /**
     * appIds holds the ids allowed into the grid, taken from AppConfig.firstAppList; addedIds
     * receives every id the server returns, allowed or not.
     */
    List<String> appIds, addedIds = new ArrayList<String>();
    MoreAppsAdapter adapter;
    public ArrayList<MoreAppItem> moreAppsList = new ArrayList<MoreAppItem>();

    /**
     * Must match the code checked in onRequestPermissionsResult.
     */
    private int permissionRequestCode = 123;
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns false as soon as one permission is not granted. Below API 23, or with a null context
     * or array, no check runs and it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    private void setUpViews() {

        String string = AppConfig.firstAppList;
        // Example: "3,7" gives the ids "3" and "7"; matching later is exact, so spaces around
        // commas would become part of an id. Arrays.asList gives a fixed-size list backed by the
        // array and replaces the ArrayList made just above.
        String[] parts = string.split(",");
        appIds = new ArrayList<String>();
        appIds = Arrays.asList(parts);
        recyclerView = (RecyclerView) findViewById(R.id.byppRecyclerView);
        recyclerView.setFocusable(false);
        // Three columns, scrolling vertically, not reversed.
        layoutManager=new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        adImageView = (ImageView) findViewById(R.id.imageView1);
        adImageView.setOnClickListener(new ShowAdClickListener(this));
        // The counter is static and counts setups across the process. Example: with a cached list,
        // setups 1 to 4 reuse it and setup 5 refetches, because 5 % 5 == 0. An empty cache always
        // triggers a fetch.
        AppConfig.interstitialCount++;
        // When ads are off, the grid gets no adapter and stays empty.
        if (AppConfig.adsEnabled) {
            if (AppConfig.apps.size() == 0 || AppConfig.interstitialCount % 5 == 0) {
                fetchMoreApps();
            } else {
                adapter = new MoreAppsAdapter(this, AppConfig.apps);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    private void fetchMoreApps() {
        // GET to baseUrl + appsPath + moreAppPage; MoreAppsResponseListener parses the answer into
        // AppConfig.apps and binds the grid, while MoreAppsErrorListener only logs.
        StringRequest moreAppsRequest = new StringRequest(Request.Method.GET, AppController.baseUrl + AppConfig.appsPath + AppConfig.moreAppPage, new MoreAppsResponseListener(this), new MoreAppsErrorListener(this));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(moreAppsRequest, requestTag);
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "click back again to exit", Toast.LENGTH_SHORT).show();
            // Example: a press at 0 s sets the flag; a second press before 2 s exits, and after 2
            // s the runnable has cleared it, so the press only warns again.
            new Handler().postDelayed(new LetsGoExitResetRunnable(this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the layout is created without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_lets_go);

        // The views are set up at once when both storage permissions are granted; otherwise setup
        // waits for the permission callback.
        if (hasPermissions(LetsGoActivity.this, permissions)) {
            setUpViews();
        } else {
            ActivityCompat.requestPermissions(LetsGoActivity.this, permissions, permissionRequestCode);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Counts grants only for this request code. Example: both storage permissions granted
        // gives 2, which equals permissions.length, so setup runs.
        int counter = 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (requestCode == permissionRequestCode && (grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                counter++;
            }
        }
        // this.permissions is the field; the parameter of the same name holds what Android passed
        // back.
        if (counter == this.permissions.length) {
            setUpViews();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(LetsGoActivity.this, this.permissions[0])
                || ActivityCompat.shouldShowRequestPermissionRationale(LetsGoActivity.this, this.permissions[1])) {
            // A refused permission is asked again while Android still shows its dialog.
            ActivityCompat.requestPermissions(LetsGoActivity.this, this.permissions, permissionRequestCode);

        } else {
            // Android will not ask again, so the screen goes on without the permissions; the
            // ringtone screens ask for storage themselves.
            setUpViews();
        }
    }

    //loading ad before continue
    public void loadAdThenContinue() {
        // Not cancelable, so the user waits until InterstitialAdListener dismisses it after a load
        // or a failure.
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        // A new interstitial and listener are built on every tap, using
        // AppConfig.admobInterstitialId.
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AppConfig.admobInterstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new InterstitialAdListener(this, interstitial, loadingDialog));
    }

}
