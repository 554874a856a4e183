/*
 * Checks SetCardActivity's card buttons, which always end by opening SetCallTuneActivity. With the
 * timer flag set, a card first loads an interstitial behind a loading dialog, then opens the
 * screen after the ad flow and clears the flag. While the flag is clear, cards open the screen at
 * once. A failed interstitial load still opens it.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dalrenex.jiomusic.callertune.setjiotune.AppHost;
import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppConfig;
import dalrenex.jiomusic.callertune.setjiotune.R;

@RunWith(RobolectricTestRunner.class)
public class SetCardActivityTest {
    private SetCardActivity activity;

    @Before
    public void setUp() {
        // Both values are set before the activity is built, since it reads this shared static
        // state.
        AppConfig.timerFinished = true;
        AppConfig.fbBannerId = 5000;
        activity = Robolectric.buildActivity(SetCardActivity.class).setup().get();
    }

    /**
     * Consumes the next started activity, so each call checks a new start.
     */
    private String next() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cardShowsAnInterstitialWhenTheTimerHasFinishedThenOpensTheCallerTune() {
        AppConfig.admobInterstitialId = "test-interstitial";
        activity.findViewById(R.id.card_button7).performClick();
        // Nothing starts synchronously: the ad flow finishes on the looper.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SetCallTuneActivity.class.getName(), next());
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is dismissed once the screen opens, and the timer flag is reset.
        assertFalse(loading.isShowing());
        assertFalse(AppConfig.timerFinished);

        // While the restarted timer runs, a card opens the screen with no ad.
        activity.findViewById(R.id.card_button2).performClick();
        assertEquals(SetCallTuneActivity.class.getName(), next());
        // No new dialog: this click skipped the ad entirely.
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedInterstitialStillOpensTheCallerTune() {
        // An empty id takes the load-failure path.
        AppConfig.admobInterstitialId = "";
        activity.findViewById(R.id.card_button10).performClick();
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SetCallTuneActivity.class.getName(), next());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
