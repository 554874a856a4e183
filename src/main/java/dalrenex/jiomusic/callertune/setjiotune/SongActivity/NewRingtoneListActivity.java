/*
 * Lists bundled audio tones and lets the user make the chosen one the default ringtone,
 * notification or alarm sound, or a contact's ringtone. onCreate builds one SongItem per raw
 * resource that MediaPlayer can open, and SongListAdapter binds them to rows whose play and
 * options icons get their own listeners. A clicked row becomes the shared songItem, and later
 * permission and activity results use it, together with fileName and rawResourceId, to call
 * copyAndSetRingtone. That method copies the raw resource to external storage and hands the path
 * to setRingtone, which registers it with MediaStore and then with RingtoneManager or the contacts
 * provider. Request codes 1, 2 and 100 pick ringtone, notification and contact, and other codes
 * fall through to alarm.
 */
package dalrenex.jiomusic.callertune.setjiotune.SongActivity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppConfig;
import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.LoadingDialog;
import dalrenex.jiomusic.callertune.setjiotune.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import model.SongItem;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NewRingtoneListActivity extends AppCompatActivity {
    public static int pendingAction;
    NewRingtoneListActivity activity;
    ImageView backButton;
    String[] imageNames;
    SimpleDateFormat durationFormat;
    Context toastContext;
    /**
     * Filled with 31 copies of the same image name by the constructor; onCreate reads one entry
     * per tone, and toneResIds has 20 entries, so indexes stay in range.
     */
    private final String[] defaultImages = new String[31];
    /**
     * Single player shared by the whole activity: onCreate uses it only to measure durations, and
     * the click handler, onPause and onDestroy stop and release it.
     */
    MediaPlayer mediaPlayer;
    int messageResId;
    Intent pendingIntent;
    RingtoneHost intentHost;
    private Uri contactUri;
    /**
     * Name of the copied file under the picx folder; toasts show it with its last four characters
     * cut off.
     */
    String fileName;
    Context callerContext;
    String[] songNames;
    /**
     * Resource id held as a decimal string and parsed with Integer.parseInt in copyAndSetRingtone;
     * a non-numeric value throws NumberFormatException, which the IOException handler there does
     * not catch.
     */
    String rawResourceId;
    /**
     * Toast text built by setRingtone: the tone name without its extension, followed by the text
     * of messageResId.
     */
    StringBuilder messageBuilder;
    ListView songList;
    SongListAdapter adapter;
    // Raw audio resources of the bundled tones
    @SuppressLint("HandlerLeak")
    int[] toneResIds = {R.raw.tone_32, R.raw.tone_43, R.raw.tone_45, R.raw.tone_46, R.raw.tone_47, R.raw.tone_48, R.raw.tone_49,
            R.raw.tone_50, R.raw.tone_51, R.raw.tone_33, R.raw.tone_34, R.raw.tone_35, R.raw.tone_36, R.raw.tone_37,
            R.raw.tone_38, R.raw.tone_39, R.raw.tone_40, R.raw.tone_41, R.raw.tone_42, R.raw.tone_44};
    /**
     * Built in toneResIds order, but a tone that MediaPlayer cannot open is skipped, so list
     * positions can differ from toneResIds indexes.
     */
    ArrayList<SongItem> songs = new ArrayList<>();

    /**
     * Holds the last item built in onCreate until a row click replaces it; setRingtone and the
     * result callbacks read its name.
     */
    SongItem songItem;

    /**
     * Makes the clicked row the current song after stopping any preview, so only one tone can be
     * previewed at a time.
     */
    class SongClickListener implements AdapterView.OnItemClickListener {
        final NewRingtoneListActivity activity;

        SongClickListener(NewRingtoneListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (this.activity.mediaPlayer != null) {
                this.activity.mediaPlayer.stop();
                this.activity.mediaPlayer.release();
                this.activity.mediaPlayer = null;
            }
            // Clears every playing flag so the redraw at the end shows each row with its equalizer
            // stopped.
            int i = 0;
            while (i < this.activity.songs.size()) {
                this.activity.songs.get(i).setPlaying(false);
                i++;
            }
            // Selection only; this listener starts no playback.
            this.activity.songItem = this.activity.songs.get(position);
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty type; onCreate casts callerContext to it.
     */
    public interface RingtoneHost {
    }

    class BackClickListener implements View.OnClickListener {
        final NewRingtoneListActivity activity;

        BackClickListener(NewRingtoneListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.onBackPressed();
        }
    }

    public NewRingtoneListActivity() {
        // Every slot gets the same background name, so each SongItem carries the same image.
        for (int i = 0; i < 31; i++) {
            this.defaultImages[i] = "bg1.jpg";
        }
        this.imageNames = this.defaultImages;
    }

    @SuppressLint("WrongConstant")
    private void setRingtone(String path, int toneType, String contactId, String contactName) {
        File contactToneFile;
        ContentValues extraValues;
        File toneFile = new File(path);
        ContentValues values = new ContentValues();
        values.put("_data", toneFile.getAbsolutePath());
        values.put("mime_type", "audio/*");
        StringBuilder stringBuilder;
        if (toneType == 1) {
            toneFile = new File(path);
            extraValues = new ContentValues();
            extraValues.put("_data", toneFile.getAbsolutePath());
            extraValues.put("_size", Integer.valueOf(215454));
            extraValues.put("mime_type", "audio/*");
            extraValues.put("duration", Integer.valueOf(230));
            extraValues.put("is_ringtone", Boolean.valueOf(true));
            extraValues.put("is_notification", Boolean.valueOf(true));
            extraValues.put("is_alarm", Boolean.valueOf(true));
            extraValues.put("is_music", Boolean.valueOf(true));
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(toneFile.getAbsolutePath());
            // Removing any row for this path first keeps the following insert from adding a second
            // row for the same file.
            getContentResolver().delete(contentUriForPath, "_data=\"" + toneFile.getAbsolutePath() + "\"", null);
            Uri ringtoneUri = getContentResolver().insert(contentUriForPath, extraValues);
            System.out.println("uri==" + contentUriForPath);
            // The row just inserted becomes the default ringtone right away; the shared tail below
            // sets it again through the updated row.
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
            this.toastContext = getApplicationContext();
            this.messageBuilder = new StringBuilder();
            // Cuts the four-character extension, e.g. "Bell.mp3" (8 characters) becomes
            // substring(0, 4), "Bell".
            this.messageBuilder.append(this.songItem.getName().substring(0, this.songItem.getName().length() - 4));
            this.messageResId = R.string.as_ringtone;
        } else if (toneType == 4) {
            values.put("is_alarm", Boolean.valueOf(true));
            this.toastContext = getApplicationContext();
            this.messageBuilder = new StringBuilder();
            this.messageBuilder.append(this.songItem.getName().substring(0, this.songItem.getName().length() - 4));
            this.messageResId = R.string.as_alarm;
        } else {
            if (toneType == 100) {
                contactToneFile = new File(path);
                extraValues = new ContentValues();
                extraValues.put("custom_ringtone", contactToneFile.getPath().toString());
                // Reads the picked contact's own _id so the update below targets only that row;
                // with an empty cursor rowId stays null.
                Cursor contactCursor = getContentResolver().query(this.contactUri, null, null, null, null);
                String rowId = null;
                if (contactCursor.moveToFirst()) {
                    rowId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
                }
                contactCursor.close();
                // Stores the file path, not a MediaStore URI, as the contact's ringtone.
                getContentResolver().update(this.contactUri, extraValues, "_id = " + rowId, null);
                this.toastContext = getApplicationContext();
                stringBuilder = new StringBuilder();
                stringBuilder.append(this.fileName.substring(0, this.fileName.length() - 4));
                stringBuilder.append(getText(R.string.successful_assind));
                Toast.makeText(this.toastContext, stringBuilder.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            if (toneType == 2) {
                values.put("is_notification", Boolean.valueOf(true));
                this.toastContext = getApplicationContext();
                this.messageBuilder = new StringBuilder();
                this.messageBuilder.append(this.songItem.getName().substring(0, this.songItem.getName().length() - 4));
                this.messageResId = R.string.as_notification;
            } else {
                // Any other type gets only the ringtone flag and builds no new message, so the
                // toast below reuses messageBuilder and messageResId from an earlier call.
                values.put("is_ringtone", Boolean.valueOf(true));
            }
        }
        // Completes the toast, e.g. "Bell" followed by the text of R.string.as_notification for
        // type 2.
        this.messageBuilder.append(getText(this.messageResId));
        Toast toast = Toast.makeText(this.toastContext, this.messageBuilder.toString(), Toast.LENGTH_SHORT);
        toast.show();
        // The path's row is looked up and updated with the flags collected in values, or a new
        // row is inserted when there is none. Its URI becomes the default for toneType; for toneType
        // 100 it is written to the contact instead.
        Uri audioUri = MediaStore.Audio.Media.getContentUriForPath(toneFile.getAbsolutePath());
        if (getContentResolver() != null) {
            String selection = "_data=?";
            String[] selectionArgs = new String[1];
            selectionArgs[0] = toneFile.getAbsolutePath();
            Cursor existingCursor = getContentResolver().query(audioUri, null, selection, selectionArgs, null);
            if (existingCursor != null) {
                Uri insertedUri;
                if (existingCursor.getCount() > 0) {
                    existingCursor.moveToFirst();
                    // Column 0 of the unprojected query is read as the row id and used below to
                    // form the row's content URI.
                    String id = existingCursor.getString(0);
                    try {
                        selection = "_data=?";
                        selectionArgs = new String[1];
                        selectionArgs[0] = toneFile.getAbsolutePath();
                        // Update failures are only logged; the method still goes on to set the
                        // default from the existing row's id.
                        getContentResolver().update(audioUri, values, selection, selectionArgs);
                    } catch (Exception e) {
                        Log.e("exception", e.getMessage());
                    }
                    try {
                        // An id that cannot be parsed as a long ends the method here.
                        insertedUri = ContentUris.withAppendedId(audioUri, Long.valueOf(id));
                    } catch (Exception e) {
                        existingCursor.close();
                        return;
                    }
                } else {
                    // With no existing row the flags in values are inserted as a new row; a null
                    // result skips the default-setting step.
                    insertedUri = getContentResolver().insert(audioUri, values);
                }
                existingCursor.close();
                if (insertedUri != null) {
                    if (toneType == 100) {
                        values.put("custom_ringtone", insertedUri.toString());
                        try {
                            getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, "_id = " + contactId, null);
                        } catch (Exception e) {
                            this.toastContext = getApplicationContext();
                            StringBuilder failureMessage = new StringBuilder();
                            failureMessage.append("successful assinged ringtone ");
                            failureMessage.append(this.songItem.getName().substring(0, this.songItem.getName().length() - 4));
                            failureMessage.append(" to ");
                            failureMessage.append(contactName);
                            Toast.makeText(this.toastContext, failureMessage.toString(), Toast.LENGTH_LONG);
                        }
                    } else {
                        // toneType doubles as the RingtoneManager type, since TYPE_RINGTONE,
                        // TYPE_NOTIFICATION and TYPE_ALARM are 1, 2 and 4, which is why those
                        // request codes are used throughout.
                        RingtoneManager.setActualDefaultRingtoneUri(this, toneType, insertedUri);
                    }
                }
            }
        }
    }

    public void requestPermission(String permission, int requestCode) {
        // Both branches build the same one-element array.
        String[] permissions = ActivityCompat.shouldShowRequestPermissionRationale(this, permission) ? new String[]{permission} : new String[]{permission};
        // The answer arrives in onRequestPermissionsResult with the same requestCode, which there
        // selects the tone type to set.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    // Copies the bundled tone to external storage before registering it
    public void copyAndSetRingtone(String name, int toneType, String contactId, String contactName) {
        // Directories are created one level at a time before the copy, since FileOutputStream
        // cannot create missing parents.
        String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/system/";
        File file = new File(baseDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(baseDir + "/picx");
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(baseDir + "/picx", this.fileName);
        // An existing file is reused as is, so a tone already copied is not copied again.
        if (!file.exists()) {
            try (InputStream input = getResources().openRawResource(Integer.parseInt(this.rawResourceId));
                 FileOutputStream output = new FileOutputStream(file)) {
                // Copies in 1024-byte chunks until read returns -1 at end of stream;
                // try-with-resources closes both streams.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } catch (IOException e) {
                // A failed copy removes its partial file and sets nothing.
                e.printStackTrace();
                file.delete();
                return;
            }
        }
        // Rebuilds the same path the file was written to and forwards rawResourceId in the
        // contactId position.
        setRingtone(Environment.getExternalStorageDirectory().getAbsolutePath() + "/system/picx/" + this.fileName, toneType, this.rawResourceId, contactName);
    }

    public void showAdThenLaunch(final Intent intent) {
        // Non-cancelable dialog, so the user cannot dismiss it while the ad loads.
        LoadingDialog newFragment = new LoadingDialog();
        newFragment.setCancelable(false);
        newFragment.show(getFragmentManager(), "");
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is given the ad, the dialog and the intent; loadAd runs asynchronously, so
        // its callbacks come after this line.
        interstitialAd.setAdListener(new NewRingtoneAdListener(this, interstitialAd, newFragment, intent));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Cursor cursor = null;
        if (requestCode != 100) {
            String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            if (requestCode == 1) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(permission, 1);
                } else {
                    copyAndSetRingtone(this.songItem.getName(), 1, null, null);
                }
            } else if (requestCode == 2) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(permission, 2);
                } else {
                    copyAndSetRingtone(this.songItem.getName(), 2, null, null);
                }
            } else if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(permission, 4);
            } else {
                copyAndSetRingtone(this.songItem.getName(), 4, null, null);
            }
        } else if (data != null) {
            // A cancelled pick gives null data, and nothing is set.
            this.contactUri = data.getData();
            // Column 0 is the display name and column 1 the id, hence getString(1) and
            // getString(0) below.
            String[] projection = new String[]{"display_name", "_id"};
            if (this.contactUri != null) {
                if (getContentResolver() != null) {
                    try {
                        cursor = getContentResolver().query(this.contactUri, projection, null, null, null);
                    } catch (Exception e) {
                    }
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        copyAndSetRingtone(this.songItem.getName(), 100, cursor.getString(1), cursor.getString(0));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish after super ensures the activity ends.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView for the no-title feature to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ringtone_list_activity);
        this.backButton = (ImageView) findViewById(R.id.backbtn);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.songNames = getResources().getStringArray(R.array.new_tones);
        this.intentHost = (RingtoneHost) this.callerContext;
        // "ss" formats the millisecond duration as seconds within a minute, e.g. 30500 becomes
        // "30"; a tone of 75000 ms shows "15", because seconds wrap at 60.
        this.durationFormat = new SimpleDateFormat("ss");
        for (int i = 0; i < this.toneResIds.length; i++) {
            // Releases the previous tone's player before opening the next, so at most one player
            // is alive; the last tone's player stays in mediaPlayer after the loop.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            this.mediaPlayer = MediaPlayer.create(getApplicationContext(), this.toneResIds[i]);
            if (this.mediaPlayer != null) {
                // Appends ".mp3" to the display name, which the adapter and toasts later strip by
                // cutting four characters.
                this.songItem = new SongItem(this.songNames[i] + ".mp3", this.toneResIds[i], this.durationFormat.format(Integer.valueOf(this.mediaPlayer.getDuration())), this.imageNames[i]);
                this.songs.add(this.songItem);
            }
        }
        this.songList = (ListView) findViewById(R.id.ringtone_list);
        this.adapter = new SongListAdapter(this);
        this.songList.setAdapter(this.adapter);
        this.songList.setOnItemClickListener(new SongClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whatever player is left, including the one kept from measuring durations in
        // onCreate.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (int i = 0; i < this.songs.size(); i++) {
            this.songs.get(i).setPlaying(false);
        }
        // A player that is not playing is kept and released later by onDestroy or the next row
        // click.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // Redraws so no row keeps an animating equalizer after the flags were cleared.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or empty result only shows a toast and sets nothing.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Authorization failed", Toast.LENGTH_LONG).show();
            return;
        }
        // Maps 1 to ringtone, 2 to notification, 100 to the contact picker, and any other code to
        // alarm (type 4).
        int type = 2;
        if (requestCode == 1) {
            type = 1;
        } else if (requestCode != 2) {
            type = 4;
            if (requestCode == 100) {
                // The picked contact comes back through onActivityResult with code 100.
                startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 100);
                return;
            }
        }
        copyAndSetRingtone(this.songItem.getName(), type, null, null);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Caches a row's views in its tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView nameText;
        TextView durationText;
        ImageView optionsIcon;
        ImageView playIcon;
        EqualizerView equalizerView;
        public ImageView musicIcon;
        final NewRingtoneListActivity activity;

        ViewHolder(NewRingtoneListActivity activity) {
            this.activity = activity;
        }
    }

    class SongListAdapter extends BaseAdapter {
        final NewRingtoneListActivity activity;

        SongListAdapter(NewRingtoneListActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return this.activity.songs.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the SongItem; callers that need the song
            // index into songs.
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder(this.activity);
                // Inflated with no parent, so the row layout's root layout parameters are not
                // applied.
                convertView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.ringtone_list_layout, null);
                viewHolder.musicIcon = (ImageView) convertView.findViewById(R.id.static_song_op);

                viewHolder.nameText = (TextView) convertView.findViewById(R.id.ringtone_name);

                viewHolder.durationText = (TextView) convertView.findViewById(R.id.ringtone_duration);

                viewHolder.playIcon = (ImageView) convertView.findViewById(R.id.play_pause_ringtone);

                viewHolder.optionsIcon = (ImageView) convertView.findViewById(R.id.set_ringtone);

                viewHolder.equalizerView = (EqualizerView) convertView.findViewById(R.id.equalizer_view);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Binding a row leaves the shared songItem alone, so it stays the clicked row.
            SongItem rowSong = this.activity.songs.get(index);

            viewHolder.nameText.setText(rowSong.getName().substring(0, rowSong.getName().length() - 4));
            viewHolder.nameText.setLinkTextColor(Color.WHITE);
            // Duration holds only seconds, so a 30-second tone reads "00:30".
            viewHolder.durationText.setText("00:" + rowSong.getDuration());
            // A playing row animates the equalizer in place of the static music icon.
            if (rowSong.isPlaying()) {
                viewHolder.equalizerView.animateBars();
                viewHolder.playIcon.setBackgroundResource(R.drawable.play);
                viewHolder.musicIcon.setVisibility(View.GONE);
                viewHolder.equalizerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.equalizerView.stopBars();
                viewHolder.playIcon.setBackgroundResource(R.drawable.pause);
                viewHolder.musicIcon.setVisibility(View.VISIBLE);
                viewHolder.equalizerView.setVisibility(View.GONE);
            }

            // New listeners with the current index are attached on every bind, so a recycled row
            // never acts on the position it showed before.
            viewHolder.playIcon.setOnClickListener(new NewRingtonePreviewListener(this, index));
            viewHolder.optionsIcon.setOnClickListener(new NewRingtoneOptionsListener(this, index));
            return convertView;
        }
    }
}
