/*
 * Drives the documents tab end to end under Robolectric. Documents and folders are made directly
 * through DocHelper and FolderHelper, then pushed through the real activities and dialogs, and the
 * results are read back from the database or from the ScannerBackend server. Shared helpers carry
 * the tests. page() writes tiny files whose bytes identify them, and await() polls while draining
 * the main looper. confirmLatestDialog() and invokeAction() replace user taps, and follow() walks
 * the start-up chain by building each activity from the intent the previous one started.
 */
package cn.cyroro.scanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.data.dao.DocHelper;
import app.dialog.BottomListDialog;
import app.data.dao.FolderHelper;
import app.data.dao.NewFileEntityOps;
import app.util.FileEntityFactory;
import backend.ScannerBackend;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.ui.file.DirListActivity;
import cn.cyroro.scanner.ui.file.FileListActivity;
import cn.cyroro.scanner.ui.home.MainActivity;
import cn.cyroro.scanner.ui.home.fragment.BrandFragment;
import cn.cyroro.scanner.ui.other.MergeDocumentActivity;
import cn.cyroro.scanner.ui.search.SearchFileActivity;
import cn.cyroro.scanner.ui.setting.RecycleBinActivity;
import cn.cyroro.scanner.ui.splash.SplashActivity;
import cn.cyroro.scanner.ui.splash.SplashAdActivity;
import cn.cyroro.scanner.ui.splash.SplashVipActivity;
import cn.cyroro.scanner.ui.splash.WelcomeActivity;

import com.android.library.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The documents tab: folders, move, rename, search, delete, merge and the cloud sync,
 * through the screens, on SQLite under Robolectric and against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTabTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once for the class. The base URL that ScannerBackend.start returns is stored in the
        // scanner.backend property, and call() prepends it to every path, so all tests here share
        // one server.
        System.setProperty("scanner.backend", ScannerBackend.start(0));
    }

    /** Each test starts on its own empty database. */
    @Before
    public void freshDatabase() {
        app.data.dao.AppDatabase.getInstance().release();
    }

    /**
     * Writes a cache file whose bytes are just the name's bytes, not image data, so reading a
     * page's file later tells which page it came from. For example, page("a-1") yields a-1.jpg
     * holding the text a-1, which the merge test compares.
     */
    private static NewFileEntity page(String name) throws IOException {
        Context context = ApplicationProvider.getApplicationContext();
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        NewFileEntity entity = FileEntityFactory.createFileEntity(file.getPath(), 0);
        entity.setName(name);
        return entity;
    }

    /**
     * Polls for up to 20 seconds. Each round drains the main looper so posted UI work runs, then
     * asks the supplier and returns its first non-null result, sleeping 20 ms between rounds.
     * Conditions are written as suppliers returning Boolean.TRUE or null, and a timeout fails the
     * test with an AssertionError naming what was awaited.
     */
    private static <T> T await(String what, Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Clicks the confirm view of the newest dialog, then drains the looper so the confirmed action
     * has run before the caller asserts. It assumes the newest dialog has an R.id.confirm view.
     */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void folderMoveRenameSearchDelete() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // One single-page document in the root and one folder, Work. FolderHelper.insert returns
        // the new row id, which is checked positive before it serves as the move target.
        long docId = DocHelper.createDocWithName(0, false, "Invoice", page("invoice-1"));
        FolderEntity folder = new FolderEntity();
        folder.setName("Work");
        long folderId = FolderHelper.insert(folder);
        assertTrue(folderId > 0);

        // move: the target picker lists the folder, a tap and the confirmation move the document
        ArrayList<DocEntity> moving = new ArrayList<>();
        moving.add(DocHelper.getDocById(docId));
        Intent pick = new Intent(context, DirListActivity.class).putParcelableArrayListExtra("entity", moving);
        DirListActivity dirList = Robolectric.buildActivity(DirListActivity.class, pick).setup().get();
        RecyclerView folders = dirList.findViewById(R.id.mRecyclerView);
        // Only Work is listed, so position 0 in onItemClick below is that folder.
        assertEquals(1, folders.getAdapter().getItemCount());
        dirList.onItemClick(null, 0);
        confirmLatestDialog();
        // After the confirmation the picker closes itself, and the document has left the root (the
        // null folder) for folderId.
        assertTrue(dirList.isFinishing());
        assertTrue(DocHelper.queryDocsInFolder(null).isEmpty());
        assertEquals(1, DocHelper.queryDocsInFolder(folderId).size());

        // inside the folder: rename, then delete
        Intent open = new Intent(context, FileListActivity.class).putExtra("entity", FolderHelper.getFolderById(folderId));
        // The controller is kept so that files.get() and the list reference stay on this one
        // screen for both the rename and the later delete.
        ActivityController<FileListActivity> files = Robolectric.buildActivity(FileListActivity.class, open).setup();
        RecyclerView list = files.get().findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        // Opening the action menu on row 0 picks the row that the later invokeAction calls act on,
        // and its dialog must be showing first.
        files.get().onItemAction(null, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the rename label (id 1) of the action dialog
        invokeAction(files.get(), 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edt_content)).setText("Invoice March");
        rename.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The name is read back from the database, which shows the dialog's confirm wrote through
        // rather than only changing the row text.
        assertEquals("Invoice March", DocHelper.getDocById(docId).getName());

        // search finds it by a part of its new name
        SearchFileActivity search = Robolectric.buildActivity(SearchFileActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("March");
        RecyclerView found = search.findViewById(R.id.rv_list);
        // The search reacts to the text change alone, with no submit. One hit means the substring
        // March matched the renamed Invoice March.
        assertEquals(1, found.getAdapter().getItemCount());

        // delete: a soft delete, gone from the folder's list and from search
        invokeAction(files.get(), 0);
        confirmLatestDialog();
        DocEntity deleted = DocHelper.getDocById(docId);
        // The row is kept rather than removed, with status and syncType both 2 and a delete time,
        // so getDocById still finds it. The folder list held from before must still refresh to
        // empty, and searchDocs must skip the row.
        assertEquals(2, deleted.getStatus().intValue());
        assertEquals(2, deleted.getSyncType().intValue());
        assertTrue(deleted.getDeleteTime() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(DocHelper.searchDocs("March").isEmpty());
    }

    /** Picks a label of the screen's action dialog by its id, as a tap on that row does. */
    private static void invokeAction(Activity activity, int id) throws Exception {
        // getDeclaredMethod only sees methods declared on the activity's own class, so the screen
        // passed in must declare onActionSelected itself; setAccessible opens it whatever its
        // access. The label is built from the given id, 0 and an empty string, and the looper is
        // drained so the chosen action's dialog or update is in place on return.
        java.lang.reflect.Method m = activity.getClass().getDeclaredMethod("onActionSelected",
                cn.cyroro.scanner.entity.DialogLabelEntity.class, int.class);
        m.setAccessible(true);
        m.invoke(activity, new cn.cyroro.scanner.entity.DialogLabelEntity(id, 0, ""), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mergingTwoDocumentsKeepsBothPagesInOrder() throws Exception {
        // A has pages a-1 and a-2 and B has b-1, so the merged document should hold three pages
        // reading a-1, a-2, b-1.
        long first = DocHelper.createDocWithName(0, false, "A", page("a-1"), page("a-2"));
        long second = DocHelper.createDocWithName(0, false, "B", page("b-1"));
        MergeDocumentActivity merge = Robolectric.buildActivity(MergeDocumentActivity.class).setup().get();
        RecyclerView list = merge.findViewById(R.id.rv_list);
        // Both root documents are listed. The two onItemAction calls with type 5 pick positions 0
        // and 1 before the merge button is tapped.
        assertEquals(2, list.getAdapter().getItemCount());
        merge.onItemAction(null, 5, 0);
        merge.onItemAction(null, 5, 1);
        merge.findViewById(R.id.tv_merge_photo).performClick();
        assertTrue(merge.isFinishing());

        // The merge adds a third root document instead of replacing A and B. It is taken as the
        // last of the three and must have type 15.
        List<DocEntity> root = DocHelper.queryDocsInFolder(null);
        assertEquals(3, root.size());
        DocEntity merged = root.get(2);
        assertEquals(15, merged.getType().intValue());
        List<NewFileEntity> pages = NewFileEntityOps.reorderDocEntities(merged.getLocalId());
        assertEquals(3, pages.size());
        // Expected contents are gathered from A's pages, then B's, each in reorderDocEntities
        // order, and compared as text with the merged pages at the same index. The last two
        // asserts pin the order itself, so a merge that put B first would fail.
        List<String> expected = new ArrayList<>();
        for (long id : new long[]{first, second}) {
            for (NewFileEntity p : NewFileEntityOps.reorderDocEntities(id)) {
                expected.add(new String(java.nio.file.Files.readAllBytes(new File(p.getFilePath()).toPath())));
            }
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(expected.get(i), new String(java.nio.file.Files.readAllBytes(new File(pages.get(i).getFilePath()).toPath())));
        }
        assertEquals("a-1", expected.get(0));
        assertEquals("b-1", expected.get(2));
    }

    @Test
    public void syncUploadsANewDocumentOnceOnly() throws Exception {
        // A local document with no server id yet. The test then boots the app as a first launch
        // does and drives two syncs.
        long docId = DocHelper.createDocWithName(0, false, "Contract", page("contract-1"));
        // the start as a user goes through it: agreement, guest login, guide, paywall, main screen
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The agreement dialog the splash shows must be accepted before any next screen starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Each follow() waits for the screen's next started intent and builds that activity from
        // it, so the chain fails at the first screen that opens anything else.
        ActivityController<?> c = follow(splash, SplashAdActivity.class);
        c = follow(c, WelcomeActivity.class);
        // Three taps on btn_next step through the guide, each followed by a drain and a pause
        // before the next tap.
        for (int i = 0; i < 3; i++) {
            c.get().findViewById(R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(600);
        }
        c = follow(c, SplashVipActivity.class);
        c.get().findViewById(R.id.tv_cancle).performClick();
        c = follow(c, MainActivity.class);
        MainActivity main = (MainActivity) c.get();
        main.findViewById(R.id.tab_emoji).performClick();
        // After tab_emoji is tapped, a visible BrandFragment must appear; await returns it once it
        // is found among the fragment manager's fragments.
        await("the documents tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof BrandFragment && f.isVisible()) return f;
            }
            return null;
        });

        // no Wi-Fi under Robolectric: on mobile data the sync asks first, and goes on when allowed
        EventBus.getDefault().post(new EventMessage<>(17));
        android.view.View allow = await("the mobile-data question", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d.findViewById(R.id.tv_sync) : null;
        });
        // Before the question is answered nothing has been sent, so the document still lacks a
        // server id.
        assertTrue(DocHelper.getDocById(docId).getServerId() == null);
        allow.performClick();
        // syncType 1 marks the uploaded row. Only then are the server id and the stored
        // syn_version checked, and that version is the baseline the second sync must leave
        // unchanged.
        await("the document synced", () -> DocHelper.getDocById(docId).getSyncType() == 1 ? Boolean.TRUE : null);
        DocEntity synced = DocHelper.getDocById(docId);
        assertTrue(synced.getServerId() != null);
        int version = (int) SharedPreferencesHelper.get("syn_version", 0);
        assertTrue(version > 0);
        // The first run must be over before the second is posted, so that the second is a separate
        // run.
        await("the first sync to end", () -> cn.cyroro.scanner.sync.SyncManager.INSTANCE.isSyncing() ? null : Boolean.TRUE);

        // nothing changed: the second sync, with mobile data allowed in the settings, reads the
        // server and sends nothing, the version stays
        SharedPreferencesHelper.put("network_SYN", true);
        EventBus.getDefault().post(new EventMessage<>(17));
        // The pause lets the second sync begin. Without it, the next await could see isSyncing
        // still false and pass at once.
        Thread.sleep(500);
        await("the second sync to end", () -> cn.cyroro.scanner.sync.SyncManager.INSTANCE.isSyncing() ? null : Boolean.TRUE);
        // An unchanged syn_version and a single root document show that the second run neither
        // re-uploaded nor pulled down a duplicate.
        assertEquals(version, (int) SharedPreferencesHelper.get("syn_version", 0));
        assertEquals(1, DocHelper.queryDocsInFolder(null).size());
    }

    /** A call to the stand-in as the test's own client, with the given session. */
    private static JsonObject call(String path, String sid, String json) throws IOException {
        // Sends a POST with the JSON body to the base URL plus path, adding a sessionid header
        // when one is given, and parses the whole reply as one JSON object. A reply that is not a
        // JSON object fails the test.
        Request.Builder request = new Request.Builder().url(System.getProperty("scanner.backend") + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (sid != null) request.header("sessionid", sid);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Takes the events a screen posts. */
    public static class Events {
        /**
         * Every posted code is kept in arrival order, duplicates included.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> message) {
            codes.add(message.getCode());
        }
    }

    @Test
    public void recycleBinRestoresOneDocumentAndDeletesTheOther() throws Exception {
        // a signed-in user with two documents deleted, as the app's sync sends them
        String sid = call("api/user/loginByUserToken", null, "{}").getAsJsonObject("data").get("sessionid").getAsString();
        // Deletion times sit an hour past whole days: Old was deleted 10 days and an hour ago,
        // Older 3 days and an hour ago, so neither lands on a day boundary.
        long hourAgo = System.currentTimeMillis() - 3600000L;
        call("api/doc/sync", sid, "{\"docs\":[{\"localId\":1,\"name\":\"Old\",\"type\":0,\"createTime\":1,\"status\":2,\"deleteTime\":" + (hourAgo - 10 * 86400000L) + "},"
                + "{\"localId\":2,\"name\":\"Older\",\"type\":0,\"createTime\":1,\"status\":2,\"deleteTime\":" + (hourAgo - 3 * 86400000L) + "}]}");
        // The app gets the same session and a config with isLogin 1, so the bin loads this user's
        // deleted documents from the server.
        SharedPreferencesHelper.put("scanner_cookie", sid);
        UserModeConfig before = UserModeConfig.getInstance();
        before.setUserModeConfig(new Gson().fromJson("{\"isLogin\":1}", UserModeConfig.class));
        Events events = new Events();
        // Registered before the bin opens so that the events its actions post are recorded, and
        // unregistered in finally so later tests don't feed it.
        EventBus.getDefault().register(events);
        try {
            RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
            RecyclerView list = bin.findViewById(R.id.rl_list);
            // The wait is on child views rather than the adapter count, because rows must be laid
            // out before their day labels can be read.
            await("the bin's list", () -> list.getChildCount() == 2 ? Boolean.TRUE : null);
            // the days each has left in the bin, from its deletion time
            assertEquals("27 days left", ((TextView) list.getChildAt(0).findViewById(R.id.tv_surplusDay)).getText().toString());
            assertEquals("20 days left", ((TextView) list.getChildAt(1).findViewById(R.id.tv_surplusDay)).getText().toString());

            // the newest deleted first: restore it (the first label), then delete the other (the second)
            bin.onItemAction(null, RecycleBinActivity.TYPE_DOC, 0);
            ((BottomListDialog) ShadowDialog.getLatestDialog()).onItemClick(null, 0);
            confirmLatestDialog();
            await("the restore", () -> list.getAdapter().getItemCount() == 1 ? Boolean.TRUE : null);
            assertTrue(events.codes.contains(16));
            // With Older restored, Old is now row 0, and menu item 1 deletes it for good.
            bin.onItemAction(null, RecycleBinActivity.TYPE_DOC, 0);
            ((BottomListDialog) ShadowDialog.getLatestDialog()).onItemClick(null, 1);
            confirmLatestDialog();
            await("the delete", () -> list.getAdapter().getItemCount() == 0 ? Boolean.TRUE : null);
        } finally {
            EventBus.getDefault().unregister(events);
            before.setUserModeConfig(before);
        }
        // the server: the restored one is in use again, the other gone, the bin empty
        JsonArray docs = call("api/doc/0", sid, "{}").getAsJsonObject("data").getAsJsonArray("docs");
        assertEquals(1, docs.size());
        assertEquals("Older", docs.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, docs.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(0, call("api/rcb/list/1", sid, "{}").getAsJsonObject("data").getAsJsonArray("docs").size());
    }

    private static ActivityController<?> follow(ActivityController<?> from, Class<? extends Activity> expected) throws InterruptedException {
        // Waits for the next intent the application started, checks that it names the expected
        // class, and sets up that class with the same intent so its extras carry over.
        // getNextStartedActivity consumes the intent, so each one is followed only once.
        Intent next = await(expected.getSimpleName(),
                () -> shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }
}
