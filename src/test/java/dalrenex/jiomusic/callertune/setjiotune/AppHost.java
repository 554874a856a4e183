package dalrenex.jiomusic.callertune.setjiotune;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppController;

/**
 * The host's part, which Android does for the app on a device: the backend stand-in on this
 * machine, the tones' lengths for MediaPlayer, and time passing on the main looper.
 */
public final class AppHost {
    /**
     * The backend writes one line per counted install to this file; tests count its lines.
     */
    public static final File INSTALL_LOG = new File("target/installs.log");
    private static Process backend;
    private static String backendUrl;

    private AppHost() {
    }

    /** Starts stubs/backend on 127.0.0.1 once, and points AppController.baseUrl at it. */
    public static String startBackend() throws IOException {
        // One backend serves the whole run and is started again only if it has stopped, so its
        // install counts carry across tests.
        if (backend == null || !backend.isAlive()) {
            String java = System.getProperty("java.home") + "/bin/java";
            // The address is not chosen here; the backend reports it on its first output line.
            backend = new ProcessBuilder(java, "stubs/backend/BackendServer.java", "0", "", INSTALL_LOG.getPath())
                    .redirectError(new File("target/backend.log")).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream(), StandardCharsets.UTF_8));
            // Blocks until that line arrives as "BACKEND <url>"; if the process ends first,
            // readLine gives null and this throws.
            backendUrl = out.readLine().substring("BACKEND ".length());
            // A local copy, so the hook destroys this process even after the field points to a
            // newer one.
            Process started = backend;
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        }
        // Set on every call, so a test that pointed baseUrl elsewhere gets the backend back.
        AppController.baseUrl = backendUrl;
        return backendUrl;
    }

    /** The user answers the app's pending permission request with these results. */
    public static void answerPermissions(Activity activity, int... results) {
        // The activity must have a permission request still pending; this takes it off the queue.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The results go in the same order as the requested names, one per name.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /** MediaPlayer learns each bundled tone's length from its WAV header, as a device's decoder would. */
    public static void hostTones() {
        ShadowMediaPlayer.setMediaInfoProvider(AppHost::toneInfo);
    }

    /**
     * The data source ends in the raw resource id; anything unreadable gives null, meaning no
     * media info.
     */
    private static ShadowMediaPlayer.MediaInfo toneInfo(DataSource dataSource) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String uri = (String) field.get(dataSource);
            int id = Integer.parseInt(uri.substring(uri.lastIndexOf('/') + 1));
            // A plain 44-byte WAV header, with the data chunk straight after the format chunk.
            byte[] header = new byte[44];
            try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
                in.read(header);
            }
            // Byte rate sits at offset 28 and data size at 40; 441000 data bytes at 88200 bytes/s
            // give 5000 ms.
            long byteRate = littleEndian(header, 28);
            long dataLength = littleEndian(header, 40);
            // A byte rate of zero throws ArithmeticException, which the catch turns into null.
            return new ShadowMediaPlayer.MediaInfo((int) (dataLength * 1000 / byteRate), 0);
        } catch (ReflectiveOperationException | IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * An unsigned 32-bit little-endian read; the 0xFFL masks stop sign extension, so bytes 44 AC
     * 00 00 give 44100.
     */
    private static long littleEndian(byte[] bytes, int at) {
        return (bytes[at] & 0xFFL) | (bytes[at + 1] & 0xFFL) << 8 | (bytes[at + 2] & 0xFFL) << 16 | (bytes[at + 3] & 0xFFL) << 24;
    }

    /**
     * Lets the main looper run until done or 20 s: each step waits 10 ms of real time for network
     * replies and moves the app's clock on by 50 ms.
     */
    public static boolean idleUntil(BooleanSupplier done) {
        // The 20 s limit is wall-clock time, apart from the app clock this loop moves.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Each pass moves the app's clock 50 ms; the sleep gives network threads real time to
            // deliver replies.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller and gives up.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }
}
