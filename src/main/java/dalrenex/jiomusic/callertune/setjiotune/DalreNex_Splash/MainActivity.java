/*
 * Main menu screen: it starts loading a native ad into ad_container, asks for storage and network
 * permissions, and wires six tiles to click listeners that open a category screen, a web screen or
 * store pages, share an image, or do nothing. backPressedOnce is shared with MainExitResetRunnable
 * to make back a two-press exit. shareImage and openLink are called from the tile listeners.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.io.File;
import java.io.FileOutputStream;

import dalrenex.jiomusic.callertune.setjiotune.R;

public class MainActivity extends AppCompatActivity {
    RelativeLayout footerLayout;
    private LinearLayout nativeAdContainer;
    View nativeAdLoadingView;
    RelativeLayout developerLayout, moreAppsLayout, shareLayout, rateLayout, categoryLayout, noOpLayout;
    /**
     * Set by the first back press and cleared two seconds later by MainExitResetRunnable.
     */
    boolean backPressedOnce;
    /**
     * Uri of the last image shared; each call to shareImage replaces it.
     */
    private Uri imageUri;


    /**
     * Decodes the bundled share image, writes it as image.png into the external cache (or the
     * internal cache), and sends it with the app's store link through a chooser. Each call
     * overwrites the same file.
     */
    final void shareImage() {
        Bitmap         image = BitmapFactory.decodeResource(getResources(),R.drawable.share_image);

        // getExternalCacheDir returns null when external storage is not available; the app's own
        // cache is used then.
        String         paths       = (getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir()) + "/image.png";
        File myFile =new File(paths);

        try (FileOutputStream fOut = new FileOutputStream(myFile)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            // Any write failure is rethrown unchecked, so no share sheet opens for a partly
            // written file.
            throw new RuntimeException(e);
        }
        Intent         sendIntent  = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");

        sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=" + getPackageName());

        // From API 23 a content Uri comes from FileProvider with the authority packageName +
        // ".provider"; that authority and the cache path must match the provider declared for the
        // app. Older versions pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= 23) {
            imageUri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".provider", myFile);

        } else {
            imageUri = Uri.fromFile(myFile);
        }

        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        startActivity(Intent.createChooser(sendIntent, "Share Image using"));
    }


    public void loadNativeAd(LinearLayout nativeAdContainer) {
        // The ad is requested with AppConfig.admobNativeId. NativeAdInflater receives the unified
        // native ad together with the container it fills, NativeAdListener receives the load
        // events, and the video options are left at their defaults.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.admobNativeId);
        NativeAdInflater nativeAdInflater = new NativeAdInflater(this, nativeAdContainer);
        builder.forUnifiedNativeAd(nativeAdInflater);
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionBuilder = new NativeAdOptions.Builder();
        adOptionBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionBuilder.build());
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        builder.withAdListener(nativeAdListener);
        AdLoader adLoader = builder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adLoader.loadAd(adRequestBuilder.build());
    }

    /**
     * Opens any Uri with ACTION_VIEW; when no app handles it, a long toast is shown instead of
     * throwing.
     */
    public void openLink(String packageUrl) {
        Uri uri = Uri.parse(packageUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "click back again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new MainExitResetRunnable(this), 2000);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        nativeAdContainer = (LinearLayout) findViewById(R.id.ad_container);
        nativeAdLoadingView = findViewById(R.id.nativeAdLoadingView);
        footerLayout = (RelativeLayout) findViewById(R.id.footerLayout);
        // The ad load starts before the permission request and does not wait for its answer.
        loadNativeAd(nativeAdContainer);
        // Runtime grants exist only from API 23. If any of the five permissions is missing, all
        // five are asked for at once with request code 10, and setup goes on without waiting for
        // the answer.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                }, 10);
            }
        }

        developerLayout = (RelativeLayout) findViewById(R.id.developerLayout);
        moreAppsLayout = (RelativeLayout) findViewById(R.id.moreAppsLayout);
        shareLayout = (RelativeLayout) findViewById(R.id.shareLayout);
        rateLayout = (RelativeLayout) findViewById(R.id.rateLayout);
        categoryLayout = (RelativeLayout) findViewById(R.id.categoryLayout);
        noOpLayout = (RelativeLayout) findViewById(R.id.noOpLayout);
        // Tiles: developer opens the developer store page, more apps opens WebActivity, share
        // calls shareImage, rate opens this app's market page, category opens CategoryActivity,
        // and noOp does nothing.
        developerLayout.setOnClickListener(new DeveloperLinkClickListener(this));
        moreAppsLayout.setOnClickListener(new WebActivityClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        rateLayout.setOnClickListener(new RateClickListener(this));
        categoryLayout.setOnClickListener(new CategoryClickListener(this));
        noOpLayout.setOnClickListener(new EmptyClickListener(this));
    }

}
