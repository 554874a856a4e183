package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.util.Log;

/**
 * Logs native ad events. A failed load also hides the loading view; other callbacks just defer to
 * the base class.
 */
class NativeAdListener extends com.google.android.gms.ads.c_2 {
    final MainActivity activity;

    NativeAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(int errorCode) {
        this.activity.nativeAdLoadingView.setVisibility(8);
        Log.e("Dk's", "Failed to load native: " + errorCode);
    }

    @Override
    public void H() {
        super.H();
        Log.e("Dk's", "native click : ");
    }

    @Override
    public void a() {
        super.a();
        Log.e("Dk's", "native closed : ");
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void e() {
        super.e();
    }
}
