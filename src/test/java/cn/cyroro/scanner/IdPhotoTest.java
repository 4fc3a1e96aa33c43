/*
 * Drives the ID-photo flow end to end under Robolectric with native graphics: it logs in as a
 * guest against the local backend, draws a portrait PNG and publishes its path in the
 * scanner.camera.image property, then walks camera, cut, size picker, detail and share.
 * Robolectric only records the activities a screen starts, so each next screen is built by hand
 * from the Intent the previous one recorded. waitFor pumps the main looper between polls, which
 * lets background work post its results back. The checks read the saved cut-out's size and alpha,
 * then the pixel colours of the image newly written for sharing.
 */
package cn.cyroro.scanner;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.dao.DocHelper;
import app.util.AppFileManager;
import backend.ScannerBackend;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.ui.certificate.CertificateDetailActivity;
import cn.cyroro.scanner.ui.certificate.CertificateSelectActivity;
import cn.cyroro.scanner.ui.certificate.CutCertificateActivity;
import cn.cyroro.scanner.ui.other.CameraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4 as a user goes through it: in the ID-photo mode the stand-in camera sees a dark head and
 * shoulders on a plain light-blue ground; the user picks the 2-inch size, the cut-out comes back
 * from the body-segmentation stand-in, and on the detail screen the red background shows behind
 * the person in the shared image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h720dp-xhdpi")
public class IdPhotoTest {

    /**
     * Polls up to 400 rounds. Each round advances the main looper's clock by 25 ms, tests the
     * condition, and then sleeps 25 ms of real time, so both posted delayed work and other threads
     * can progress. That gives about 10 s of real waiting (400 × 25 ms) before it throws with the
     * description.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * peek leaves the recorded start in place while waiting, and get then removes it, so a second
     * call returns the following start and not this one again.
     */
    private static Intent next(Activity from) throws InterruptedException {
        waitFor("a screen after " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The list fills asynchronously, so this waits until more than row children are attached. row
     * indexes laid-out children, which means only rows on screen can be clicked.
     */
    private static void clickRow(RecyclerView list, int row) throws InterruptedException {
        waitFor("row " + row, () -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
    }

    @Test
    public void portraitComesBackOnTheChosenColour() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted beforehand, because the shadow application otherwise reports the permission as
        // denied.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The base URL is joined directly with API paths, so it must end in a slash.
        String backend = ScannerBackend.start(0);
        System.setProperty("scanner.backend", backend);
        // Logs in as a guest by token and stores the returned data.sessionid under scanner_cookie
        // before any screen makes a request.
        try (InputStream in = new URL(backend + "api/user/loginByUserToken").openStream()) {
            SharedPreferencesHelper.put("scanner_cookie", JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("sessionid").getAsString());
        }
        UserModeConfig.getInstance().setIsLogin(1);
        // Cleared so that the later wait for exactly one entry counts only the photo this test
        // takes.
        App.newFileEntities.clear();

        // The ground is 600 × 800 light blue. The head is a circle of radius 110 centred at (300,
        // 330), spanning y 220 to 440. The shoulders are a rectangle from x 130 to 470 that runs
        // from y 480 down to the bottom edge.
        Bitmap portrait = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(portrait);
        canvas.drawColor(Color.rgb(200, 220, 240));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(40, 30, 20));
        canvas.drawCircle(300, 330, 110, paint);
        canvas.drawRect(130, 480, 470, 800, paint);
        File file = new File(app.getCacheDir(), "portrait.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            portrait.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("scanner.camera.image", file.getPath());

        // type 13 opens the ID-photo mode, and the saved document is later checked to carry the
        // same 13.
        Intent open = new Intent(app, CameraActivity.class).putExtra("type", 13);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        waitFor("the ID-photo guide", () -> camera.findViewById(R.id.rl_id_photo_root).getVisibility() == View.VISIBLE);
        // Picks the certificate option before the shutter, so the shot goes into the ID-photo
        // path.
        camera.findViewById(R.id.iv_certificate).performClick();
        camera.findViewById(R.id.iv_take).performClick();
        waitFor("the photo", () -> App.newFileEntities.size() == 1);
        Intent toCut = next(camera);
        assertEquals(CutCertificateActivity.class.getName(), toCut.getComponent().getClassName());
        // Built from the recorded Intent so that its extras reach the cut screen as the camera
        // screen set them.
        CutCertificateActivity cut = Robolectric.buildActivity(CutCertificateActivity.class, toCut).setup().get();

        // the size list: 二寸, 413 x 579 px
        cut.findViewById(R.id.layout_language).performClick();
        // The size picker is opened from the layout_language row and reports its choice back as an
        // activity result.
        Intent toSelect = next(cut);
        CertificateSelectActivity select = Robolectric.buildActivity(CertificateSelectActivity.class, toSelect).setup().get();
        clickRow(select.findViewById(R.id.mRecyclerView), 1);
        assertTrue(select.isFinishing());
        // The picker finishes itself with a result, but Robolectric does not deliver that result
        // between separately built activities, so it is fed into the cut screen here.
        shadowOf(cut).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(((TextView) cut.findViewById(R.id.tv_language)).getText().toString().contains("二寸"));

        cut.findViewById(R.id.btn_next).performClick();
        Intent toDetail = next(cut);
        assertEquals(CertificateDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The first document in the root folder (null) must be the new photo, with the type passed
        // to the camera screen.
        assertEquals(13, (int) DocHelper.queryDocsInFolder(null).get(0).getType());
        Bitmap cutOut = BitmapFactory.decodeFile(App.newFileEntities.get(0).getFilePath());
        assertEquals(413, cutOut.getWidth());
        assertEquals(579, cutOut.getHeight());
        // the light ground is gone, the person stays
        assertEquals(0, Color.alpha(cutOut.getPixel(5, 5)));
        // The point (206, 540) sits at the horizontal middle of the 413-wide cut-out, low in the
        // frame where the shoulders are, and must stay opaque.
        assertEquals(255, Color.alpha(cutOut.getPixel(206, 540)));

        CertificateDetailActivity detail = Robolectric.buildActivity(CertificateDetailActivity.class, toDetail).setup().get();
        // colours: white, blue, red, grey
        clickRow(detail.findViewById(R.id.mRecyclerView), 2);
        // Names present before sharing are kept so the shared file can be found as the one name
        // that is new.
        List<String> before = Arrays.asList(new File(AppFileManager.getTempImageDir()).list());
        detail.findViewById(R.id.tv_share).performClick();
        // Row 0 of the share dialog's list is the option that writes the image to the temp
        // directory checked below.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView), 0);
        File shared = null;
        // If several new files appear, the last one listed wins.
        for (File f : new File(AppFileManager.getTempImageDir()).listFiles()) {
            if (!before.contains(f.getName())) shared = f;
        }
        assertNotNull("the shared image", shared);
        Bitmap shot = BitmapFactory.decodeFile(shared.getPath());
        int corner = shot.getPixel(3, 3);
        // The corner pixel must now be strongly red, which shows the chosen background filled the
        // transparent area.
        assertTrue("corner " + Integer.toHexString(corner), Color.red(corner) > 200 && Color.green(corner) < 110 && Color.blue(corner) < 110);
        // The point sampled at mid-width and 85% of the height lies on the dark shoulders, so it
        // must stay dark and not turn red.
        int body = shot.getPixel(shot.getWidth() / 2, shot.getHeight() * 85 / 100);
        assertTrue("body " + Integer.toHexString(body), Color.red(body) < 80 && Color.blue(body) < 80);
    }
}
