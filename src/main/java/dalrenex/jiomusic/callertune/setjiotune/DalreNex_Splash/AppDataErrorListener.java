package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.widget.Toast;

class AppDataErrorListener implements I.p_2.a_2 {
    final SplashScreenActivity activity;

    AppDataErrorListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void a(I.u_2 volleyError) {
        Toast.makeText(this.activity.getApplicationContext(), volleyError.getMessage(), 0).show();
        this.activity.navigateToLetsGo();
    }
}
