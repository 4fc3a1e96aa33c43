/*
 * Robolectric tests that drive the chat, report, language, cache, privacy and consent screens
 * against a local HTTP server started once per class by ScannerBackend. Its root URL lives in a
 * static field and is also published as a system property, so the app's requests and the test's
 * own OkHttp calls reach the same server. The guestSession and get helpers talk to that server
 * directly: the first obtains a session id, and the second reads back what the screens stored.
 * Uploads finish off the main thread, so the tests poll the main looper in bounded loops. Where a
 * test swaps a JVM-wide handler, it restores it afterwards.
 */
package cn.cyroro.scanner;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.melretia.onlinelibrary.Entities.UserChatPhotoEntity;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import backend.ScannerBackend;
import cn.cyroro.scanner.adapter.ReportSettingAdapter;
import cn.cyroro.scanner.http.interceptor.MoreBaseUrlInterceptor;
import cn.cyroro.scanner.ui.other.ReportSettingActivity;
import cn.cyroro.scanner.ui.center.OtherSetActivity;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.ui.setting.MoreSettingActivity;
import cn.cyroro.scanner.ui.webview.CommonH5Actvity;
import app.dialog.BottomListDialog;
import com.hjq.language.MultiLanguages;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab's settings, online chat and report form against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatReportSettingsTest {
    /**
     * Root URL of the server, shared by every test in the class. Request paths are concatenated
     * onto it directly, as in base + "api/user/loginByUserToken".
     */
    private static String base;

    /**
     * Runs once before any test, so every test and every activity it builds sees the same server
     * and the same property value.
     */
    @BeforeClass
    public static void startBackend() {
        base = ScannerBackend.start(0);
        // Publishes the URL under MoreBaseUrlInterceptor.BACKEND_PROPERTY before any activity is
        // built, so app code that reads that property reaches this server.
        System.setProperty(MoreBaseUrlInterceptor.BACKEND_PROPERTY, base);
    }

    /** A guest session straight from the stand-in. */
    private static String guestSession() throws Exception {
        // POSTs an empty JSON object with no session header and reads data.sessionid from the
        // reply. A reply without that field ends in an exception rather than a null return.
        Request request = new Request.Builder().url(base + "api/user/loginByUserToken")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // Try-with-resources closes the response and its body even when parsing throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return answer.getAsJsonObject("data").get("sessionid").getAsString();
        }
    }

    /**
     * Despite its name, this sends a POST with an empty JSON body. The sessionid header selects
     * whose records come back, and only the reply's "data" array is returned.
     */
    private static JsonArray get(String path, String sid) throws Exception {
        Request request = new Request.Builder().url(base + path).header("sessionid", sid)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data");
        }
    }

    @Test
    public void sentTextIsInTheChatListAfterAReload() throws Exception {
        String sid = guestSession();
        // Gives the chat SDK the server root and a header map holding the guest's session id, so
        // its requests are made as that guest.
        ChatManager.getInstance().initSdk(ApplicationProvider.getApplicationContext(), base,
                Collections.singletonMap("sessionid", sid));
        // setup() runs create, start and resume, so the send button is live before it is clicked.
        MessageChatActivity chat = Robolectric.buildActivity(MessageChatActivity.class).setup().get();
        ((EditText) chat.findViewById(com.melretia.onlinelibrary.R.id.et_content)).setText("扫描件打不开");
        chat.findViewById(com.melretia.onlinelibrary.R.id.btn_send).performClick();
        // the send succeeds, the screen reloads page 1 and shows the user's own row
        RecyclerView list = chat.findViewById(com.melretia.onlinelibrary.R.id.rlv_chat_list);
        // Polls for up to 100 rounds, each advancing the main looper 100 ms and then sleeping 20
        // ms of real time. If no UserRequestEntity ever appears, row stays null and the assertion
        // below fails with a NullPointerException.
        UserRequestEntity row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Object item : ((BaseBinderAdapter) list.getAdapter()).getData()) {
                // Keeps the last user row found in the adapter, not the first.
                if (item instanceof UserRequestEntity) row = (UserRequestEntity) item;
            }
            // The real sleep gives the network threads time to answer between looper advances.
            Thread.sleep(20);
        }
        assertEquals("扫描件打不开", row.getContent());

        // a picture from the picker: uploaded, sent as its address, listed as the user's photo after a reload
        File picture = new File(chat.getCacheDir(), "chat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4x4 PNG is enough for a real upload whose bytes can be compared after the round
            // trip.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the picture is handled on a worker thread: an exception there would end the app
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // The previous handler is kept so it can be put back before the assertions run.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Records the first worker-thread exception instead of letting it reach the default
        // handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        LocalMedia media = new LocalMedia();
        // The media entry carries a real path, a MIME type and a size, as a picker result would.
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        media.setSize(picture.length());
        // Hands the picker's result, built with PictureSelector.putIntentResult, straight to the
        // activity without starting any picker screen.
        chat.onActivityResult(188, android.app.Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        UserChatPhotoEntity photo = null;
        for (int i = 0; i < 100 && photo == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Object item : ((BaseBinderAdapter) list.getAdapter()).getData()) {
                // Rows whose time is the literal "local" are skipped, so only a photo row that
                // came back from the server satisfies the loop.
                if (item instanceof UserChatPhotoEntity && !"local".equals(((UserChatPhotoEntity) item).getTime())) {
                    photo = (UserChatPhotoEntity) item;
                }
            }
            Thread.sleep(20);
        }
        // Restored before asserting, so a failed assertion cannot leave the JVM-wide handler
        // replaced for later tests.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertNull(crash.get());
        // The photo's path is fetched as a URL. Its bytes must equal the file's, which shows the
        // upload reached the server unchanged.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(photo.getPath()).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), response.body().bytes());
        }
    }

    @Test
    public void reportFormPostsItsTextAndPicture() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Constructed with the application context and discarded; every later call on the helper
        // is static.
        new SharedPreferencesHelper(app);
        String sid = guestSession();
        // Stores the guest's session id under scanner_cookie. The feedback is later read with the
        // same id, so the check passes only if the form was sent as this guest.
        SharedPreferencesHelper.put("scanner_cookie", sid);
        File picture = new File(app.getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File second = new File(app.getCacheDir(), "report2.png");
        try (FileOutputStream out = new FileOutputStream(second)) {
            // The second picture is 5x5 rather than 4x4, so its bytes differ from the first and
            // the order check below can tell the two apart.
            Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ReportSettingActivity activity = Robolectric.buildActivity(ReportSettingActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_input_text)).setText("盗用了我的扫描文件内容");
        ((TextView) activity.findViewById(R.id.et_input_number)).setText("13800000000");
        // The report screen's picture list. Pictures are inserted at positions 0 and 1, ahead of
        // whatever entry the adapter already holds.
        RecyclerView list = activity.findViewById(R.id.rlv_list);
        // as onActivityResult does with picked pictures: before the placeholder
        ((ReportSettingAdapter) list.getAdapter()).addData(0, picture.getPath());
        ((ReportSettingAdapter) list.getAdapter()).addData(1, second.getPath());
        // the screen lays out the picked picture before the user taps submit
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Submits the form. Sending happens asynchronously, so the stored record is polled for
        // below.
        activity.findViewById(R.id.btn_confirm).performClick();
        JsonObject kept = null;
        // Up to 100 rounds: each runs pending main-looper work, asks the server for this guest's
        // feedback list and takes its first entry, then sleeps 50 ms.
        for (int i = 0; i < 100 && kept == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            JsonArray feedback = get("api/scanner/listUserFeedback", sid);
            kept = feedback.size() > 0 ? feedback.get(0).getAsJsonObject() : null;
            Thread.sleep(50);
        }
        assertEquals("盗用了我的扫描文件内容", kept.get("content").getAsString());
        // The number typed into et_input_number is expected back under the "position" field.
        assertEquals("13800000000", kept.get("position").getAsString());
        // the pictures are kept in the order they were sent
        for (int i = 0; i < 2; i++) {
            // The pictures start at index 1 of "labels". With i = 0 the test reads labels[1] and
            // expects report.png; with i = 1 it reads labels[2] and expects report2.png.
            String url = kept.getAsJsonArray("labels").get(1 + i).getAsString();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertArrayEquals(Files.readAllBytes((i == 0 ? picture : second).toPath()), response.body().bytes());
            }
        }
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given
     * string. It does not stop at the first match, so several equal labels would all be clicked.
     */
    private static void clickText(View view, String text) {
        // contentEquals compares against the CharSequence itself, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void languageRestartsTheHomeAndClearingTheCacheEmptiesIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // outside Chinese the language entry comes first; English (the first label) restarts the home screen
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        // Position 0 on the more-settings screen; the test expects it to be the language entry
        // under the default test locale.
        more.onItemClick(null, 0);
        ((BottomListDialog) ShadowDialog.getLatestDialog()).onItemClick(null, 0);
        // The restart shows up as the next activity started on the application, and it must be
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Locale.ENGLISH, MultiLanguages.getAppLanguage(app));

        // A 2048-byte file in a subfolder of the cache directory, written so that clearing can be
        // observed.
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/page.0");
        // mkdirs creates the subfolder, which does not exist on a fresh test cache.
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        OtherSetActivity other = Robolectric.buildActivity(OtherSetActivity.class).setup().get();
        // Position 0 of OtherSetActivity clears the cache. The check follows without idling the
        // looper, so the deletion has to finish within the click.
        other.onItemClick(null, 0);
        assertFalse(cached.exists());
    }

    @Test
    public void privacyPageClosesWhenItsPageAsks() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.rl_list);
        // the privacy policy is the fourth entry from the end
        more.onItemClick(null, list.getAdapter().getItemCount() - 4);
        Intent page = shadowOf(app).getNextStartedActivity();
        // The H5 screen is built from the intent the settings screen started, so it receives that
        // intent's extras.
        CommonH5Actvity h5 = Robolectric.buildActivity(CommonH5Actvity.class, page).setup().get();
        // The object registered as the "android" JavaScript interface is cast to the activity
        // class, so the activity itself serves as the bridge.
        CommonH5Actvity bridge = (CommonH5Actvity) shadowOf((WebView) h5.findViewById(R.id.mWebView)).getJavascriptInterface("android");
        // the page's close call comes in on the WebView's bridge thread
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Calls goClose on a thread other than the main one, as a page's script call would arrive,
        // and records anything it throws.
        Thread js = new Thread(bridge::goClose);
        js.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        js.start();
        js.join();
        // Runs whatever goClose posted to the main thread before the finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure.get());
        assertTrue(h5.isFinishing());
    }

    @Test
    public void revokingConsentClearsTheStoredAgreement() {
        new SharedPreferencesHelper(ApplicationProvider.getApplicationContext());
        SharedPreferencesHelper.put("agreement", true);
        MoreSettingActivity activity = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_list);
        // "撤销同意隐私政策" is the last entry
        activity.onItemClick(null, list.getAdapter().getItemCount() - 1);
        // The first dialog's 确定 must open a second, different dialog before the final
        // confirmation.
        Dialog first = ShadowDialog.getLatestDialog();
        clickText(first.getWindow().getDecorView(), "确定");
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first);
        SecurityManager previous = System.getSecurityManager();
        // This SecurityManager allows every permission, including the later call that restores the
        // previous manager. Only checkExit throws, which turns System.exit into a
        // SecurityException that the test can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // Set to true only if confirming the second dialog reached System.exit.
        boolean exited = false;
        try {
            clickText(second.getWindow().getDecorView(), "确定");
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // Restored in finally, so later tests run under the previous manager whether or not
            // the exit happened.
            System.setSecurityManager(previous);
        }
        assertTrue(exited);
        // After the exit attempt, the stored agreement flag no longer reads true.
        assertFalse(SharedPreferencesHelper.getBoolean("agreement"));
    }
}
