/*
 * Robolectric tests on a 360x720 dp xhdpi screen with native graphics that follow a scan from
 * camera through crop and filters to a saved document, plus QR decoding, the camera-permission
 * prompt, and the VIP batch and continuous-shooting modes. The camera's picture is a file whose
 * path cameraSees puts in the scanner.camera.image property. Static state is shared across tests:
 * App.newFileEntities, the UserModeConfig singleton, CameraActivity.batchMode and the click
 * guards. The database is released and the guards reset before each test, and tests that change
 * the config undo it in finally. waitFor polls, follow opens the next started screen, and drag and
 * swipe feed touch events to views.
 */
package cn.cyroro.scanner;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.dao.AppDatabase;
import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import backend.ScannerBackend;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.ui.home.fragment.BrandFragment;
import cn.cyroro.scanner.ui.other.CameraActivity;
import cn.cyroro.scanner.ui.other.CameraResetActivity;
import cn.cyroro.scanner.ui.other.ContinuousShootingActivity;
import cn.cyroro.scanner.ui.other.CropDetailsActivity;
import cn.cyroro.scanner.ui.other.CropPreviewActivity;
import cn.cyroro.scanner.widgets.CenterShowHorizontalScrollView;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1 and J9 as a user goes through them: the stand-in camera sees a test picture, the shutter
 * opens the crop screen with the corners on the page it finds, one corner is dragged, the page
 * is saved; the database then holds a document with that (cropped) page and the documents tab
 * lists it. In QR mode the camera sees a
 * QR code made here with ZXing and the screen shows its text. J2: a VIP user's batch of pages and
 * a continuous-shooting run each end as one saved document.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ScanFlowTest {

    /** Each test starts on its own empty database. */
    @Before
    public void freshDatabase() {
        // Releasing the database instance gives each test an empty database, which the
        // document-count assertions depend on.
        AppDatabase.getInstance().release();
        // as on a fresh start, no earlier test's tap holds the screens' repeat guards
        cn.cyroro.scanner.utils.ClickExtKt.setLastClickTime(0L);
        // A second ClickExtKt, in the ext package, keeps its own last-click time, so both are
        // cleared.
        cn.cyroro.scanner.utils.ext.ClickExtKt.setLastClickTime(0L);
    }

    /**
     * Up to 400 rounds, each advancing the main looper 25 ms, testing the condition, then sleeping
     * 25 ms of real time. That allows about 10 s of looper time plus 10 s of real time before it
     * fails with the given label.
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
     * Looks first at what the activity itself started and then at the application's list; either
     * call removes the intent it returns. The next screen is built from that intent, so it
     * receives its extras.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen opened after " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Names ending in .png are written losslessly, which keeps the QR code's edges exact; all
     * other names become quality-95 JPEGs.
     */
    private static String cameraSees(Bitmap picture, String name) throws Exception {
        File file = new File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The tests then expect the camera screen to deliver the picture at this path.
        System.setProperty("scanner.camera.image", file.getPath());
        return file.getPath();
    }

    /**
     * Sends down, a midpoint move, the end move and up, 50 ms apart, all with the same down time.
     * The coordinates are in the view's own pixels.
     */
    private static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void photoCropSaveListsTheDocument() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The suffix 0 matches the type 0 put in the camera intent below; the QR test uses
        // camera_splash_4 for type 4.
        SharedPreferencesHelper.put("camera_splash_0", false);
        UserModeConfig.getInstance().setIsLogin(1);

        // a grey desk with a white page on it
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(100, 120, 500, 700, paint);
        paint.setColor(Color.BLACK);
        // A black bar on the page, like a line of text.
        canvas.drawRect(150, 200, 450, 220, paint);
        cameraSees(photo, "desk.jpg");

        Intent open = new Intent(app, CameraActivity.class).putExtra("type", 0);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        waitFor("the camera tab", () -> camera.findViewById(R.id.iv_take).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.iv_take).performClick();
        // The shot is counted in the shared App.newFileEntities list before the crop screen opens.
        waitFor("the photo", () -> App.newFileEntities.size() == 1);

        CropPreviewActivity preview = follow(camera, CropPreviewActivity.class);
        CropImageView cropView = preview.findViewById(R.id.crop_image_view);
        // Both the detected points and a laid-out width are needed before view coordinates can be
        // computed.
        waitFor("the corners", () -> cropView.getCropPoints() != null && cropView.getWidth() > 0);
        // the document detection finds the page on the desk: the corners start on its corners
        int[][] page = {{100, 120}, {499, 120}, {499, 699}, {100, 699}};
        for (int i = 0; i < 4; i++) {
            assertEquals(page[i][0], cropView.getCropPoints()[i].x, 3);
            assertEquals(page[i][1], cropView.getCropPoints()[i].y, 3);
        }

        Point leftTop = cropView.getCropPoints()[0];
        float x = cropView.getViewPointX(leftTop);
        float y = cropView.getViewPointY(leftTop);
        // View pixels per image pixel, measured across 100 image pixels. If image x 0 and x 100
        // map 50 view pixels apart, scale is 0.5, and a drag of 25 by 30 view pixels moves the
        // corner 50 by 60 image pixels.
        float scale = (cropView.getViewPointX(new Point(100, 0)) - cropView.getViewPointX(new Point(0, 0))) / 100f;
        drag(cropView, x, y, 50 * scale, 60 * scale);
        Point moved = cropView.getCropPoints()[0];
        // The dragged corner must land within 2 image pixels of its start plus (50, 60).
        assertEquals(leftTop.x + 50, moved.x, 2);
        assertEquals(leftTop.y + 60, moved.y, 2);

        preview.findViewById(R.id.btn_next).performClick();
        // the points are set on the save's thread; the next screen opens after it, as the preview finishes
        waitFor("the cropped page", () -> App.newFileEntities.get(0).getIndexPoints() != null && preview.isFinishing());
        CropDetailsActivity details = follow(preview, CropDetailsActivity.class);
        waitFor("the filters", () -> details.getWindow().getDecorView().isShown());
        // the bottom bar leaves room for the page and the filter strip
        assertTrue(details.findViewById(R.id.banner_view).getHeight() > 0);
        RecyclerView filters = details.findViewById(R.id.rv_filter_view);
        assertTrue(filters.getHeight() > 0);
        // several filter thumbnails side by side, not one per screen width
        waitFor("several filters", () -> filters.getChildCount() >= 3 && filters.getChildAt(2).getRight() <= filters.getWidth());
        // retaking the page opens the camera screen, which the user can close again
        RecyclerView bar = details.findViewById(R.id.bottom_view).findViewById(R.id.rl_list);
        // Bar entry 0 is the retake action.
        bar.findViewHolderForAdapterPosition(0).itemView.performClick();
        CameraResetActivity retake = follow(details, CameraResetActivity.class);
        retake.findViewById(R.id.iv_close).performClick();
        assertTrue(retake.isFinishing());

        details.findViewById(R.id.btn_next).performClick();
        // the document row is written before its pages, on the save's own thread
        waitFor("the saved document", () -> !DocHelper.queryDocsInFolder(null).isEmpty()
                && !NewFileEntityOps.reorderDocEntities(DocHelper.queryDocsInFolder(null).get(0).getLocalId()).isEmpty());

        List<DocEntity> docs = DocHelper.queryDocsInFolder(null);
        assertEquals(1, docs.size());
        List<NewFileEntity> pages = NewFileEntityOps.reorderDocEntities(docs.get(0).getLocalId());
        assertEquals(1, pages.size());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the stored image's size without decoding its pixels.
        BitmapFactory.decodeFile(pages.get(0).getFilePath(), bounds);
        // the page is the one found, less the dragged corner: narrower and shorter than 600x800
        assertTrue(bounds.outWidth > 0 && bounds.outWidth < 600);
        // The found page is 400x580 image pixels before the corner is dragged inward, so both
        // sides must come out below the 600x800 picture.
        assertTrue(bounds.outHeight > 0 && bounds.outHeight < 800);

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab_emoji is the tab the test expects to show BrandFragment, the documents list.
        main.findViewById(R.id.tab_emoji).performClick();
        BrandFragment documentsTab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BrandFragment) documentsTab = (BrandFragment) f;
        }
        assertNotNull("the documents tab", documentsTab);
        View tab = documentsTab.getView();
        RecyclerView list = tab.findViewById(R.id.mRecyclerView);
        waitFor("the documents list", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) tab.findViewById(R.id.tv_document_count)).getText().toString().contains("1"));
        // the document's first page as a thumbnail of one fixed size
        View thumb = list.getChildAt(0).findViewById(R.id.iv_bg);
        float dp = thumb.getResources().getDisplayMetrics().density;
        // The thumbnail must be 90x120 dp, within 2 dp.
        assertEquals(90 * dp, thumb.getWidth(), 2 * dp);
        assertEquals(120 * dp, thumb.getHeight(), 2 * dp);
    }

    @Test
    public void albumPageGoesThroughTheFilterScreenAndIsSaved() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SharedPreferencesHelper.put("camera_splash_0", false);
        UserModeConfig.getInstance().setIsLogin(1);
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        String picked = cameraSees(photo, "album.jpg");

        Intent open = new Intent(app, CameraActivity.class).putExtra("type", 0);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        // In the camera tab, the album button becomes visible alongside the shutter.
        waitFor("the camera tab", () -> camera.findViewById(R.id.iv_album).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.iv_album).performClick();
        // the storage notice, then the picker (which takes no tap within 600 ms of the clock's
        // start); it answers with the picked picture
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Confirms every dialog still showing whose tree has a 确定 view, found with
        // ConvertToolsTest.withText.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View confirm = dialog.isShowing() ? ConvertToolsTest.withText(dialog.getWindow().getDecorView(), "确定") : null;
            if (confirm != null) confirm.performClick();
        }
        // receiveResult is given this same started intent, so the answer comes back under the
        // request code the camera used.
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(picked);
        media.setRealPath(picked);
        media.setMimeType("image/jpeg");
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // A picked picture skips the crop preview and goes straight to the filter screen.
        CropDetailsActivity details = follow(camera, CropDetailsActivity.class);
        // The page's points are set off the main thread; saving before they exist is not what this
        // test covers.
        waitFor("the filters", () -> App.newFileEntities.get(0).getIndexPoints() != null);
        details.findViewById(R.id.btn_next).performClick();
        waitFor("the saved page", () -> !DocHelper.queryDocsInFolder(null).isEmpty()
                && !NewFileEntityOps.reorderDocEntities(DocHelper.queryDocsInFolder(null).get(0).getLocalId()).isEmpty());
        NewFileEntity page = NewFileEntityOps.reorderDocEntities(DocHelper.queryDocsInFolder(null).get(0).getLocalId()).get(0);
        assertNotNull(BitmapFactory.decodeFile(page.getFilePath()));
    }

    @Test
    public void withoutTheCameraPermissionThePromptAsksForIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SharedPreferencesHelper.put("camera_splash_0", false);
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class).putExtra("type", 0)).setup();
        CameraActivity camera = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView grant = camera.findViewById(R.id.tv_camera_permissions_btn);
        // The button must have text and a visible rectangle on screen, not merely be VISIBLE.
        assertTrue(grant.getText().length() > 0 && grant.getGlobalVisibleRect(new Rect()));
        grant.performClick();
        // peek leaves the intent in place, so the next line can take it.
        waitFor("the system's question", () -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent ask = shadowOf(camera).getNextStartedActivity();
        // Robolectric records a permission request as an intent with ACTION_REQUEST_PERMISSIONS
        // whose names extra holds the asked permissions.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertEquals(Manifest.permission.CAMERA, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        // the user allows it, and the screen comes back without the prompt
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Pausing and resuming makes the screen check the now-granted permission again and hide
        // the prompt.
        screen.pause().resume();
        assertEquals(View.GONE, camera.findViewById(R.id.rl_permissions_root).getVisibility());
    }

    @Test
    public void qrModeDecodesTheCode() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SharedPreferencesHelper.put("camera_splash_4", false);
        String text = "https://example.org/scanner?page=1";
        // A 400x400 module matrix is turned pixel by pixel into a bitmap, with set modules black
        // and the rest white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap code = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Written as PNG so compression leaves the code's modules intact for decoding.
        cameraSees(code, "qr.png");

        Intent open = new Intent(app, CameraActivity.class).putExtra("type", 4);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        TextView result = camera.findViewById(R.id.tv_scan_title);
        waitFor("the decoded text", () -> text.contentEquals(result.getText()));

        // a URL opens the browser
        camera.findViewById(R.id.tv_state_scan).performClick();
        Intent browser = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(text, browser.getDataString());
    }

    @Test
    public void batchTabNeedsVip() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SharedPreferencesHelper.put("camera_splash_0", false);
        UserModeConfig config = UserModeConfig.getInstance();
        // The config changes live in a singleton, so the finally block below puts them back for
        // later tests.
        config.setIsShowVip("1");
        try {
            Intent open = new Intent(app, CameraActivity.class).putExtra("type", 0);
            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
            waitFor("the camera tab", () -> camera.findViewById(R.id.iv_take).getVisibility() == View.VISIBLE);
            View tabs = camera.findViewById(R.id.mCenterScrollView);

            // a swipe to the batch tab sends a user who is not VIP to the member centre
            swipe(tabs);
            waitFor("the member centre", () -> shadowOf(app).peekNextStartedActivity() != null);
            assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("MemberActivity"));
            // Without VIP, the member centre opens and batch mode stays off.
            assertFalse(CameraActivity.batchMode);

            config.setVipIsValid(1);
            // The strip must first snap back to position 1 before a second swipe can reach the
            // batch tab again.
            waitFor("the document tab again", () -> ((CenterShowHorizontalScrollView) tabs).getCurrentPosition() == 1);
            swipe(tabs);
            waitFor("the batch tab", () -> CameraActivity.batchMode);
        } finally {
            config.setIsShowVip(null);
            config.setVipIsValid(0);
        }
    }

    @Test
    public void batchAndContinuousShotsSaveOneDocumentEach() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SharedPreferencesHelper.put("camera_splash_0", false);
        // A fresh server for this test, published under scanner.backend.
        System.setProperty("scanner.backend", ScannerBackend.start(0));
        UserModeConfig config = UserModeConfig.getInstance();
        config.setIsLogin(1);
        config.setIsShowVip("1");
        config.setVipIsValid(1);
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        cameraSees(photo, "page.jpg");
        try {
            // a VIP user's batch: each shot goes through the crop preview and back, then all are saved
            Intent open = new Intent(app, CameraActivity.class).putExtra("type", 0);
            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
            waitFor("the camera tab", () -> camera.findViewById(R.id.iv_take).getVisibility() == View.VISIBLE);
            swipe(camera.findViewById(R.id.mCenterScrollView));
            waitFor("the batch tab", () -> CameraActivity.batchMode);
            for (int page = 1; page <= 2; page++) {
                // A per-iteration copy, since the lambda below needs an effectively final value.
                int count = page;
                camera.findViewById(R.id.iv_take).performClick();
                waitFor("shot " + page, () -> App.newFileEntities.size() == count);
                // Peeked before follow removes it, so this exact intent can be used later to
                // return the preview's result to the camera.
                Intent crop = shadowOf(camera).peekNextStartedActivity();
                CropPreviewActivity preview = follow(camera, CropPreviewActivity.class);
                waitFor("the corners", () -> ((CropImageView) preview.findViewById(R.id.crop_image_view)).getCropPoints() != null);
                // a person's taps on "next" are further apart than its 500 ms guard against repeats
                Thread.sleep(500);
                preview.findViewById(R.id.btn_next).performClick();
                waitFor("the cropped shot", preview::isFinishing);
                // Returns the preview's result code to the camera under the crop intent, with no
                // data.
                shadowOf(camera).receiveResult(crop, shadowOf(preview).getResultCode(), null);
            }
            // Two shots in batch mode show 2 on the counter.
            assertEquals("2", ((TextView) camera.findViewById(R.id.tv_count)).getText().toString());
            camera.findViewById(R.id.rl_photo_preview_root).performClick();
            CropDetailsActivity details = follow(camera, CropDetailsActivity.class);
            waitFor("the filters", () -> details.getWindow().getDecorView().isShown());
            details.findViewById(R.id.btn_next).performClick();
            // Waits until there is exactly one document and it holds both pages.
            waitFor("the batch document", () -> DocHelper.queryDocsInFolder(null).size() == 1
                    && NewFileEntityOps.reorderDocEntities(DocHelper.queryDocsInFolder(null).get(0).getLocalId()).size() == 2);
            DocEntity batch = DocHelper.queryDocsInFolder(null).get(0);
            assertEquals(2, NewFileEntityOps.reorderDocEntities(batch.getLocalId()).size());

            // continuous shooting, for anyone: shots pile up, the pages screen saves them as one
            // type-15 document, then its full-screen ad closes both screens. Its default name is
            // the batch's to the second, and a same-named document replaces the other, so it
            // starts in the next second.
            Thread.sleep(1000 - System.currentTimeMillis() % 1000);
            config.setVipIsValid(0);
            config.setIsShowAd("1");
            // Called by hand, so the ad setup runs with the newly set config.
            App.getInstance().onUserModeConfigUpdated(); // the ad SDKs start with the config, as at launch
            // Type 15 is continuous shooting; the same intent is reused for the third screen
            // below.
            open = new Intent(app, CameraActivity.class).putExtra("type", 15);
            CameraActivity shooting = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
            waitFor("the shutter", () -> shooting.findViewById(R.id.iv_take).getVisibility() == View.VISIBLE);
            // Expects App.newFileEntities to start again at zero for this screen, since it waits
            // for sizes 1 and 2.
            for (int page = 1; page <= 2; page++) {
                int count = page;
                shooting.findViewById(R.id.iv_take).performClick();
                waitFor("shot " + page, () -> App.newFileEntities.size() == count);
            }
            shooting.findViewById(R.id.rl_continuous_shooting).performClick();
            ContinuousShootingActivity pages = follow(shooting, ContinuousShootingActivity.class);
            assertEquals("2", ((TextView) pages.findViewById(R.id.tv_photo_count)).getText().toString());
            pages.findViewById(R.id.ll_finish).performClick();
            waitFor("the ad closing both screens", () -> pages.isFinishing() && shooting.isFinishing());
            // The full-screen ad is the latest dialog, and its content view's first child must
            // read "Ad".
            ViewGroup ad = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());
            List<DocEntity> docs = DocHelper.queryDocsInFolder(null);
            assertEquals(2, docs.size());
            // Takes whichever of the two documents is not the batch.
            DocEntity continuous = docs.get(0).getLocalId().equals(batch.getLocalId()) ? docs.get(1) : docs.get(0);
            assertEquals(15, (int) continuous.getType());
            assertEquals(2, NewFileEntityOps.reorderDocEntities(continuous.getLocalId()).size());

            // with ads off the save closes both screens at once
            config.setIsShowAd(null);
            CameraActivity again = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
            waitFor("the shutter again", () -> again.findViewById(R.id.iv_take).getVisibility() == View.VISIBLE);
            // Counts from the list's current size rather than assuming it is empty.
            int before = App.newFileEntities.size();
            again.findViewById(R.id.iv_take).performClick();
            waitFor("one more shot", () -> App.newFileEntities.size() == before + 1);
            again.findViewById(R.id.rl_continuous_shooting).performClick();
            ContinuousShootingActivity morePages = follow(again, ContinuousShootingActivity.class);
            morePages.findViewById(R.id.ll_finish).performClick();
            // Checked with no wait, so without ads both screens must be finishing by the time the
            // click returns.
            assertTrue(morePages.isFinishing() && again.isFinishing());
        } finally {
            config.setIsShowVip(null);
            config.setVipIsValid(0);
            config.setIsShowAd(null);
        }
    }

    /**
     * A down at x 300 and an up at x 100 100 ms later, with no moves in between: a 200 px leftward
     * swipe at y 20.
     */
    private static void swipe(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 20, 0));
    }
}
