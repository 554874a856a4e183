/*
 * Countdown that clears AppConfig.timerFinished on each tick and sets it back on finish, counting
 * ticks in AppConfig.tickCounter.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.os.CountDownTimer;

final class SplashTimer extends CountDownTimer {
    SplashTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        AppConfig.timerFinished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AppConfig.timerFinished = false;
        // The shared array is changed in place, so any reader of AppConfig.tickCounter sees the
        // new count.
        int[] counter = AppConfig.tickCounter;
        counter[0] = counter[0] + 1;
    }
}
