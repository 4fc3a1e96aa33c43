/*
 * Runs the app's file tools end to end under Robolectric by starting FileLoadingActivity with a
 * FileLoadingData extra, then polling the file system for the tool's output. ZIP compress and
 * decompress are checked for a byte-for-byte round trip. PDF merge and watermark run for a guest
 * session set up by loginAsGuest, which starts a backend, logs in, and loads the server config
 * into UserModeConfig. PDF-to-images is driven two ways: by posting the event-8 message straight
 * to ConverterEventReceiver, and by clicking through the converter menu, the storage search and
 * the result dialog. Both paths end in a document filed in the conversion folder. Every wait goes
 * through waitFor, which interleaves main-looper idling with real sleeps.
 */
package cn.cyroro.scanner;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.google.gson.JsonParser;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import scanner.api.ScannerApi;

import app.data.dao.DocHelper;
import app.data.dao.FolderHelper;
import app.util.EventBusUtils;
import backend.ScannerBackend;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.AddFileInfo;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.entity.FileLoadingData;
import cn.cyroro.scanner.http.RetrofitServiceManager;
import cn.cyroro.scanner.ui.converter.ConverterEventReceiver;
import cn.cyroro.scanner.ui.converter.FileConverterActivity;
import cn.cyroro.scanner.ui.converter.PDFConverterImgActivity;
import cn.cyroro.scanner.ui.converter.SearchFileDetailActivity;
import cn.cyroro.scanner.ui.file.FileLoadingActivity;
import cn.cyroro.scanner.viewmodel.ConverterEventLiveData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ZIP compress and decompress through FileLoadingActivity (the libp7zip replacement); PDF merge and
 * watermark through the same screen against the backend stand-in; and a PDF converted to images by
 * the event-8 receiver, filed in the conversion folder; for a guest session.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertToolsTest {

    /**
     * At most 600 rounds of a looper idle plus a 50 ms sleep, so about 30 seconds of real time.
     * The closing assertion re-checks the condition and fails the test if it never held.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Output folder of the compress and decompress tools; run waits until it lists at least one
     * entry.
     */
    private static File successDir() {
        return new File(PathUtils.getInternalAppCachePath() + "/rxscanner_success/");
    }

    /**
     * Builds FileLoadingActivity with the tool type, an empty second argument, the input files and
     * no parameters. It returns the first entry that successDir lists once the folder is
     * non-empty.
     */
    private static File run(String type, List<File> files) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FileLoadingActivity.class);
        intent.putExtra("data", new FileLoadingData(type, "", files, new java.util.HashMap<>()));
        FileLoadingActivity screen = Robolectric.buildActivity(FileLoadingActivity.class, intent).setup().get();
        waitFor(() -> {
            File[] out = successDir().listFiles();
            return out != null && out.length > 0;
        });
        // the result's open and share sit below the action bar, not under it
        int[] open = new int[2];
        // getLocationInWindow fills x and y, and the y value must be at least the action bar's
        // height.
        screen.findViewById(R.id.btn_file_open).getLocationInWindow(open);
        assertTrue(open[1] >= screen.getSupportActionBar().getHeight());
        return successDir().listFiles()[0];
    }

    @Test
    public void zippedFilesComeBackByteForByte() throws Exception {
        // 70,000 bytes from a Random seeded with 7 give the same binary content on every run, next
        // to a short UTF-8 text file.
        File dir = Files.createTempDirectory("zip").toFile();
        byte[] a = new byte[70_000];
        new Random(7).nextBytes(a);
        byte[] b = "second file\n".getBytes("UTF-8");
        File fa = new File(dir, "a.bin");
        File fb = new File(dir, "b.txt");
        Files.write(fa.toPath(), a);
        Files.write(fb.toPath(), b);
        File zip = run("application_compression_to_file", Arrays.asList(fa, fb));
        assertTrue(zip.getName().endsWith(".zip"));
        // The archive is copied out of the success folder before decompressing, so the tool reads
        // an input file that sits outside that folder.
        File copy = new File(dir, "copy.zip");
        Files.copy(zip.toPath(), copy.toPath());
        // The result is used as a directory whose entries keep the original names a.bin and b.txt.
        File out = run("application_decompression_to_file", Arrays.asList(copy));
        assertArrayEquals(a, Files.readAllBytes(new File(out, "a.bin").toPath()));
        assertArrayEquals(b, Files.readAllBytes(new File(out, "b.txt").toPath()));
    }

    /** A guest session on the backend stand-in, with the app's config as the server gives it. */
    private static void loginAsGuest() throws Exception {
        // Every call starts a fresh backend and sets the "scanner.backend" property to its
        // address, so tools run after this call use that server.
        String base = ScannerBackend.start(0);
        System.setProperty("scanner.backend", base);
        Request login = new Request.Builder().url(base + "api/user/loginByUserToken")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            SharedPreferencesHelper.put("scanner_cookie", JsonParser.parseString(response.body().string())
                    .getAsJsonObject().getAsJsonObject("data").get("sessionid").getAsString());
        }
        // blockingFirst waits on the calling thread for the first config answer, so UserModeConfig
        // is filled before any tool starts.
        UserModeConfig.getInstance().setUserModeConfig(RetrofitServiceManager.getInstance()
                .creat(ScannerApi.class).getConfig().blockingFirst().getData());
    }

    /**
     * Writes a PDF with OpenPDF that holds one "page N" paragraph per page. newPage is called
     * before every page but the first, so pages = 3 yields exactly three pages, and closing the
     * document before the stream completes the file.
     */
    private static File pdf(File dir, String name, int pages) throws Exception {
        File pdf = new File(dir, name + ".pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            Document document = new Document();
            PdfWriter.getInstance(document, out);
            document.open();
            for (int i = 1; i <= pages; i++) {
                if (i > 1) document.newPage();
                document.add(new Paragraph("page " + i));
            }
            document.close();
        }
        return pdf;
    }

    /**
     * result works as a name prefix inside its parent folder: the method waits until a file whose
     * name starts with result's name exists, then returns the first such file. For example, new
     * File(dir, "merged_") matches a file named merged_ followed by anything.
     */
    private static File runTool(String type, List<File> files, HashMap<String, String> params, File result) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FileLoadingActivity.class);
        intent.putExtra("data", new FileLoadingData(type, "", files, params));
        Robolectric.buildActivity(FileLoadingActivity.class, intent).setup();
        waitFor(() -> result.getParentFile().listFiles((d, n) -> n.startsWith(result.getName())).length > 0);
        return result.getParentFile().listFiles((d, n) -> n.startsWith(result.getName()))[0];
    }

    @Test
    public void pdfToolsMergeAndWatermark() throws Exception {
        loginAsGuest();
        File dir = Files.createTempDirectory("pdfs").toFile();
        File three = pdf(dir, "three", 3);
        File two = pdf(dir, "two", 2);
        HashMap<String, String> order = new HashMap<>();
        // With "orderProvided" the inputs are merged in list order, three pages then two, which
        // gives the 5 pages asserted below.
        order.put("sortType", "orderProvided");
        File merged = runTool("application_pdf_merge", Arrays.asList(three, two), order, new File(dir, "merged_"));
        assertEquals(5, new PdfReader(merged.getPath()).getNumberOfPages());

        HashMap<String, String> mark = new HashMap<>();
        mark.put("watermarkText", "CONFIDENTIAL");
        mark.put("fontSize", "30");
        mark.put("opacity", "0.5");
        // The watermark output is looked up by the prefix "twosuccess.pdf" inside the same temp
        // folder.
        File marked = runTool("application_pdf_watermark", Arrays.asList(two), mark, new File(dir, "twosuccess.pdf"));
        // Every page of the two-page input must carry the watermark text, which checks both pages
        // rather than only the first.
        PdfTextExtractor text = new PdfTextExtractor(new PdfReader(marked.getPath()));
        for (int i = 1; i <= 2; i++) {
            assertTrue(text.getTextFromPage(i).contains("CONFIDENTIAL"));
        }
    }

    @Test
    public void pdfToImagesLandsInTheConversionFolder() throws Exception {
        loginAsGuest();
        File pdf = pdf(Files.createTempDirectory("conv").toFile(), "three", 3);
        // registerIfAbsent skips registration when the receiver is already registered, since
        // EventBus throws on a second register and earlier tests in the same JVM may have
        // registered it.
        EventBusUtils.registerIfAbsent(ConverterEventReceiver.INSTANCE);
        DocEntity[] result = new DocEntity[1];
        // observeForever needs no lifecycle owner, so the callback fires for any document posted.
        // The one-element array lets the lambda store the value.
        ConverterEventLiveData.Companion.getInstance().getDocLiveData().observeForever(doc -> result[0] = doc);
        AddFileInfo info = new AddFileInfo();
        info.setName("three");
        info.setPath(pdf.getAbsolutePath());
        info.setConverterType("application_pdf_to_img");
        // Event code 8 carrying the AddFileInfo is what starts the conversion in the receiver.
        EventBus.getDefault().post(new EventMessage<>(8, info));
        waitFor(() -> result[0] != null);
        // The converted document's type must be 34, and it must be filed in the folder that
        // getOrCreateConvertFolder returns.
        assertEquals(34, (int) result[0].getType());
        assertEquals(Long.valueOf(FolderHelper.getOrCreateConvertFolder()), result[0].getFolderLocalId());
        // One page entry per PDF page, so the three-page input gives three files, each of which
        // must decode as a bitmap.
        List<NewFileEntity> pages = DocHelper.getDocById(result[0].getLocalId()).getFiles();
        assertEquals(3, pages.size());
        for (NewFileEntity page : pages) {
            assertNotNull(android.graphics.BitmapFactory.decodeFile(page.getFilePath()));
        }
    }

    /**
     * Depth-first search that returns the first view whose text matches exactly, or null when none
     * does; unlike clickText it stops at the first hit.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pdfToImagesThroughTheConverterScreens() throws Exception {
        loginAsGuest();
        EventBusUtils.registerIfAbsent(ConverterEventReceiver.INSTANCE); // as MainActivity does
        Application app = ApplicationProvider.getApplicationContext();
        // Adds a mounted external directory and grants MANAGE_EXTERNAL_STORAGE through the app-ops
        // shadow, so the storage search has a readable card to scan.
        ShadowEnvironment.addExternalDir("storage");
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File sd = new File(SDCardUtils.getSDCardPathByEnvironment());
        sd.mkdirs();
        // The two-page "report.pdf" is written at the card's root, where the search below has to
        // find it.
        pdf(sd, "report", 2);

        // the menu's "PDF to images" entry, then the storage rationale's confirm
        FileConverterActivity menu = Robolectric.buildActivity(FileConverterActivity.class).setup().get();
        // Idling once lays out the menu's nested lists, so getChildAt returns views instead of
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sections = menu.findViewById(R.id.rl_list);
        RecyclerView formats = sections.getChildAt(0).findViewById(R.id.mApplicationList);
        // Child 3 of the first section's format list is the "PDF to images" entry.
        formats.getChildAt(3).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(SearchFileDetailActivity.class.getName(), next.getComponent().getClassName());

        // search the storage for the file, pick it, and open the result
        SearchFileDetailActivity search = Robolectric.buildActivity(SearchFileDetailActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("report");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        // The wait ends only when exactly one file matches "report", so a second match anywhere on
        // the card would keep it waiting until it fails.
        waitFor(() -> found.getAdapter() != null && ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1);
        // This idle lays out the result row before child 0 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        found.getChildAt(0).performClick();
        waitFor(() -> {
            View open = ShadowDialog.getLatestDialog().findViewById(R.id.tv_open);
            return open != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        Intent pages = shadowOf(search).getNextStartedActivity();
        // The next screen may be started from the activity or from the application context, so
        // both shadows are checked.
        if (pages == null) pages = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFConverterImgActivity.class.getName(), pages.getComponent().getClassName());
        // getLongExtra falls back to 0 when "docId" is missing, and that id would then fail to
        // load a document.
        DocEntity doc = DocHelper.getDocById(pages.getLongExtra("docId", 0));
        assertEquals(Long.valueOf(FolderHelper.getOrCreateConvertFolder()), doc.getFolderLocalId());
        assertEquals(2, doc.getFiles().size());
    }
}
