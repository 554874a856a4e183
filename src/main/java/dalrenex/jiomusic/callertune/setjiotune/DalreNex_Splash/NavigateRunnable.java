/*
 * Posted with a delay by AppDataResponseListener; when run, it calls navigateToLetsGo on the
 * activity that listener holds.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

class NavigateRunnable implements Runnable {
    final AppDataResponseListener listener;

    NavigateRunnable(AppDataResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public void run() {
        this.listener.activity.navigateToLetsGo();
    }
}
