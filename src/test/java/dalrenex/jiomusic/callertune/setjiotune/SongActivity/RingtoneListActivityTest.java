/*
 * Exercises RingtoneListActivity over the create list, with media and contacts backed by in-memory
 * providers. It checks that one preview plays at a time, and that the options sheet sets ringtone,
 * notification and alarm tones from copies under system/picx. It also covers the storage and
 * contacts permission round trips, refusal, picking a contact, and the cards entry.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalrenex.jiomusic.callertune.setjiotune.AppHost;
import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppConfig;
import dalrenex.jiomusic.callertune.setjiotune.MemoryProvider;
import dalrenex.jiomusic.callertune.setjiotune.R;

@RunWith(RobolectricTestRunner.class)
public class RingtoneListActivityTest {
    private MemoryProvider media;
    private MemoryProvider contacts;
    private RingtoneListActivity activity;
    private ListView list;
    private String[] names;

    @Before
    public void setUp() {
        AppHost.hostTones();
        media = Robolectric.buildContentProvider(MemoryProvider.class).create("media").get();
        contacts = Robolectric.buildContentProvider(MemoryProvider.class).create(ContactsContract.AUTHORITY).get();
        activity = Robolectric.buildActivity(RingtoneListActivity.class).setup().get();
        list = activity.findViewById(R.id.ringtone_list);
        names = activity.getResources().getStringArray(R.array.create);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private View sheet(int position) {
        row(position).findViewById(R.id.set_ringtone).performClick();
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    }

    /**
     * Where the activity is expected to copy a tone named by its list entry.
     */
    private File copyOf(String name) {
        return new File(Environment.getExternalStorageDirectory(), "system/picx/" + name + ".mp3");
    }

    @Test
    public void listsTonesAndPlaysOneLoopingPreviewAtATime() {
        // 41 rows, one for each entry the activity lists.
        assertEquals(41, list.getAdapter().getCount());
        // The first row is tone_06: seven seconds long.
        assertEquals(names[0], ((TextView) row(0).findViewById(R.id.ringtone_name)).getText().toString());
        assertEquals("00:07", ((TextView) row(0).findViewById(R.id.ringtone_duration)).getText().toString());

        row(0).findViewById(R.id.play_pause_ringtone).performClick();
        // Starting a second preview must stop the first, leaving one looping player on song 1.
        row(1).findViewById(R.id.play_pause_ringtone).performClick();
        assertTrue(activity.mediaPlayer.isPlaying() && activity.mediaPlayer.isLooping());
        assertFalse(activity.songs.get(0).isPlaying());
        assertTrue(activity.songs.get(1).isPlaying());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.equalizer_view).getVisibility());
        // While playing, the row swaps its static icon for the equalizer.
        assertEquals(View.GONE, row(1).findViewById(R.id.static_song_op).getVisibility());

        // Clicking the playing row again stops the preview and releases the player, leaving the
        // field null.
        row(1).findViewById(R.id.play_pause_ringtone).performClick();
        assertNull(activity.mediaPlayer);
        assertFalse(activity.songs.get(1).isPlaying());

        row(2).findViewById(R.id.play_pause_ringtone).performClick();
        // An item click elsewhere also stops the preview, and records the clicked song as current.
        list.performItemClick(row(5), 5, 5);
        assertNull(activity.mediaPlayer);
        assertFalse(activity.songs.get(2).isPlaying());
        assertEquals(activity.songs.get(5), activity.currentSong);
    }

    @Test
    public void optionsSheetSetsRingtoneNotificationAndAlarm() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        // Parallel to types and suffixes by index: the sheet entry for each tone type.
        int[] views = {R.id.main_layout_set, R.id.set_storage, R.id.set_alarm};
        String[] suffixes = {" set as ringtone", " set as notification tone", " set as alarm tone"};
        for (int i = 0; i < 3; i++) {
            // Rows 3, 4 and 5, one per type.
            sheet(i + 3).findViewById(views[i]).performClick();
            assertEquals(names[i + 3] + suffixes[i], ShadowToast.getTextOfLatestToast());
            File copy = copyOf(names[i + 3]);
            assertTrue(copy.length() > 0);
            Uri tone = RingtoneManager.getActualDefaultRingtoneUri(activity, types[i]);
            assertEquals(copy.getAbsolutePath(), media.row(tone).getAsString("_data"));
            // One MediaStore row a tone.
            assertEquals(i + 1, media.rows.size());
        }
        // Setting a tone from the sheet finishes the list.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedFirstAndRefusalIsToldToTheUser() {
        // Without the storage permission the alarm entry asks with code 4, and the storage entry
        // below asks with code 2.
        sheet(5).findViewById(R.id.set_alarm).performClick();
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
        sheet(4).findViewById(R.id.set_storage).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // No copy is made before the answer.
        assertFalse(copyOf(names[4]).exists());
        // The list stays open for the answer.
        assertFalse(activity.isFinishing());

        // A refusal only shows a toast. Granting later on the same code still completes the
        // pending notification tone.
        activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Authorization failed", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(names[4] + " set as notification tone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assignContactAsksPermissionThenPicksAndWritesTheContactsRingtone() {
        // First insert, so its _id is 1, matching the id picked below.
        contacts.insert(ContactsContract.Contacts.CONTENT_URI, values("Ann"));
        sheet(6).findViewById(R.id.assign_contact).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // Robolectric records the permission request as an activity started for a result with this
        // action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());

        // Granted on the application too, so the later sheet finds the permission already held and
        // skips the request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppHost.answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        pickContact(activity, 1);
        // Written as the copy's full path into the picked contact's custom_ringtone.
        assertEquals(copyOf(names[6]).getPath(), contacts.rows.get(0).getAsString("custom_ringtone"));
        assertEquals(names[6] + " assigned to contact", ShadowToast.getTextOfLatestToast());

        // With the permission held, the sheet opens the picker at once.
        sheet(7).findViewById(R.id.assign_contact).performClick();
        pickContact(activity, 1);
        assertEquals(copyOf(names[7]).getPath(), contacts.rows.get(0).getAsString("custom_ringtone"));
    }

    /**
     * Shared with NewRingtoneListActivityTest: a contact row holding only a display name.
     */
    static android.content.ContentValues values(String name) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("display_name", name);
        return values;
    }

    /**
     * Consumes the activity's pending pick request, checks that it is ACTION_PICK, and answers
     * RESULT_OK with the contacts uri for the given id. MemoryProvider resolves that uri by its
     * last segment, so id 1 means the first inserted contact.
     */
    static void pickContact(Activity activity, long id) {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
    }

    @Test
    public void cardsEntryOpensTheCallerTuneCards() {
        // With the timer flag cleared, the cards entry starts SetCardActivity directly, so it
        // shows up as the next started activity.
        AppConfig.timerFinished = false;
        sheet(0).findViewById(R.id.set_call_tune).performClick();
        assertEquals(SetCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
