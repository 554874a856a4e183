/*
 * Builds a list of bundled raw tones and applies a chosen one as the ringtone, notification sound,
 * alarm, or a picked contact's ringtone. onCreate opens each raw resource with a MediaPlayer to
 * read its duration, fills songs, and binds them through RingtoneAdapter, whose rows attach
 * RingtonePreviewListener and RingtoneOptionsListener with their position. Applying a tone starts
 * from a permission or activity result and goes through copyAndSetTone, which copies the raw
 * resource to external storage. It then reaches setAsTone, which registers the file with the media
 * store and RingtoneManager or writes it to a contact. The same small integer codes serve as both
 * request codes and tone types, and the fields currentSong, songFileName and songResId carry the
 * song between these steps.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import model.SongItem;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppConfig;
import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.LoadingDialog;
import dalrenex.jiomusic.callertune.setjiotune.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RingtoneListActivity extends AppCompatActivity implements RingtoneCallback {
    public static int tapCount;
    /**
     * Holds the contact uri returned by the picker in onActivityResult; setAsTone queries and
     * updates it for tone type 100.
     */
    private Uri contactUri;
    ImageView backButton;
    String songFileName;
    ListView ringtoneList;
    MediaPlayer mediaPlayer;
    /**
     * Supplies the name for toast text and the songName argument of copyAndSetTone; onCreate
     * leaves it at the last song added to songs.
     */
    SongItem currentSong;
    /**
     * messageResId, toastMessage and toastContext are filled by the alarm, ringtone and
     * notification branches of setAsTone and combined into one toast after the branch.
     */
    int messageResId;
    StringBuilder toastMessage;
    Context toastContext;
    RingtoneListActivity selfActivity;
    String songResId;
    RingtoneCallback callback;
    Intent intent;
    RingtoneAdapter adapter;
    /**
     * Raw tone resources in list order; onCreate pairs index i with songNames[i] and
     * songImages[i], so both arrays need at least as many entries as the 41 ids here.
     */
    @SuppressLint("HandlerLeak")
    int[] ringtoneIds = {R.raw.tone_06, R.raw.tone_20, R.raw.tone_52, R.raw.tone_30, R.raw.tone_23, R.raw.tone_21, R.raw.tone_29,
            R.raw.tone_26, R.raw.tone_28, R.raw.tone_57, R.raw.tone_54, R.raw.tone_53, R.raw.tone_55, R.raw.tone_56,
            R.raw.tone_58, R.raw.tone_15, R.raw.tone_16, R.raw.tone_22, R.raw.tone_24, R.raw.tone_13, R.raw.tone_12,
            R.raw.tone_60, R.raw.tone_02, R.raw.tone_04, R.raw.tone_01, R.raw.tone_05, R.raw.tone_07, R.raw.tone_08,
            R.raw.tone_00, R.raw.tone_09, R.raw.tone_14, R.raw.tone_18, R.raw.tone_25, R.raw.tone_27, R.raw.tone_03,
            R.raw.tone_10, R.raw.tone_11, R.raw.tone_19, R.raw.tone_17, R.raw.tone_59, R.raw.tone_31};
    /**
     * Display names from R.array.create, indexed in step with ringtoneIds; onCreate appends ".mp3"
     * to each one.
     */
    String[] songNames;

    ArrayList<SongItem> songs = new ArrayList<>();
    /**
     * Image name per tone, read by index in onCreate; the array holds 57 entries and only the
     * first 41 are read.
     */
    String[] songImages = {"bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg", "bg1.jpg",
            "bg1.jpg", "bg1.jpg", "bg1.jpg"};
    /**
     * Pattern "ss" formats a millisecond count as the seconds field of a time. A 27,500 ms clip
     * gives "27", and a 75,000 ms clip gives "15"; the row shows the result after "00:".
     */
    SimpleDateFormat durationFormat;

    // toneType: 1 ringtone, 2 notification, 4 alarm, 100 ringtone of the picked contact
    @SuppressLint({"WrongConstant"})
    private void setAsTone(String filePath, int toneType, String contactId, String contactName) {
        // contentValues starts with the file path and a wildcard audio mime type. The alarm and
        // notification branches add their flag to it, and the shared media-store step after the
        // branches writes it.
        File file = new File(filePath);
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", file.getAbsolutePath());
        contentValues.put("mime_type", "audio/*");
        if (toneType == 4) {
            contentValues.put("is_alarm", true);
            this.toastContext = getApplicationContext();
            this.toastMessage = new StringBuilder();
            // Dropping the last four characters strips the ".mp3" that onCreate appends, so "Tone
            // 5.mp3" becomes "Tone 5"; a name shorter than four characters would throw.
            this.toastMessage.append(this.currentSong.getName().substring(0, this.currentSong.getName().length() - 4));
            this.messageResId = R.string.as_alarm;
        } else if (toneType == 100) {
            ContentValues contactValues = new ContentValues();
            contactValues.put("custom_ringtone", file.getPath().toString());
            // Precondition: contactUri must already hold the contact picked in onActivityResult.
            // If the query or moveToFirst finds no row, contactRowId stays null and the update's
            // where clause becomes "_id = null".
            Cursor contactCursor = getContentResolver().query(this.contactUri, null, null, null, null);
            String contactRowId = contactCursor != null && contactCursor.moveToFirst()
                    ? contactCursor.getString(contactCursor.getColumnIndex("_id")) : null;
            if (contactCursor != null) {
                contactCursor.close();
            }
            // The update targets contactUri itself, and the method then returns, so type 100 never
            // reaches the media-store step or RingtoneManager below.
            getContentResolver().update(this.contactUri, contactValues, "_id = " + contactRowId, null);
            this.toastContext = getApplicationContext();
            StringBuilder sb = new StringBuilder();
            String fileName = this.songFileName;
            // This toast strips the extension from songFileName rather than from currentSong's
            // name.
            sb.append(fileName.substring(0, fileName.length() - 4));
            sb.append(getText(R.string.successful_assind));
            Toast.makeText(this.toastContext, sb.toString(), Toast.LENGTH_SHORT).show();
            return;
        } else if (toneType == 1) {
            File ringtoneFile = new File(filePath);
            file = ringtoneFile;
            ContentValues ringtoneValues = new ContentValues();
            ringtoneValues.put("_data", ringtoneFile.getAbsolutePath());
            // Type 1 fills its own row with fixed size and duration values and every tone flag
            // set, instead of using contentValues.
            ringtoneValues.put("_size", (Integer) 215454);
            ringtoneValues.put("mime_type", "audio/*");
            ringtoneValues.put("duration", (Integer) 230);
            ringtoneValues.put("is_ringtone", (Boolean) true);
            ringtoneValues.put("is_notification", (Boolean) true);
            ringtoneValues.put("is_alarm", (Boolean) true);
            ringtoneValues.put("is_music", (Boolean) true);
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
            // Deleting rows with the same _data first keeps the insert from adding a second row
            // for this path.
            getContentResolver().delete(contentUriForPath, "_data=\"" + ringtoneFile.getAbsolutePath() + "\"", null);
            // insert returns the new row's uri, or null if nothing is added. That value becomes
            // the default ringtone directly, and the file then still runs through the shared
            // media-store step below.
            Uri insertedUri = getContentResolver().insert(contentUriForPath, ringtoneValues);
            System.out.println("uri==" + contentUriForPath);
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, insertedUri);
            this.toastContext = getApplicationContext();
            this.toastMessage = new StringBuilder();
            this.toastMessage.append(this.currentSong.getName().substring(0, this.currentSong.getName().length() - 4));
            this.messageResId = R.string.as_ringtone;
        } else if (toneType == 2) {
            contentValues.put("is_notification", (Boolean) true);
            this.toastContext = getApplicationContext();
            this.toastMessage = new StringBuilder();
            this.toastMessage.append(this.currentSong.getName().substring(0, this.currentSong.getName().length() - 4));
            this.messageResId = R.string.as_notification;
        } else {
            contentValues.put("is_ringtone", (Boolean) true);
        }
        // Example: a song "Tone 5.mp3" set as alarm toasts "Tone 5" followed by the
        // R.string.as_alarm text.
        this.toastMessage.append(getText(this.messageResId));
        Toast.makeText(this.toastContext, this.toastMessage.toString(), Toast.LENGTH_SHORT).show();
        // Looks up the media row for this exact path, then updates it or inserts a new one with
        // contentValues, and uses the resulting uri as the tone.
        Uri mediaUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        if (getContentResolver() != null) {
            Cursor mediaCursor = getContentResolver().query(mediaUri, null, "_data=?", new String[]{file.getAbsolutePath()}, null);
            Uri toneUri;
            if (mediaCursor != null) {
                // When a row already exists for the path, it is updated in place and its uri is
                // used; otherwise a new row is inserted.
                if (mediaCursor.getCount() > 0) {
                    mediaCursor.moveToFirst();
                    // Column 0 of the full-projection query is read as the row id and appended to
                    // mediaUri below.
                    String mediaId = mediaCursor.getString(0);
                    try {
                        getContentResolver().update(mediaUri, contentValues, "_data=?", new String[]{file.getAbsolutePath()});
                    } catch (Exception e) {
                        Log.e("exception", e.getMessage());
                    }
                    try {
                        // A mediaId that cannot be parsed as a long ends the method here.
                        toneUri = ContentUris.withAppendedId(mediaUri, Long.valueOf(mediaId));
                    } catch (Exception e) {
                        mediaCursor.close();
                        return;
                    }
                } else {
                    toneUri = getContentResolver().insert(mediaUri, contentValues);
                }
                mediaCursor.close();
            } else {
                // With no cursor there is no uri, so no tone is set.
                toneUri = null;
            }
            if (toneUri != null) {
                if (toneType == 100) {
                    contentValues.put("custom_ringtone", toneUri.toString());
                    try {
                        getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, contentValues, "_id = " + contactId, null);
                    } catch (Exception e) {
                        this.toastContext = getApplicationContext();
                        String songTitle = this.currentSong.getName().substring(0, this.currentSong.getName().length() - 4);
                        Toast.makeText(this.toastContext, "successful assinged ringtone " + songTitle + " to " + contactName,
                                Toast.LENGTH_LONG);
                    }
                } else {
                    // toneType is passed straight through as the RingtoneManager type, which is
                    // why the codes are 1, 2 and 4: TYPE_RINGTONE, TYPE_NOTIFICATION and
                    // TYPE_ALARM.
                    RingtoneManager.setActualDefaultRingtoneUri(this, toneType, toneUri);
                }
            }
        }
    }

    /**
     * Asks for one permission under the given request code, whatever the rationale check returns.
     * The answer arrives in onRequestPermissionsResult under that same code.
     */
    public void requestPermission(String permission, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    // Copies the raw song resource to external storage before applying it
    public void copyAndSetTone(String songName, int toneType, String contactId, String contactName) {
        // Copies to the external storage root under system/picx/ with songFileName as the file
        // name, creating both folders when absent. A folder that cannot be created surfaces as an
        // IOException from FileOutputStream below, which deletes the file and returns.
        String systemDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/system/";
        File file = new File(systemDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(systemDir + "/picx");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        // An existing copy is reused as is and is never overwritten; a failed write removes its
        // partial file and sets nothing.
        File file3 = new File(systemDir + "/picx", this.songFileName);
        if (!file3.exists()) {
            // songResId must hold a raw resource id as decimal text; parseInt throws
            // NumberFormatException, which the IOException handler does not catch.
            try (InputStream openRawResource = getResources().openRawResource(Integer.parseInt(this.songResId));
                 FileOutputStream fileOutputStream = new FileOutputStream(file3)) {
                // Copying runs in 1024-byte chunks until read returns -1 at end of stream. For
                // example, 2,500 bytes are written as 1024, 1024 and 452.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = openRawResource.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                file3.delete();
                return;
            }
        }
        // The path rebuilt here names the same file as file3, so setAsTone receives the copy made
        // or found above.
        setAsTone(Environment.getExternalStorageDirectory().getAbsolutePath() + "/system/picx/" + this.songFileName, toneType, this.songResId, contactName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Cursor cursor = null;
        // Request codes match tone types. Code 100 handles the contact picker result, codes 1 and
        // 2 apply ringtone and notification, and any other code is treated as alarm (4).
        if (requestCode == 100) {
            if (intent != null) {
                this.contactUri = intent.getData();
                // With this projection, index 0 is the display name and index 1 is _id; that is
                // why getString(1) is passed as contactId and getString(0) as contactName.
                String[] projection = {"display_name", "_id"};
                if (this.contactUri != null && getContentResolver() != null) {
                    // A failing query is ignored and leaves cursor null, so nothing is set.
                    try {
                        cursor = getContentResolver().query(this.contactUri, projection, null, null, null);
                    } catch (Exception ignored) {
                    }
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        copyAndSetTone(this.currentSong.getName(), 100, cursor.getString(1), cursor.getString(0));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } else if (requestCode == 1) {
            // The write permission is checked again here. If it is missing, the request goes out
            // under the same code, and the tone is applied later from onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
                requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 1);
            } else {
                copyAndSetTone(this.currentSong.getName(), 1, null, null);
            }
        } else if (requestCode == 2) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
                requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2);
            } else {
                copyAndSetTone(this.currentSong.getName(), 2, null, null);
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 4);
        } else {
            copyAndSetTone(this.currentSong.getName(), 4, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ringtone_list_activity);
        this.backButton = (ImageView) findViewById(R.id.backbtn);
        this.backButton.setOnClickListener(new RingtoneBackListener(this));
        this.songNames = getResources().getStringArray(R.array.create);
        this.callback = this;
        this.durationFormat = new SimpleDateFormat("ss");
        // Each tone is opened with MediaPlayer only to read its duration, and the previous player
        // is released first so at most one stays alive. A tone whose player cannot be created is
        // skipped, which shifts later positions in songs relative to ringtoneIds.
        for (int index = 0; index < this.ringtoneIds.length; index++) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.release();
                this.mediaPlayer = null;
            }
            this.mediaPlayer = MediaPlayer.create(getApplicationContext(), this.ringtoneIds[index]);
            if (this.mediaPlayer != null) {
                this.currentSong = new SongItem(this.songNames[index] + ".mp3", this.ringtoneIds[index], this.durationFormat.format(Integer.valueOf(this.mediaPlayer.getDuration())), this.songImages[index]);
                this.songs.add(this.currentSong);
            }
        }
        this.ringtoneList = (ListView) findViewById(R.id.ringtone_list);
        this.adapter = new RingtoneAdapter(this);
        this.ringtoneList.setAdapter(this.adapter);
        // Row taps go to RingtoneItemClickListener, while the two row buttons get their own
        // listeners in getView.
        this.ringtoneList.setOnItemClickListener(new RingtoneItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // stop ends any playback before release frees the player, and the field is cleared so
            // nothing touches the freed player.
            player.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing every playing flag and then notifying the adapter redraws each row with the
        // static icon instead of the equalizer.
        for (int index = 0; index < this.songs.size(); index++) {
            this.songs.get(index).setPlaying(false);
        }
        MediaPlayer player = this.mediaPlayer;
        // The player is stopped and released only when it is playing; otherwise it is kept until
        // onDestroy.
        if (player != null && player.isPlaying()) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as denied and shows
        // the failure toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Maps the request code to a tone type: 1 gives 1 and 2 gives 2. Code 100 opens the
            // contact picker, whose result returns to onActivityResult under code 100, and any
            // other code gives 4.
            int toneType = 2;
            if (requestCode == 1) {
                toneType = 1;
            } else if (requestCode != 2) {
                if (requestCode == 100) {
                    startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 100);
                    return;
                }
                toneType = 4;
            }
            copyAndSetTone(this.currentSong.getName(), toneType, null, null);
            return;
        }
        Toast.makeText(this, "Authorization failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Caches the views of one row; getView stores it as the row's tag so recycled rows skip the
     * findViewById lookups.
     */
    class ViewHolder {

        final RingtoneListActivity activity;

        public ImageView staticIcon;

        TextView nameText;

        TextView durationText;

        ImageView setButton;

        ImageView playPauseButton;

        EqualizerView equalizerView;

        ViewHolder(RingtoneListActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Adapter over songs. getItem returns the position boxed rather than the SongItem, so callers
     * read songs by position.
     */
    class RingtoneAdapter extends BaseAdapter {
        final RingtoneListActivity activity;

        RingtoneAdapter(RingtoneListActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return RingtoneListActivity.this.songs.size();
        }

        @Override
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder(RingtoneListActivity.this);
                // Inflating with a null parent means the row root's layout params from the layout
                // file are not applied.
                view = LayoutInflater.from(RingtoneListActivity.this.getApplicationContext()).inflate(R.layout.ringtone_list_layout, null);
                viewHolder.staticIcon = (ImageView) view.findViewById(R.id.static_song_op);
                viewHolder.nameText = (TextView) view.findViewById(R.id.ringtone_name);
                viewHolder.durationText = (TextView) view.findViewById(R.id.ringtone_duration);
                viewHolder.playPauseButton = (ImageView) view.findViewById(R.id.play_pause_ringtone);
                viewHolder.setButton = (ImageView) view.findViewById(R.id.set_ringtone);
                viewHolder.equalizerView = (EqualizerView) view.findViewById(R.id.equalizer_view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            RingtoneListActivity ringtoneListActivity = RingtoneListActivity.this;
            // Binding a row leaves currentSong alone, so it stays the row that was tapped.
            SongItem rowSong = ringtoneListActivity.songs.get(position);
            viewHolder.nameText.setText(rowSong.getName().substring(0, rowSong.getName().length() - 4));
            viewHolder.nameText.setLinkTextColor(Color.WHITE);
            // The duration is the seconds string from durationFormat, so "27" shows as "00:27".
            viewHolder.durationText.setText("00:" + rowSong.getDuration());
            // A playing song shows animated equalizer bars and the play drawable; otherwise the
            // bars stop and the static icon is shown again.
            if (rowSong.isPlaying()) {
                viewHolder.equalizerView.animateBars();
                viewHolder.playPauseButton.setBackgroundResource(R.drawable.play);
                viewHolder.staticIcon.setVisibility(View.GONE);
                viewHolder.equalizerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.equalizerView.stopBars();
                viewHolder.playPauseButton.setBackgroundResource(R.drawable.pause);
                viewHolder.staticIcon.setVisibility(View.VISIBLE);
                viewHolder.equalizerView.setVisibility(View.GONE);
            }
            // New listeners are made on every bind, so a recycled row acts on its current position
            // rather than the one it was created for.
            viewHolder.playPauseButton.setOnClickListener(new RingtonePreviewListener(this, position));
            viewHolder.setButton.setOnClickListener(new RingtoneOptionsListener(this, position));
            return view;
        }
    }

    /**
     * Shows a non-cancelable loading dialog, then requests an interstitial. RingtoneAdListener
     * gets the ad, the dialog and the intent, so dismissing the dialog and starting the intent
     * rest with it.
     */
    public void showAdThenStart(Intent intent) {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new RingtoneAdListener(this, interstitialAd, loadingDialog, intent));
    }
}

/**
 * Has no methods; the activity implements it and stores itself in callback.
 */
interface RingtoneCallback {
}
