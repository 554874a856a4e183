/*
 * Volley error callback for the more-apps request. It only logs the message through VolleyLog, so
 * a failed request leaves the grid without any items from it.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class MoreAppsErrorListener implements Response.ErrorListener {
    final LetsGoActivity activity;

    MoreAppsErrorListener(LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("", "Error: " + error.getMessage());
    }
}
