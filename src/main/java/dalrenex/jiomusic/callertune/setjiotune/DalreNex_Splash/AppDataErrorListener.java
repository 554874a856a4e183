/*
 * Handles a failed app-data request by showing the error's message as a short toast. It then calls
 * the activity's navigateToLetsGo, the same step the success path reaches after its delay.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AppDataErrorListener implements Response.ErrorListener {
    final SplashScreenActivity activity;

    AppDataErrorListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.activity.getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
        this.activity.navigateToLetsGo();
    }
}
