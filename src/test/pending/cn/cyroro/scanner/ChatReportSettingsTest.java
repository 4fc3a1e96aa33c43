package cn.cyroro.scanner;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.library.utils.SharedPreferencesHelper;
import com.blankj.utilcode.util.Utils;
import com.daldero.library.net.entity.base.ApiEncryptPageResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melretia.onlinelibrary.Entities.ChatEntity;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Collections;
import java.util.List;

import backend.ScannerBackend;
import cn.cyroro.scanner.adapter.ReportSettingAdapter;
import cn.cyroro.scanner.http.interceptor.MoreBaseUrlInterceptor;
import cn.cyroro.scanner.ui.other.ReportSettingActivity;
import cn.cyroro.scanner.ui.setting.MoreSettingActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.param.RxHttp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab's settings, online chat and report form against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatReportSettingsTest {
    private static String base;

    @BeforeClass
    public static void startBackend() {
        base = ScannerBackend.start(0);
        System.setProperty(MoreBaseUrlInterceptor.BACKEND_PROPERTY, base);
    }

    /** A guest session straight from the stand-in. */
    private static String guestSession() throws Exception {
        Request request = new Request.Builder().url(base + "api/user/loginByUserToken")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return answer.getAsJsonObject("data").get("sessionid").getAsString();
        }
    }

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
        // the chat screen on top: EncryptJsonParam asks blankj's Utils for the top activity
        Utils.init(ApplicationProvider.getApplicationContext());
        Robolectric.buildActivity(android.app.Activity.class).setup();
        ChatManager.getInstance().initSdk(ApplicationProvider.getApplicationContext(), base,
                Collections.singletonMap("sessionid", sid));
        // what MessageChatActivity.sendData and getChats send
        RxHttp.postEncryptJson("api/customer/userSendMsg").add("type", 2).add("content", "扫描件打不开")
                .asEncryptResponse(String.class).blockingFirst();
        ApiEncryptPageResponse<ChatEntity> page = RxHttp.postEncryptJson("api/customer/getUserChatList")
                .add("page", 1).asEncryptPageResponse(ChatEntity.class).blockingFirst();
        List<ChatEntity> rows = page.getEncryptData();
        ChatEntity last = rows.get(rows.size() - 1);
        assertEquals("扫描件打不开", last.getContent());
        assertEquals(1, last.getUserType());
        assertEquals(1, last.getContentType());
        assertEquals(1, page.getPageInfo().getTotalPages());
    }

    @Test
    public void reportFormPostsItsTextAndPicture() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        new SharedPreferencesHelper(app);
        String sid = guestSession();
        SharedPreferencesHelper.put("scanner_cookie", sid);
        File picture = new File(app.getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ReportSettingActivity activity = Robolectric.buildActivity(ReportSettingActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_input_text)).setText("盗用了我的扫描文件内容");
        ((TextView) activity.findViewById(R.id.et_input_number)).setText("13800000000");
        RecyclerView list = activity.findViewById(R.id.rlv_list);
        // as onActivityResult does with a picked picture: before the placeholder
        ((ReportSettingAdapter) list.getAdapter()).addData(0, picture.getPath());
        activity.findViewById(R.id.btn_confirm).performClick();
        JsonObject kept = null;
        for (int i = 0; i < 100 && kept == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            JsonArray feedback = get("api/scanner/listUserFeedback", sid);
            kept = feedback.size() > 0 ? feedback.get(0).getAsJsonObject() : null;
            Thread.sleep(50);
        }
        assertEquals("盗用了我的扫描文件内容", kept.get("content").getAsString());
        assertEquals("13800000000", kept.get("position").getAsString());
        String url = kept.getAsJsonArray("labels").get(1).getAsString();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), response.body().bytes());
        }
    }

    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void revokingConsentClearsTheStoredAgreement() {
        new SharedPreferencesHelper(ApplicationProvider.getApplicationContext());
        SharedPreferencesHelper.put("agreement", true);
        MoreSettingActivity activity = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_list);
        // "撤销同意隐私政策" is the last entry
        activity.onItemClick(null, list.getAdapter().getItemCount() - 1);
        Dialog first = ShadowDialog.getLatestDialog();
        clickText(first.getWindow().getDecorView(), "确定");
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first);
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        boolean exited = false;
        try {
            clickText(second.getWindow().getDecorView(), "确定");
        } catch (SecurityException e) {
            exited = true;
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(exited);
        assertFalse(SharedPreferencesHelper.getBoolean("agreement"));
    }
}
