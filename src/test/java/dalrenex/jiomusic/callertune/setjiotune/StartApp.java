/*
 * Launches the app the way Android would, starting from the package's launcher intent. Each screen
 * is built with the intent that started it, and the looper is idled until the screen either starts
 * another activity or fills its grid. The loop ends when no further activity is started, then
 * prints the grid count and draws the last screen's window to a PNG. The backend address comes
 * from the backend.url property, or from AppHost when the property is unset or empty.
 */
package dalrenex.jiomusic.callertune.setjiotune;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash.AppController;

/**
 * The start: runs the app as Android would, from its launcher intent, with its AppController,
 * against the backend stand-in (or -Dbackend.url), prints each screen it reaches and saves the
 * last one as target/screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String url = System.getProperty("backend.url");
        if (url == null || url.isEmpty()) {
            url = AppHost.startBackend();
        }
        // Set before any screen is built so every network call uses this address.
        AppController.baseUrl = url;
        AppHost.hostTones();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getSimpleName() + ", backend " + url);
        // The user answers the storage permission dialog with yes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each pass consumes the intent the previous screen started, and a null intent ends the
        // chain.
        while (intent != null && intent.getComponent() != null) {
            // Throws if the component named by the intent is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getSimpleName());
            // An effectively final copy, because the lambda below cannot capture screen, which is
            // reassigned.
            Activity current = screen;
            // Stops at whichever comes first: a screen that moves on, or one whose grid has items.
            AppHost.idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null || grid(current) > 0);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("more apps shown: " + grid(screen));
        View root = screen.getWindow().getDecorView();
        // Sized from the decor view's laid-out width and height, with native graphics drawing the
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, so the target folder must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /**
     * Returns 0 when the activity has no such grid or its adapter is not set yet, which lets the
     * idle check above keep waiting.
     */
    private static int grid(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.byppRecyclerView);
        return grid == null || grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }
}
