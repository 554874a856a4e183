package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.util.Log;

class TokenErrorListener implements I.p_2.a_2 {
    final SplashScreenActivity activity;

    TokenErrorListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    /**
     * Only logs the token request error; the flow goes on unchanged.
     */
    @Override
    public void a(I.u_2 volleyError) {
        Log.e("Error", "Error: " + volleyError.getMessage());
    }
}
