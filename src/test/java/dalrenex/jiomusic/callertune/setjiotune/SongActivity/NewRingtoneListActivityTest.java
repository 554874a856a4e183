/*
 * Exercises NewRingtoneListActivity over the new_tones list. Each test backs media and contacts
 * with in-memory providers, then drives rows and the options sheet a row opens. It covers
 * previewing, setting an alarm from a copy on external storage, the permission round trips, a copy
 * that storage refuses, and assigning a tone to a contact.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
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
import dalrenex.jiomusic.callertune.setjiotune.MemoryProvider;
import dalrenex.jiomusic.callertune.setjiotune.R;

@RunWith(RobolectricTestRunner.class)
public class NewRingtoneListActivityTest {
    private MemoryProvider media;
    private MemoryProvider contacts;
    private NewRingtoneListActivity activity;
    private ListView list;
    private String[] names;

    @Before
    public void setUp() {
        AppHost.hostTones();
        // Registering under "media" catches the app's MediaStore inserts, and
        // ContactsContract.AUTHORITY catches its contact writes, so both can be read back from
        // rows.
        media = Robolectric.buildContentProvider(MemoryProvider.class).create("media").get();
        contacts = Robolectric.buildContentProvider(MemoryProvider.class).create(ContactsContract.AUTHORITY).get();
        activity = Robolectric.buildActivity(NewRingtoneListActivity.class).setup().get();
        list = activity.findViewById(R.id.ringtone_list);
        names = activity.getResources().getStringArray(R.array.new_tones);
    }

    /**
     * Asks the adapter for a fresh view with no view to reuse, so each call reflects the
     * activity's current state.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Clicks the row's set button, which opens the options sheet as a dialog, and returns that
     * dialog's content so a sheet entry can be clicked.
     */
    private View sheet(int position) {
        row(position).findViewById(R.id.set_ringtone).performClick();
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    }

    @Test
    public void listsTwentyTonesPreviewsAndSetsAnAlarm() {
        assertEquals(20, list.getAdapter().getCount());
        // The second row is tone_43: eight seconds long.
        assertEquals(names[1], ((TextView) row(1).findViewById(R.id.ringtone_name)).getText().toString());
        assertEquals("00:08", ((TextView) row(1).findViewById(R.id.ringtone_duration)).getText().toString());
        // Starting a preview should loop it and mark only that song as playing, with the row's
        // equalizer shown.
        row(1).findViewById(R.id.play_pause_ringtone).performClick();
        assertTrue(activity.mediaPlayer.isLooping() && activity.songs.get(1).isPlaying());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.equalizer_view).getVisibility());

        // Granted beforehand so the alarm entry sets the tone at once instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sheet(2).findViewById(R.id.set_alarm).performClick();
        assertEquals(names[2] + " set as alarm tone", ShadowToast.getTextOfLatestToast());
        File copy = new File(Environment.getExternalStorageDirectory(), "system/picx/" + names[2] + ".mp3");
        assertTrue(copy.length() > 0);
        // The default alarm uri must name the media row whose _data is the copied file's path.
        assertEquals(copy.getAbsolutePath(), media.row(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM)).getAsString("_data"));
    }

    @Test
    public void storageAndAlarmAskPermissionKeepTheListOpenAndSetTheToneWhenGranted() {
        int[] views = {R.id.set_storage, R.id.set_alarm};
        // Request codes expected per entry: 2 for storage and 4 for alarm, paired by index with
        // the views above.
        int[] codes = {2, 4};
        for (int i = 0; i < 2; i++) {
            // Rows 4 and 5. The final toast comes from the second pass, the alarm on row 5.
            sheet(i + 4).findViewById(views[i]).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(codes[i], request.requestCode);
            assertFalse(activity.isFinishing());
            // The answer is fed straight to the activity, which then sets the tone it was holding.
            activity.onRequestPermissionsResult(codes[i], request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        assertEquals(names[5] + " set as alarm tone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aToneThatCannotBeCopiedIsNotSet() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage refuses the copy: a plain file stands where the tones' folder goes.
        File folder = new File(Environment.getExternalStorageDirectory(), "system/picx");
        folder.getParentFile().mkdirs();
        // With a plain file at that path, the folder cannot be created and the copy fails.
        folder.createNewFile();
        sheet(6).findViewById(R.id.main_layout_set).performClick();
        // No MediaStore row is inserted, so no default ringtone uri exists either.
        assertTrue(media.rows.isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void assignContactAsksPermissionThenWritesTheContactsRingtone() {
        // The first insert gets _id 1, which is the contact that pickContact returns below.
        contacts.insert(ContactsContract.Contacts.CONTENT_URI, RingtoneListActivityTest.values("Bo"));
        sheet(3).findViewById(R.id.assign_contact).performClick();
        // Code 100 is the contacts permission request.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        AppHost.answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        RingtoneListActivityTest.pickContact(activity, 1);
        assertEquals(names[3] + " assigned to contact", ShadowToast.getTextOfLatestToast());
        // Only the path's end is checked: the copy under system/picx named after the row's tone.
        assertTrue(contacts.rows.get(0).getAsString("custom_ringtone").endsWith("/system/picx/" + names[3] + ".mp3"));
    }
}
