/*
 * Application subclass that publishes itself through a static instance set in onCreate and owns
 * one Volley request queue, built on first use. Activities send requests through
 * getInstance().addToRequestQueue, so getInstance returns null until onCreate has run.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    public static final String TAG = "AppController";
    private static AppController mInstance;

    /**
     * Prefix for the backend requests shown here; callers append a path and a page or package name
     * to it.
     */
    public static String baseUrl = "https://appbackend.example/";
    private RequestQueue mRequestQueue;

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so every queued request carries a tag it can be
        // grouped or cancelled by.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

}
