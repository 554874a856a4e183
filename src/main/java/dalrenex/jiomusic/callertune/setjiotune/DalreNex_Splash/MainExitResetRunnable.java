/*
 * Clears MainActivity.backPressedOnce two seconds after the first back press, so a later press
 * warns again instead of exiting.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

class MainExitResetRunnable implements Runnable {
    final MainActivity activity;

    MainExitResetRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
