/*
 * Entry point that runs the single Robolectric method below through JUnitCore, so the app starts
 * against the local backend without a device. launch resolves the launcher activity through the
 * package manager instead of naming it, builds it, then follows the first activity it starts and
 * builds that screen. After a fixed wait, it prints every visible text and writes the screenshot,
 * drawing twice.
 */
package com.dalsalin.app.benaa;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test: its name matches none of Surefire's patterns). Starts the backend stand-in,
 * then the launcher activity in Robolectric and the screen it opens; prints the texts on screen and saves a
 * screenshot to -Dlaunch.screenshot (default target/launch.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    public static void main(String[] args) {
        // JUnitCore applies the class's RunWith runner, which gives this run the Robolectric
        // environment.
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.out.println(result.wasSuccessful() ? "LAUNCH OK" : "LAUNCH FAILED");
        // Robolectric leaves a non-daemon "SDK 35 Main Thread" behind; exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Screens.host(context);
        // The same intent a home screen sends, limited to this package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        System.out.println("Launcher activity: " + info.activityInfo.name);
        Activity launcher = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // The launcher's first started activity, which Robolectric records rather than launches.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("It opens: " + next.getComponent().getClassName());
        // Try-with-resources closes the controller when the block ends.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup()) {
            Activity screen = controller.get();
            // let the backend's answers and the tile images arrive
            Screens.waitUntil(() -> false, 3000);
            List<String> texts = new ArrayList<>();
            Screens.visibleTexts(screen.getWindow().getDecorView(), texts);
            texts.forEach(t -> System.out.println("  " + t));
            // Taken from the launch.screenshot property, or target/launch.png relative to the
            // working directory.
            File png = new File(System.getProperty("launch.screenshot", "target/launch.png"));
            // the images' cross-fades start at the first drawing: draw again once they have ended
            Screens.screenshot(screen.getWindow().getDecorView(), png);
            // Advances the main looper's clock by 1 s so the fades end before the second draw
            // overwrites the same file.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.screenshot(screen.getWindow().getDecorView(), png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }
}
