/*
 * Clicks each of CategoryActivity's three buttons in turn and checks that the started intent names
 * the matching screen. It then builds that screen from the intent, and the test fails if setup
 * throws.
 */
package dalrenex.jiomusic.callertune.setjiotune.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalrenex.jiomusic.callertune.setjiotune.AppHost;
import dalrenex.jiomusic.callertune.setjiotune.R;
import dalrenex.jiomusic.callertune.setjiotune.SongActivity.InfoActivity;
import dalrenex.jiomusic.callertune.setjiotune.SongActivity.NewRingtoneListActivity;
import dalrenex.jiomusic.callertune.setjiotune.SongActivity.RingtoneListActivity;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void opensBothListsAndTheInfoScreen() {
        // Installs the WAV-header media info provider for ShadowMediaPlayer before any screen is
        // built from the clicks.
        AppHost.hostTones();
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        int[] buttons = {R.id.ringtoneListButton, R.id.newRingtoneListButton, R.id.infoButton};
        Class<?>[] screens = {RingtoneListActivity.class, NewRingtoneListActivity.class, InfoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the intent, so each round reads only the one started
            // by its own click.
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each screen opens from that intent.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), next).setup();
        }
    }
}
