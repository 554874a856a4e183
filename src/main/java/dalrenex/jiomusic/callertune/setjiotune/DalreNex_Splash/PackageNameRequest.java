/*
 * A Volley string request that sends the app's package name as the form field app_packagename.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PackageNameRequest extends StringRequest {
    final SplashScreenActivity activity;

    PackageNameRequest(SplashScreenActivity splashScreenActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = splashScreenActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> postmap = new HashMap<>();
        postmap.put("app_packagename", this.activity.getPackageName());
        return postmap;
    }
}
