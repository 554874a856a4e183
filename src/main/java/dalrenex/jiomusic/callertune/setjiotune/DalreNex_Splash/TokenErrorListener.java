/*
 * Handles a failed token request only by logging the error's message at error level under the tag
 * "Error"; the request's caller gets nothing further.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TokenErrorListener implements Response.ErrorListener {
    final SplashScreenActivity activity;

    TokenErrorListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("Error", "Error: " + volleyError.getMessage());
    }
}
