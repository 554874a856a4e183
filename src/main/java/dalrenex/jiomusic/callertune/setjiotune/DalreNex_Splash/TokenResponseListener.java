/*
 * Handles a successful token request only by logging the returned string at error level under the
 * tag "Token"; the value is not stored anywhere.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.util.Log;

import com.android.volley.Response;

class TokenResponseListener implements Response.Listener<String> {
    final SplashScreenActivity activity;

    TokenResponseListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void onResponse(String token) {
        Log.e("Token", ":====  " + token);
    }
}
