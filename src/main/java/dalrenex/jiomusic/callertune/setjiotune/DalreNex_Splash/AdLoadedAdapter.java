package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

/**
 * Holds the NativeAdInflater and defers to the superclass behavior.
 */
class AdLoadedAdapter extends com.google.android.gms.ads.t_2.a_2 {
    final NativeAdInflater outerListener;

    AdLoadedAdapter(NativeAdInflater nativeAdInflater) {
        outerListener = nativeAdInflater;
    }

    @Override
    public void a() {
        super.a();
    }
}
