package com.velvinor.neuedu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.velvinor.neuedu.server.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app in Robolectric from the launcher activity that the manifest declares, against the
 * server stand-in over the data folder given as -Dstart.data, follows the screens it opens, then saves a
 * screenshot of the one showing to target/start.png and prints its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dstart.data, the folder is "start-data" relative to the working directory.
        ServerStandIn server = new ServerStandIn(new File(System.getProperty("start.data", "start-data")));
        server.start();
        try {
            // The launcher intent comes from the manifest, so the run begins where a device launch
            // would.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = launch(intent);
            // Each screen may start another, for example a splash handing over. The loop follows
            // until one starts nothing, and that last screen is captured.
            for (Intent next = nextStarted(activity); next != null; next = nextStarted(activity)) {
                activity = launch(next);
            }
            View root = activity.getWindow().getDecorView();
            // NATIVE graphics mode gives the drawn pixels real content. The decor view has been
            // laid out by setup().
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target folder must already exist, because FileOutputStream does not create
            // folders.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Showing: " + activity.getClass().getName() + " (screenshot: target/start.png)");
        } finally {
            // The server is shut down even when a launch or the screenshot throws.
            server.shutdown();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException, InterruptedException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the app's delays run out and its server answers arrive. */
    private static void settle() throws InterruptedException {
        // 30 rounds of 50 ms real sleep and 100 ms of looper time give other threads about 1.5 s
        // and run posted delays up to about 3 s.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
