package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import java.util.HashMap;
import java.util.Map;

class PackageNameRequest extends J.k_2 {
    final SplashScreenActivity activity;

    PackageNameRequest(SplashScreenActivity splashScreenActivity, int method, String url, I.p_2.b_2 listener, I.p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = splashScreenActivity;
    }

    /**
     * The only form parameter sent is this app's package name, under the key app_packagename.
     */
    @Override
    protected Map<String, String> j() {
        Map<String, String> postmap = new HashMap<>();
        postmap.put("app_packagename", this.activity.getPackageName());
        return postmap;
    }
}
