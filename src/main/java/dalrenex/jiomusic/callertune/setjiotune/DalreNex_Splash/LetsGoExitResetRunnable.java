/*
 * Runs two seconds after a first back press on LetsGoActivity and clears backPressedOnce, so the
 * next press only warns again.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

class LetsGoExitResetRunnable implements Runnable {
    final LetsGoActivity activity;

    LetsGoExitResetRunnable(LetsGoActivity letsGoActivity) {
        activity = letsGoActivity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
