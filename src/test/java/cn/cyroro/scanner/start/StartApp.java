/*
 * Runs the app outside a test suite. main starts the backend, then runs the nested Host test
 * through JUnitCore so that RobolectricTestRunner builds the Android sandbox around it. Host
 * resolves the launcher activity from the manifest and follows each activity it starts. It then
 * prints the texts of the final screen and of any showing dialog, and saves a PNG of both. main
 * turns the EXIT_CODE property that Host sets into the process exit code: 0 on success, 2 when no
 * launcher class loads, and 1 otherwise.
 */
package cn.cyroro.scanner.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host: under Robolectric, with the manifest's application, launches the
 * launcher activity, lets the main looper run, follows the activities it starts, then prints the
 * visible texts of the screen and writes a PNG screenshot to the path it prints.
 */
public class StartApp {
    // Host runs in Robolectric's sandbox class loader, which has its own copy of this class: the
    // outcome travels back in a system property.
    static final String EXIT_CODE = "scanner.start.exit";

    public static void main(String[] args) throws Exception {
        try {
            // The application class is checked first, so a build without it exits with 2 before
            // the backend starts or JUnit runs.
            Class.forName("cn.cyroro.scanner.App");
        } catch (ClassNotFoundException e) {
            System.out.println("The application class cn.cyroro.scanner.App is not in the build yet: see README, files left out.");
            System.exit(2);
        }
        // System properties are shared across class loaders in one JVM, so the value set here is
        // visible inside the sandbox.
        System.setProperty("scanner.backend", backend.ScannerBackend.start(0));
        // main itself runs outside Robolectric; only Host runs under the test runner.
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // A failed run exits with 1; a passing run exits with the code Host stored, or 1 if it
        // stored none.
        System.exit(result.wasSuccessful() ? Integer.parseInt(System.getProperty(EXIT_CODE, "1")) : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public static class Host {
        @Test
        public void start() throws Exception {
            long begin = System.nanoTime();
            android.content.Context app = ApplicationProvider.getApplicationContext();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // The activity comes from the MAIN/LAUNCHER filter for this package; the first match
            // is taken, and no match gives a null name.
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            String name = launchers.isEmpty() ? null : launchers.get(0).activityInfo.name;
            Class<? extends Activity> launcher;
            try {
                launcher = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("The launcher activity " + name + " is not in the build yet: see README, files left out.");
                // Returns normally, so JUnit reports success and main exits with this 2.
                System.setProperty(EXIT_CODE, "2");
                return;
            }
            Intent intent = new Intent(main).setClassName(app, name);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            // At most ten hops. Each hop lets the looper run six seconds of Robolectric's clock,
            // which moves simulated time rather than wall time. It then takes the activity that
            // the current one started.
            for (int step = 0; step < 10; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
                Intent next = shadowOf(activity).getNextStartedActivity();
                // The chain ends when nothing was started or the intent names no component.
                if (next == null || next.getComponent() == null) break;
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Earlier activities are left created; none is destroyed.
                activity = Robolectric.buildActivity(cls, next).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
            printTexts(root);
            // createBitmap rejects a zero size, so a decor view that was never laid out still gets
            // a 1 × 1 bitmap.
            Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // getShownDialogs also returns dialogs that have since been dismissed, hence the
            // isShowing check.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) continue;
                View d = dialog.getWindow().getDecorView();
                System.out.println("== dialog " + dialog.getClass().getName());
                printTexts(d);
                Canvas c = new Canvas(shot);
                // Each showing dialog is drawn centered on the same bitmap: a 600 px wide dialog
                // on a 720 px shot is shifted 60 px right.
                c.translate((shot.getWidth() - d.getWidth()) / 2f, (shot.getHeight() - d.getHeight()) / 2f);
                d.draw(c);
            }
            String path = System.getProperty("scanner.screenshot", "start.png");
            try (FileOutputStream out = new FileOutputStream(path)) {
                // PNG is lossless, so the quality of 100 has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The path is relative to the working directory unless scanner.screenshot gives an
            // absolute one.
            System.out.println("screenshot: " + path);
            // The nanoTime difference divided by 1e9 gives seconds, printed with one decimal.
            System.out.printf("started in %.1f s%n", (System.nanoTime() - begin) / 1e9);
            // Set last, so a throw anywhere before leaves the property unset and fails the test,
            // which main maps to 1.
            System.setProperty(EXIT_CODE, "0");
        }

        private static void printTexts(View view) {
            // A view that is not shown is skipped with its whole subtree, and texts that are blank
            // after trimming are not printed.
            if (!view.isShown()) return;
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) System.out.println(text);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
            }
        }
    }
}
