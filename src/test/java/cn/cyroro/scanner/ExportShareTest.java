/*
 * Robolectric tests with native graphics, so bitmaps hold real pixels; they drive a document
 * through the export and share screens. Each test first calls session, which starts a fresh
 * ScannerBackend, logs in a guest, optionally pays an order and loads the server config into
 * UserModeConfig. Documents are built from solid red and blue JPEG pages so that later pixel
 * checks can tell the pages apart. Shared output is read back through the ContentResolver from the
 * FileProvider URI in the chooser's intent, then checked with PdfReader, BitmapFactory or
 * ZipInputStream. Screens left in select mode are destroyed at the end of their test.
 */
package cn.cyroro.scanner;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.google.gson.JsonParser;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.data.dao.DocHelper;
import app.data.dao.NewFileEntityOps;
import app.util.FileEntityFactory;
import backend.ScannerBackend;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.http.RetrofitServiceManager;
import cn.cyroro.scanner.ui.other.DocsDetailsActivity;
import cn.cyroro.scanner.ui.other.PuzzleActivity;
import cn.cyroro.scanner.ui.pdf.PDFPreviewActivity;
import cn.cyroro.scanner.ui.pdf.PDFPreviewPageSizeActivity;
import cn.cyroro.scanner.ui.vip.MemberActivity;
import scanner.api.ScannerApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's document exported to PDF through the app's screens: the page size chosen in
 * PDFPreviewPageSizeActivity, then the detail screen's "create PDF", the preview, and its share,
 * which hands a FileProvider URI to the chooser; and the share's membership check for a guest
 * whose server config shows the VIP offer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportShareTest {

    /**
     * Writes a 300x400 JPEG at quality 90 filled with one colour to the cache directory and wraps
     * its path with FileEntityFactory, passing 0 as the second argument.
     */
    private static NewFileEntity page(Application app, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return FileEntityFactory.createFileEntity(file.getPath(), 0);
    }

    /**
     * Lays the list out first. Without a layout, findViewHolderForAdapterPosition returns null and
     * performClick fails with a NullPointerException.
     */
    private static void click(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Runs pending main-thread work, then forces a pass at 1080x1920. The raw ints serve as
     * MeasureSpecs whose mode bits are zero, so each dimension is measured UNSPECIFIED with 1080
     * and 1920 as the hints.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    /** A guest session on the backend stand-in, a member once its order is marked paid, with the config the server gives. */
    private static void session(boolean member) throws Exception {
        // Each call starts a new server and repoints the scanner.backend property at it, so a test
        // never depends on an earlier test's orders or sessions.
        String base = ScannerBackend.start(0);
        System.setProperty("scanner.backend", base);
        Request login = new Request.Builder().url(base + "api/user/loginByUserToken")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            // The session id from the login reply is stored under scanner_cookie for the app's
            // later requests.
            SharedPreferencesHelper.put("scanner_cookie", JsonParser.parseString(response.body().string())
                    .getAsJsonObject().getAsJsonObject("data").get("sessionid").getAsString());
        }
        // Uses the app's own Retrofit service, so the order and config calls go through the same
        // client the screens use.
        ScannerApi api = RetrofitServiceManager.getInstance().creat(ScannerApi.class);
        if (member) {
            HashMap<String, Object> plan = new HashMap<>();
            plan.put("payPriceId", "1");
            // Creates an order for price id "1" and has the server mark it paid. blockingFirst
            // waits for each reply, and the assertion fails if the order could not be marked.
            assertTrue(ScannerBackend.markOrderPaid(api.createOrder(plan).blockingFirst().getData().getOrderNo()));
        }
        // Fetched after any payment, so the config reflects the membership the test asked for.
        UserModeConfig.getInstance().setUserModeConfig(api.getConfig().blockingFirst().getData());
    }

    @Test
    public void twoPageDocumentExportsToPdfOfTheChosenPageSize() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        session(true);
        long docId = DocHelper.createDocWithName(0, false, "Invoice",
                page(app, "p1", Color.RED), page(app, "p2", Color.BLUE));

        // A5 chosen in the page-size screen, kept when the user goes back
        PDFPreviewPageSizeActivity sizes = Robolectric.buildActivity(PDFPreviewPageSizeActivity.class).setup().get();
        // Position 2 in the page-size list. The end of the test expects A5 pages, so this is the
        // entry chosen.
        click(sizes.findViewById(R.id.rlv_list), 2);
        sizes.findViewById(R.id.layout_left).performClick();
        // leaving the screen again without a tap keeps the size chosen before
        Robolectric.buildActivity(PDFPreviewPageSizeActivity.class).setup().get().findViewById(R.id.layout_left).performClick();

        Intent open = new Intent(app, DocsDetailsActivity.class).putExtra("docEntity", DocHelper.getDocById(docId));
        DocsDetailsActivity details = Robolectric.buildActivity(DocsDetailsActivity.class, open).setup().get();
        assertTrue("the page grid has room above the bottom bar", details.findViewById(R.id.rr_recyclerview).getHeight() > 0);
        // each page is a thumbnail as wide as its cell, at one fixed height
        View cell = ((RecyclerView) details.findViewById(R.id.rr_recyclerview)).getChildAt(0);
        View thumb = cell.findViewById(R.id.iv_photo);
        assertEquals(cell.getWidth(), thumb.getWidth());
        // The thumbnail height must be 240 dp converted with the display density, within 2 px.
        assertEquals(240 * thumb.getResources().getDisplayMetrics().density, thumb.getHeight(), 2f);
        // Entry 3 of the detail screen's bottom bar must start PDFPreviewActivity.
        click(details.findViewById(R.id.bottom_view).findViewById(R.id.rl_list), 3);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFPreviewActivity.class.getName(), preview.getComponent().getClassName());

        PDFPreviewActivity pdf = Robolectric.buildActivity(PDFPreviewActivity.class, preview).setup().get();
        pdf.findViewById(R.id.ll_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the PDF's URI sits in that
        // inner intent's EXTRA_STREAM.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("cn.cyroro.scanner.fileprovider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            PdfReader reader = new PdfReader(in);
            // PdfReader numbers pages from 1. Both pages must match A5 within 1 point in width and
            // height.
            assertEquals(2, reader.getNumberOfPages());
            for (int i = 1; i <= 2; i++) {
                Rectangle size = reader.getPageSize(i);
                assertEquals(PageSize.A5.getWidth(), size.getWidth(), 1f);
                assertEquals(PageSize.A5.getHeight(), size.getHeight(), 1f);
            }
        }
    }

    @Test
    public void shareSendsAGuestWithoutMembershipToTheMemberPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        session(false);

        // The preview is opened directly with one page in the "data" extra, skipping the detail
        // screen.
        Intent preview = new Intent(app, PDFPreviewActivity.class).putParcelableArrayListExtra("data",
                new ArrayList<>(Collections.singletonList(page(app, "p1", Color.RED))));
        PDFPreviewActivity pdf = Robolectric.buildActivity(PDFPreviewActivity.class, preview).setup().get();
        pdf.findViewById(R.id.ll_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MemberActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Nothing is started after MemberActivity, so a guest without membership gets no chooser.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An app that takes shared images, so the share's resolve check finds one; returns the chooser the share starts. */
    private static Intent sharedImages(Application app) throws Exception {
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.gallery";
        target.activityInfo.name = "com.example.gallery.Share";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*"), target);
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the inner send intent, not the chooser, so callers read EXTRA_STREAM from it
        // directly.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Bitmap image(Application app, Uri uri) throws Exception {
        // Every shared file must come through the app's FileProvider authority.
        assertEquals("cn.cyroro.scanner.fileprovider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void longImageIsAsTallAsThePagesTogether() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        session(true);
        long docId = DocHelper.createDocWithName(0, false, "Long",
                page(app, "p1", Color.RED), page(app, "p2", Color.BLUE));
        Intent open = new Intent(app, DocsDetailsActivity.class).putExtra("docEntity", DocHelper.getDocById(docId));
        DocsDetailsActivity details = Robolectric.buildActivity(DocsDetailsActivity.class, open).setup().get();
        // Entry 2 of the bottom bar opens a dialog, and entry 3 of that dialog's list produces the
        // long image.
        click(details.findViewById(R.id.bottom_view).findViewById(R.id.rl_list), 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rlv_list), 3);

        ArrayList<Uri> uris = sharedImages(app).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        Bitmap picture = image(app, uris.get(0));
        assertEquals(300, picture.getWidth());
        // Two 300x400 pages stacked vertically give 300 wide and 400 + 400 = 800 tall.
        assertEquals(800, picture.getHeight());
        // The point at y 200 lies in the top page and y 600 in the bottom one. The loose
        // thresholds allow for JPEG colour drift while still telling red from blue.
        assertTrue(Color.red(picture.getPixel(150, 200)) > 200 && Color.blue(picture.getPixel(150, 200)) < 60);
        assertTrue(Color.blue(picture.getPixel(150, 600)) > 200 && Color.red(picture.getPixel(150, 600)) < 60);
    }

    @Test
    public void documentIsZippedSavedToTheGalleryRenamedAndDeleted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        session(true);
        long docId = DocHelper.createDocWithName(0, false, "Zip",
                page(app, "p1", Color.RED), page(app, "p2", Color.BLUE));
        Intent open = new Intent(app, DocsDetailsActivity.class).putExtra("docEntity", DocHelper.getDocById(docId));
        ActivityController<DocsDetailsActivity> screen = Robolectric.buildActivity(DocsDetailsActivity.class, open).setup();
        DocsDetailsActivity details = screen.get();
        click(details.findViewById(R.id.bottom_view).findViewById(R.id.rl_list), 2);
        // Entry 1 of the same dialog produces the zip instead.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rlv_list), 1);

        Uri zip = sharedImages(app).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("cn.cyroro.scanner.fileprovider", zip.getAuthority());
        int pdfs = 0;
        try (ZipInputStream in = new ZipInputStream(app.getContentResolver().openInputStream(zip))) {
            // The loop's update clause counts one entry per step. readAllBytes reads only the
            // current entry, and each entry must be a one-page PDF.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry(), pdfs++) {
                assertEquals(1, new PdfReader(in.readAllBytes()).getNumberOfPages());
            }
        }
        // Two pages give two single-page PDFs.
        assertEquals(2, pdfs);

        // the first page saved to the gallery: pick it, confirm, and the save resets the selection when done
        click(details.findViewById(R.id.bottom_view).findViewById(R.id.rl_list), 0);
        click(details.findViewById(R.id.rr_recyclerview), 0);
        details.findViewById(R.id.btn_comfirm).performClick();
        // The save finishes off the main thread. Its completion is observed as the confirm button
        // leaving the VISIBLE state, polled for up to 200 rounds of 50 ms.
        for (int i = 0; i < 200 && details.findViewById(R.id.btn_comfirm).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowContentResolver gallery = shadowOf(app.getContentResolver());
        // Exactly one gallery insert is recorded, and it is a JPEG.
        assertEquals(1, gallery.getInsertStatements().size());
        assertEquals("image/jpeg", gallery.getInsertStatements().get(0).getContentValues().getAsString("mime_type"));

        details.findViewById(R.id.rl_title).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_content)).setText("Zip renamed");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The rename is read straight from the database with no wait, so it must be stored within
        // the dialog's confirm click.
        assertEquals("Zip renamed", DocHelper.getDocById(docId).getName());

        // The three title-bar taps and the dialog confirm lead to the delete; the test relies on
        // this exact sequence.
        details.findViewById(R.id.tv_right).performClick();
        details.findViewById(R.id.tv_right_2).performClick();
        details.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The document row is still returned by getDocById afterwards, now with status 2, rather
        // than being removed.
        assertEquals(2, (int) DocHelper.getDocById(docId).getStatus());
        assertTrue(details.isFinishing());
        screen.pause().stop().destroy(); // leaves the screen's static select mode
    }

    @Test
    public void aPageDraggedInSelectModeKeepsItsNewPlace() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        session(true);
        long docId = DocHelper.createDocWithName(0, false, "Drag",
                page(app, "p1", Color.RED), page(app, "p2", Color.BLUE));
        // Records the second page's local id before the drag, to compare with the first position
        // afterwards.
        Long second = NewFileEntityOps.reorderDocEntities(docId).get(1).getLocalId();
        Intent open = new Intent(app, DocsDetailsActivity.class).putExtra("docEntity", DocHelper.getDocById(docId));
        ActivityController<DocsDetailsActivity> screen = Robolectric.buildActivity(DocsDetailsActivity.class, open).setup();
        // Bar entry 0 turns on select mode, in which the grid accepts drags.
        click(screen.get().findViewById(R.id.bottom_view).findViewById(R.id.rl_list), 0);
        // the first page is dragged onto the second and dropped there
        RecyclerView grid = screen.get().findViewById(R.id.rr_recyclerview);
        layOut(grid);
        // The draggable module's start, move and end callbacks are called directly instead of
        // sending touch gestures.
        BaseDraggableModule drag = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getDraggableModule();
        RecyclerView.ViewHolder moved = grid.findViewHolderForAdapterPosition(0);
        drag.onItemDragStart(moved);
        drag.onItemDragMoving(moved, grid.findViewHolderForAdapterPosition(1));
        drag.onItemDragEnd(moved);
        // After the drop, the page that was second comes first in the stored order, so the move
        // was written to the database.
        assertEquals(second, NewFileEntityOps.reorderDocEntities(docId).get(0).getLocalId());
        screen.pause().stop().destroy();
    }

    /**
     * True only when every visible cell shows a BitmapDrawable and there are exactly two cells. An
     * empty list returns false at the count check.
     */
    private static boolean loaded(RecyclerView cells) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (!(((ImageView) cells.getChildAt(i).findViewById(R.id.iv_photo)).getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
        }
        return cells.getChildCount() == 2;
    }

    @Test
    public void puzzleWritesOneImageHoldingBothPages() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        session(true);
        Intent open = new Intent(app, PuzzleActivity.class).putParcelableArrayListExtra("data",
                new ArrayList<>(Arrays.asList(page(app, "p1", Color.RED), page(app, "p2", Color.BLUE))));
        PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, open).setup().get();
        RecyclerView cells = puzzle.findViewById(R.id.ll_page_root).findViewById(R.id.rv_list);
        // Waits up to 200 rounds of 50 ms for both page images to load before exporting.
        for (int i = 0; i < 200 && !loaded(cells); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        puzzle.findViewById(R.id.btn_export).performClick();

        ArrayList<Uri> uris = sharedImages(app).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        Bitmap sheet = image(app, uris.get(0));
        boolean red = false;
        boolean blue = false;
        // Samples the middle column every 4 pixels. Both a red-dominant and a blue-dominant pixel
        // must be found somewhere down the sheet.
        for (int y = 0; y < sheet.getHeight(); y += 4) {
            int c = sheet.getPixel(sheet.getWidth() / 2, y);
            red |= Color.red(c) > 200 && Color.blue(c) < 60;
            blue |= Color.blue(c) > 200 && Color.red(c) < 60;
        }
        assertTrue(red && blue);
        assertEquals(Color.WHITE, sheet.getPixel(0, 0)); // the sheet around the pages is white, not black
    }
}
