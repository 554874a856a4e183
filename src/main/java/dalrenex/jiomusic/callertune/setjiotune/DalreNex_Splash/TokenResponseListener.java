package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.util.Log;

class TokenResponseListener implements I.p_2.b_2<String> {
    final SplashScreenActivity activity;

    TokenResponseListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    /**
     * Only logs the returned token; nothing stores it.
     */
    @Override
    public void a(String token) {
        Log.e("Token", ":====  " + token);
    }
}
