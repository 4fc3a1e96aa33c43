/*
 * Walks the ID card flow through the real screens under Robolectric, with native graphics on a
 * Chinese 360 by 720 dp xhdpi device. CameraActivity takes two shots from a prepared image,
 * CutScanActivity pages through both, and DocumentDetailActivity composes and shares them. waitFor
 * polls the main looper, follow opens the screen an activity started, and clickRow waits for a row
 * before clicking it. Progress is read from the shared App.newFileEntities list, the document
 * database, and the files in the temp image and PDF directories.
 */
package cn.cyroro.scanner;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.FileUtils;
import com.android.library.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.dao.DocHelper;
import app.util.AppFileManager;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.ui.other.CameraActivity;
import cn.cyroro.scanner.ui.other.CutScanActivity;
import cn.cyroro.scanner.ui.other.DocumentDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3 and J13 as a user goes through them: in the certificate mode the ID card type takes two
 * photos (front and back) from the stand-in camera, the cut screen pages through both and saves a
 * type-5 document, and the detail screen composes the two sides; a user who is not VIP gets the
 * app's watermark on the shared image and its PDF.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h720dp-xhdpi")
public class CertificateScanTest {

    /**
     * Runs up to 400 rounds, each advancing the main looper's clock by 25 ms and then sleeping 25
     * ms. That is 10 seconds of looper time before the test fails with what.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            // idleFor also advances the clock, so delayed posts such as timers fire, which a plain
            // idle() would not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the Intent from the starting activity's own shadow and builds the expected screen
        // from it, so that screen receives its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened after " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup() creates, starts, resumes and shows the screen, so its views are ready to use.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void clickRow(RecyclerView list, int row) throws InterruptedException {
        // row is a zero-based child index, so only rows the list has already laid out can be
        // clicked.
        waitFor("row " + row, () -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
    }

    @Test
    public void idCardSidesComposeWithTheWatermark() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Camera permission is granted before CameraActivity is built, so the screen never has to
        // ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SharedPreferencesHelper.put("camera_splash_2", false);
        UserModeConfig.getInstance().setIsLogin(1);

        // a plain black card, landscape like an ID card
        Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        // The card is filled solid black, so the watermark check later can count light pixels.
        card.eraseColor(Color.BLACK);
        File file = new File(app.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The card's path is published under scanner.camera.image before CameraActivity is built,
        // so it is in place for the first shot.
        System.setProperty("scanner.camera.image", file.getPath());

        Intent open = new Intent(app, CameraActivity.class).putExtra("type", 2);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        View typePicker = camera.findViewById(R.id.mDocumentView);
        // The type picker appears asynchronously, so nothing is clicked until it is visible.
        waitFor("the type picker", () -> typePicker.getVisibility() == View.VISIBLE);
        // the ID card (type 5, first in the list) takes two sides
        clickRow(typePicker.findViewById(R.id.mRecyclerView), 0);
        typePicker.findViewById(R.id.tv_confirm).performClick();
        // Each tap on iv_take adds one entry to App.newFileEntities, and the waits count those
        // entries.
        camera.findViewById(R.id.iv_take).performClick();
        waitFor("the front", () -> App.newFileEntities.size() == 1);
        assertEquals(5, (int) App.newFileEntities.get(0).getType());
        camera.findViewById(R.id.iv_take).performClick();
        waitFor("the back", () -> App.newFileEntities.size() == 2);

        // With both sides taken, the camera has already started the cut screen.
        CutScanActivity cut = follow(camera, CutScanActivity.class);
        // Next is clicked only after the front's corner detection has set its flag.
        waitFor("the front's corners", () -> App.newFileEntities.get(0).getIsAutoPoints() == 1);
        cut.findViewById(R.id.layout_next).performClick();
        waitFor("the back's corners", () -> App.newFileEntities.get(1).getIsAutoPoints() == 1);
        // The title now names the back side's correction and crop page.
        assertEquals("反面矫正裁剪页", ((TextView) cut.findViewById(R.id.tv_title)).getText().toString());
        cut.findViewById(R.id.layout_next).performClick();
        // peekNextStartedActivity looks at the start without removing it, so follow() below still
        // finds the Intent.
        waitFor("the document", () -> shadowOf(cut).peekNextStartedActivity() != null);

        long idCards = 0;
        // Counts the type-5 documents among those returned for a null folder, and exactly one must
        // have been saved.
        for (DocEntity doc : DocHelper.queryDocsInFolder(null)) {
            if (doc.getType() == 5) idCards++;
        }
        assertEquals(1, idCards);

        DocumentDetailActivity detail = follow(cut, DocumentDetailActivity.class);
        ViewGroup composed = detail.findViewById(R.id.layout_image);
        // A second child in layout_image is the watermark, and the toggle at the end moves the
        // count between 1 and 2.
        waitFor("the watermark", () -> composed.getChildCount() == 2);
        // the back side sits under the front, not over it
        assertTrue(detail.findViewById(R.id.iv_image2).getTop() >= detail.findViewById(R.id.iv_image).getBottom());

        // share as JPG, then as PDF
        List<String> before = Arrays.asList(new File(AppFileManager.getTempImageDir()).list());
        // In the bottom bar, row 2 opens the share dialog and row 0 switches the watermark on and
        // off.
        RecyclerView bar = detail.findViewById(R.id.rl_list);
        clickRow(bar, 2);
        Dialog share = ShadowDialog.getLatestDialog();
        clickRow(share.findViewById(R.id.mRecyclerView), 1);
        // The new image is the one file in the temp directory whose name was not listed before the
        // share.
        File image = null;
        for (File f : new File(AppFileManager.getTempImageDir()).listFiles()) {
            if (!before.contains(f.getName())) image = f;
        }
        assertNotNull("the composed image", image);
        Bitmap shot = BitmapFactory.decodeFile(image.getPath());
        int marked = 0;
        // Every second pixel in each direction is sampled. A red value above 60 counts as light,
        // since both sides are pure black.
        for (int y = 0; y < shot.getHeight(); y += 2) {
            for (int x = 0; x < shot.getWidth(); x += 2) {
                if (Color.red(shot.getPixel(x, y)) > 60) marked++;
            }
        }
        // black sides on a clear ground: light pixels are the watermark's text
        assertTrue("no watermark in the composed image", marked > 20);

        // The share dialog is shown again before the second choice is made.
        share.show();
        clickRow(share.findViewById(R.id.mRecyclerView), 0);
        // The PDF directory must hold exactly one file, the one this share wrote.
        File[] pdfs = new File(FileUtils.getBaseFilePath(detail, "pdf")).listFiles();
        assertNotNull(pdfs);
        assertEquals(1, pdfs.length);
        // A PDF of more than half the image's size is taken as evidence that it holds the composed
        // image.
        assertTrue(pdfs[0].length() > image.length() / 2);

        // the watermark item switches: remove, add (through its dialog), remove again
        String add = detail.getString(R.string.common_watermark_add);
        String remove = detail.getString(R.string.common_watermark_remove);
        // The first click removes the watermark, and the item's label turns to the add text.
        clickRow(bar, 0);
        waitFor("the add item", () -> add.contentEquals(((TextView) bar.getChildAt(0).findViewById(R.id.tv_bottom_str)).getText()));
        assertEquals(1, composed.getChildCount());
        clickRow(bar, 0);
        // This second click opens the add dialog instead of switching at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_content)).setText("copy");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the first colour is chosen after 50 ms
        dialog.findViewById(R.id.confirm).performClick();
        // After confirming, the label reads remove again and the watermark child is back.
        waitFor("the remove item", () -> remove.contentEquals(((TextView) bar.getChildAt(0).findViewById(R.id.tv_bottom_str)).getText()));
        assertEquals(2, composed.getChildCount());
        clickRow(bar, 0);
        waitFor("the watermark removed again", () -> composed.getChildCount() == 1);
    }
}
