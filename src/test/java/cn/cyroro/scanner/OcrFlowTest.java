/*
 * Drives the recognition screens end to end under Robolectric with native graphics. Each test
 * draws a page image, saves it to the cache directory and makes it the only entry of
 * App.newFileEntities. It then builds a cut screen, waits for its crop corners and taps onward,
 * building each following screen from the intent the previous one started. A local backend is
 * started once for the class, and its base URL is kept in the "scanner.backend" system property;
 * every test first logs in against it and stores the session id. Results are checked on screen, in
 * the document rows read back through DocHelper and NewFileEntityOps, and in the exported
 * spreadsheet read back with POI.
 */
package cn.cyroro.scanner;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import app.util.FileEntityFactory;
import backend.ScannerBackend;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import com.android.library.utils.SharedPreferencesHelper;
import cn.cyroro.scanner.ui.other.CutLiteracyActivity;
import cn.cyroro.scanner.ui.other.LiteracyDetailsActivity;
import cn.cyroro.scanner.ui.other.TranslateActivity;
import cn.cyroro.scanner.ui.other.TranslateDetailsActivity;
import cn.cyroro.scanner.ui.oldphoto.CropPageActivity;
import cn.cyroro.scanner.ui.oldphoto.CropPageResultActivity;
import cn.cyroro.scanner.ui.table.CutTableActivity;
import cn.cyroro.scanner.ui.table.TableDetailActivity;
import cn.cyroro.scanner.ui.vip.MemberActivity;
import cn.cyroro.scanner.ui.vip.PaymentWebActivity;
import cn.cyroro.scanner.widgets.cropImageView.CropImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OCR, translation and table recognition end to end: tesseract behind the Baidu replacement and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrFlowTest {

    /**
     * Runs once for the whole class, so all tests share one backend. The returned URL has paths
     * such as "api/user/loginByUserToken" appended without a separator, so it must end with a
     * slash.
     */
    @BeforeClass
    public static void startBackend() {
        System.setProperty("scanner.backend", ScannerBackend.start(0));
    }

    @Before
    public void login() throws Exception {
        // The login is a plain GET. The session id is read from data.sessionid in the JSON answer;
        // a missing field throws before the test body runs, failing that test.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("scanner.backend") + "api/user/loginByUserToken").openConnection();
        try (InputStream in = c.getInputStream()) {
            String sid = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("sessionid").getAsString();
            // The session id goes into shared preferences and the login flag is set to 1, so every
            // test begins as the same logged-in user.
            SharedPreferencesHelper.put("scanner_cookie", sid);
        }
        UserModeConfig.getInstance().setIsLogin(1);
    }

    /**
     * Each round runs every task queued on the main looper and then checks the condition, so work
     * that background threads post back is handled before each check. It then sleeps 25 ms to let
     * those threads progress. At 1200 rounds that is about 30 seconds of sleep before an
     * AssertionError naming what was awaited.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Waits until the application records a newly started activity, asserts that its class is the
     * expected one, then builds and sets up that activity from that same intent so its extras
     * arrive. getNextStartedActivity consumes the intent, so successive calls see the starts in
     * order.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it consumed, since a plain local
        // could not be assigned inside it.
        waitFor(expected.getSimpleName(), () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** A cut screen takes its tap once its crop view has found the page's corners. */
    private static void cornersFound(Activity screen) throws InterruptedException {
        CropImageView view = screen.findViewById(R.id.mCropImageView);
        // getCropPoints stays null until the view has corners; the poll shares waitFor's 30-second
        // limit.
        waitFor("the corners", () -> view.getCropPoints() != null);
    }

    /** A white page with the lines of text drawn on it, as the camera's page of the given type. */
    private static void photo(int type, String[][] table) throws Exception {
        // The height grows by 110 px per row plus a 120 px margin, so two rows give a 1000×340
        // page and one row gives 1000×230.
        Bitmap page = Bitmap.createBitmap(1000, 120 + 110 * table.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        paint.setStrokeWidth(3);
        for (int r = 0; r < table.length; r++) {
            for (int c = 0; c < table[r].length; c++) {
                // Only rows with more than one cell get ruled boxes, so a list of lines is drawn
                // as plain text and a table as a grid. Row r, column c spans x 40+300c to 340+300c
                // and y 40+110r to 150+110r, so three columns end at x 940, inside the 1000 px
                // width. The text baseline sits at 112+110r inside the box.
                if (table[r].length > 1) {
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRect(40 + c * 300, 40 + r * 110, 340 + c * 300, 150 + r * 110, paint);
                    // The style goes back to FILL so the text itself is drawn solid, not outlined.
                    paint.setStyle(Paint.Style.FILL);
                }
                canvas.drawText(table[r][c], 70 + c * 300, 112 + r * 110, paint);
            }
        }
        // The file name carries the type, so pages of different types never overwrite each other.
        // A second call with the same type replaces the earlier file.
        File file = new File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), "page-" + type + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The list is static and shared by all tests, so it is cleared first; otherwise the screen
        // would also see pages left by an earlier test.
        App.newFileEntities.clear();
        App.newFileEntities.add(FileEntityFactory.createFileEntity(file.getPath(), type));
    }

    /**
     * Returns the first document whose type matches among those queried with a null folder, or
     * null; callers assert on the result.
     */
    private static DocEntity savedDoc(int type) {
        for (DocEntity doc : DocHelper.queryDocsInFolder(null)) {
            if (doc.getType() == type) return doc;
        }
        return null;
    }

    @Test
    public void printedWordsAreRecognisedShownAndSaved() throws Exception {
        // A one-column input, so the page holds two unboxed lines of text.
        photo(1, new String[][]{{"HELLO WORLD"}, {"OPEN THE DOOR"}});
        CutLiteracyActivity cut = Robolectric.buildActivity(CutLiteracyActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), CutLiteracyActivity.class)).setup().get();
        cornersFound(cut);
        cut.findViewById(R.id.btn_next).performClick();
        LiteracyDetailsActivity details = follow(cut, LiteracyDetailsActivity.class);
        String text = ((EditText) details.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains("HELLO WORLD") && text.contains("OPEN THE DOOR"));

        // rightClick is the screen's save action. The document is queried right after it with no
        // waiting, so the row must already exist by the time it returns.
        details.rightClick();
        DocEntity doc = savedDoc(1);
        assertNotNull("a type-1 document", doc);
        // reorderDocEntities gives the document's pages in order; index 0 is the single page
        // photographed here.
        String saved = NewFileEntityOps.reorderDocEntities(doc.getLocalId()).get(0).getOcrResult();
        assertTrue(saved, saved.contains("HELLO WORLD"));
    }

    @Test
    public void translationGoesThroughTheStandInAndIsSaved() throws Exception {
        // Type 3 sends the cut screen on to the translation screens instead of plain recognition.
        photo(3, new String[][]{{"GOOD MORNING"}, {"THANK YOU"}});
        CutLiteracyActivity cut = Robolectric.buildActivity(CutLiteracyActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), CutLiteracyActivity.class)).setup().get();
        cornersFound(cut);
        cut.findViewById(R.id.btn_next).performClick();
        // the recognised words over the page's picture, then on to the translation
        TranslateDetailsActivity details = follow(cut, TranslateDetailsActivity.class);
        // The strip of sample photos must be visible before the test moves on.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_sample_photos).getVisibility());
        details.findViewById(R.id.btn_next).performClick();
        TranslateActivity translate = follow(details, TranslateActivity.class);
        EditText target = translate.findViewById(R.id.edt_target_text);
        // The translation comes back asynchronously, so it is polled. The backend's answer is
        // expected to start with "[en] " followed by the recognised source text.
        waitFor("the translation", () -> target.getText().length() > 0);
        assertTrue(target.getText().toString(), target.getText().toString().startsWith("[en] GOOD MORNING"));

        translate.rightClick();
        assertNotNull("a type-3 document", savedDoc(3));
    }

    @Test
    public void tableBecomesADownloadedSpreadsheet() throws Exception {
        String[][] words = {{"Name", "City", "Price"}, {"Apple", "London", "12"}, {"Orange", "Paris", "30"}};
        photo(14, words);
        // VIP is switched on before the cut screen is built, so the table flow runs as a paying
        // user.
        UserModeConfig.getInstance().setVipIsValid(1);
        CutTableActivity cut = Robolectric.buildActivity(CutTableActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), CutTableActivity.class)).setup().get();
        // Checked right after setup, before corner detection: a zero height would leave the crop
        // view no room to show the page.
        assertTrue("the crop view has room above the bottom bar", cut.findViewById(R.id.mCropImageView).getHeight() > 0);
        cornersFound(cut);
        cut.findViewById(R.id.btn_next).performClick();
        TableDetailActivity detail = follow(cut, TableDetailActivity.class);
        // The table document already exists when the detail screen opens, before any export tap.
        assertNotNull("a type-14 document", savedDoc(14));
        // export downloads the spreadsheet and hands it to a share target
        Application app = ApplicationProvider.getApplicationContext();
        // Robolectric's package manager resolves nothing by default. Registering one activity for
        // ACTION_SEND with the spreadsheet MIME type gives the share step a target.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "share.target";
        target.activityInfo.name = "share.target.Send";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("application/vnd.ms-excel"), target);
        detail.findViewById(R.id.btn_comfirm).performClick();
        Intent[] chooser = new Intent[1];
        waitFor("the download", () -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The started intent is a chooser: its EXTRA_INTENT holds the send intent, whose
        // EXTRA_STREAM is the Uri of the downloaded file.
        Uri shared = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);

        List<List<String>> rows = new ArrayList<>();
        // Reads the first sheet row by row. getLastCellNum is one past the last cell index, so
        // every position up to it is read; absent cells become "", keeping each list aligned with
        // the drawn columns. DataFormatter returns text as shown, so a numeric 12 compares equal
        // to "12".
        try (XSSFWorkbook book = new XSSFWorkbook(app.getContentResolver().openInputStream(shared))) {
            for (Row row : book.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    cells.add(row.getCell(c) == null ? "" : new DataFormatter().formatCellValue(row.getCell(c)));
                }
                rows.add(cells);
            }
        }
        // Exactly the three drawn rows, header included, each equal cell by cell to the words that
        // were drawn.
        assertEquals(3, rows.size());
        for (int r = 0; r < 3; r++) {
            assertEquals(Arrays.asList(words[r]), rows.get(r));
        }
    }

    @Test
    public void oldPhotoRoundTripsAndIsSavedAsType16() throws Exception {
        photo(16, new String[][]{{"1962"}});
        CropPageActivity crop = Robolectric.buildActivity(CropPageActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), CropPageActivity.class)).setup().get();
        cornersFound(crop);
        // The one-click repair button leads straight to the result screen.
        crop.findViewById(R.id.tv_one_click_repair).performClick();
        CropPageResultActivity result = follow(crop, CropPageResultActivity.class);
        NewFileEntity page = App.newFileEntities.get(0);
        // The page's file path is filled in once the repaired image exists; an empty path also
        // counts as not ready.
        waitFor("the repaired photo", () -> page.getFilePath() != null && !page.getFilePath().isEmpty());
        // shown whole at the screen's width, not at its placeholder's size: share and album capture this view
        ImageView shown = result.findViewById(R.id.mImageView);
        waitFor("the photo shown", () -> shown.getDrawable() instanceof BitmapDrawable);
        // The view spans its parent's full width. Its height-to-width ratio must match the
        // 1000×230 page within 0.01: one row gives a height of 120 + 110 = 230.
        assertEquals(((View) shown.getParent()).getWidth(), shown.getWidth());
        assertEquals(230f / 1000, (float) shown.getHeight() / shown.getWidth(), 0.01f);

        result.rightClick();
        DocEntity doc = savedDoc(16);
        assertNotNull("a type-16 document", doc);
        // the pages are written after the document row, on the save's own thread
        waitFor("the saved page", () -> !NewFileEntityOps.reorderDocEntities(doc.getLocalId()).isEmpty());
        // The saved page keeps the drawn 1000×230 size exactly.
        Bitmap saved = BitmapFactory.decodeFile(NewFileEntityOps.reorderDocEntities(doc.getLocalId()).get(0).getFilePath());
        assertEquals(1000, saved.getWidth());
        assertEquals(230, saved.getHeight());
    }

    /**
     * Looks through every dialog Robolectric has seen shown, skips any no longer showing, and
     * returns the first view with the id, or null.
     */
    private static View shownInDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) return view;
        }
        return null;
    }

    @Test
    public void withNoCountLeftAPaidCheckStopsANonVipUser() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The VIP display flag is on and the VIP is invalid, so the user counts as non-VIP. The
        // finally block clears the display flag again so later tests do not inherit it.
        UserModeConfig.getInstance().setIsShowVip("1");
        UserModeConfig.getInstance().setVipIsValid(0);
        try {
            // the one free repair used, the next asks for a count pack, and an unpaid order leaves none
            photo(16, new String[][]{{"1962"}});
            ActivityController<CropPageActivity> controller = Robolectric.buildActivity(CropPageActivity.class,
                    new Intent(app, CropPageActivity.class)).setup();
            CropPageActivity crop = controller.get();
            TextView left = crop.findViewById(R.id.tv_remaining_repair_times);
            // Before any tap, the counter must read the formatted "remaining" string for 1.
            waitFor("one repair left", () -> left.getText().toString().equals(crop.getString(R.string.common_remaining_repair_times, 1)));
            cornersFound(crop);
            crop.findViewById(R.id.tv_one_click_repair).performClick();
            Intent[] next = new Intent[1];
            // The free repair still opens the result screen, after which the counter reads 0.
            waitFor("the repaired photo", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(CropPageResultActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals(crop.getString(R.string.common_remaining_repair_times, 0), left.getText().toString());

            crop.findViewById(R.id.tv_one_click_repair).performClick();
            View[] pack = new View[1];
            // The second repair opens a dialog, recognised by its store list; its confirm button
            // is searched from that dialog's root view.
            waitFor("the count pack dialog", () -> (pack[0] = shownInDialog(R.id.rl_store_list)) != null);
            pack[0].getRootView().findViewById(R.id.btn_confirm).performClick();
            waitFor("the payment page", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(PaymentWebActivity.class.getName(), next[0].getComponent().getClassName());
            // Pausing and resuming the screen stands for returning from the payment page. The
            // order's answer dialog, found by its submit view, must carry the payment-failed
            // title, and the counter stays at 0.
            controller.pause().resume();
            waitFor("the order's answer", () -> shownInDialog(R.id.tv_submit) != null);
            assertEquals(crop.getString(R.string.vip_payment_failed), ((TextView) shownInDialog(R.id.tvTitle)).getText().toString());
            assertEquals(crop.getString(R.string.common_remaining_repair_times, 0), left.getText().toString());

            // no free recognition left: the member page instead of a recognition
            SharedPreferencesHelper.put("function_config", "{\"literacyFreeNum\":0}");
            photo(1, new String[][]{{"HELLO"}});
            CutLiteracyActivity cut = Robolectric.buildActivity(CutLiteracyActivity.class, new Intent(app, CutLiteracyActivity.class)).setup().get();
            cut.findViewById(R.id.btn_next).performClick();
            assertEquals(MemberActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            UserModeConfig.getInstance().setIsShowVip(null);
        }
    }
}
