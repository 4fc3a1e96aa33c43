/*
 * Exercises the document and folder store through DocHelper, FolderHelper and NewFileEntityOps on
 * SQLite under Robolectric. The first test follows one document from creation through a folder
 * rename, a move and a soft delete, and checks every query that should or should not still see it.
 * The second test feeds server answers in a different order than the rows were stored, to show
 * that each one is matched by local id. It then forces two local rows to share a server id, and
 * merging the server list must still add a document with a new id. The pages are tiny files made
 * by page, which writes each page's own name into a .jpg in the cache folder.
 */
package cn.cyroro.scanner;

import androidx.test.core.app.ApplicationProvider;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.dao.AppDatabase;
import app.data.dao.DocHelper;
import app.data.dao.FolderHelper;
import app.data.dao.NewFileEntityOps;
import app.util.FileEntityFactory;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.db.NewFileEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the documents tab rests on, through the helpers as the app calls them, on SQLite
 * under Robolectric: pages kept in order, folders created, renamed and filled, soft deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentStoreTest {

    /**
     * The file only holds the name's bytes, not real image data. FileEntityFactory builds the page
     * entity from its path with 0 as the second argument, and the display name is then set by
     * hand.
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

    @Test
    public void documentsFoldersAndSoftDelete() throws IOException {
        // a document with two pages, as the camera screens save one
        long docId = DocHelper.createDocWithName(0, false, "Receipts", page("page-1"), page("page-2"));
        // A positive id shows that the document row was inserted.
        assertTrue(docId > 0);

        // reorderDocEntities returns the pages in their stored order, here page-1 first.
        List<NewFileEntity> pages = NewFileEntityOps.reorderDocEntities(docId);
        assertEquals(2, pages.size());
        assertEquals("page-1", pages.get(0).getName());
        assertEquals("page-2", pages.get(1).getName());
        for (NewFileEntity p : pages) {
            // the pages were copied into the app's own folder and the copies kept
            assertNotEquals(new File(ApplicationProvider.<Context>getApplicationContext().getCacheDir(), p.getName() + ".jpg").getPath(), p.getFilePath());
            assertTrue(new File(p.getFilePath()).exists());
        }
        DocEntity doc = DocHelper.getDocById(docId);
        assertEquals("Receipts", doc.getName());
        assertEquals(2, doc.getFileCount().intValue());
        // The cover is the first page's copied path, not the original cache file.
        assertEquals(pages.get(0).getFilePath(), doc.getCover());
        // resetFiles drops greenDAO's cached page list, so getFiles reads the pages again from the
        // database.
        doc.resetFiles();
        assertEquals(2, doc.getFiles().size());
        // A null folder means the root level, which holds just this one document at this point.
        assertEquals(1, DocHelper.queryDocsInFolder(null).size());

        // a folder created, then renamed
        FolderEntity folder = new FolderEntity();
        folder.setName("Bills");
        long folderId = FolderHelper.insert(folder);
        assertTrue(folderId > 0);
        folder.setName("Paid bills");
        // The rename must keep the same local id, leave no row under the old name and end with
        // sync type 0.
        FolderHelper.updateFolder(folder, true);
        assertTrue(FolderHelper.queryFoldersByName("Bills").isEmpty());
        List<FolderEntity> renamed = FolderHelper.queryFoldersByName("Paid bills");
        assertEquals(1, renamed.size());
        assertEquals(folderId, renamed.get(0).getLocalId().longValue());
        assertEquals(0, renamed.get(0).getSyncType().intValue());

        // the document moved into it, as the move dialog does
        doc.setFolderLocalId(folderId);
        // saveDocStatus is called with false, the moved document and 2, and afterwards the
        // document is listed in the folder and no longer at the root.
        DocHelper.saveDocStatus(false, doc, 2);
        assertTrue(DocHelper.queryDocsInFolder(null).isEmpty());
        List<DocEntity> inFolder = DocHelper.queryActiveDocsInFolder(folderId);
        assertEquals(1, inFolder.size());
        assertEquals(docId, inFolder.get(0).getLocalId().longValue());
        FolderEntity loaded = FolderHelper.getFolderById(folderId);
        // resetDocList likewise forces the folder's document list to be read again after the move.
        loaded.resetDocList();
        assertEquals(1, loaded.getDocList().size());

        // a soft delete hides the document and its pages but keeps the rows for the sync
        DocHelper.markDocForSync(docId, false);
        assertTrue(DocHelper.queryActiveDocsInFolder(folderId).isEmpty());
        assertTrue(DocHelper.queryDocsInFolder(folderId).isEmpty());
        assertTrue(NewFileEntityOps.listEntitiesByDocId(docId).isEmpty());
        DocEntity deleted = DocHelper.getDocById(docId);
        assertEquals(2, deleted.getStatus().intValue());
        assertEquals(2, deleted.getSyncType().intValue());
        assertEquals(1, DocHelper.queryDocsNeedingSyncInFolder(folderId).size());
    }

    @Test
    public void syncAnswersPairByLocalIdAndMergeSkipsKnownDocuments() throws IOException {
        // The shared database instance is released before these rows are created.
        AppDatabase.getInstance().release();
        long first = DocHelper.createDocWithName(0, false, "First", page("first"));
        long second = DocHelper.createDocWithName(0, false, "Second", page("second"));
        FolderEntity a = new FolderEntity();
        a.setName("A");
        long folderA = FolderHelper.insert(a);
        FolderEntity b = new FolderEntity();
        b.setName("B");
        long folderB = FolderHelper.insert(b);

        // the server answers the upload in another order than the rows were stored
        DocEntity secondDoc = new DocEntity();
        secondDoc.setLocalId(second);
        secondDoc.setServerId(202L);
        DocEntity firstDoc = new DocEntity();
        firstDoc.setLocalId(first);
        firstDoc.setServerId(201L);
        // The answers arrive second-then-first, and each server id still lands on the row with the
        // matching local id.
        DocHelper.updateServerDocs(Arrays.asList(secondDoc, firstDoc));
        assertEquals(201L, DocHelper.getDocById(first).getServerId().longValue());
        assertEquals(202L, DocHelper.getDocById(second).getServerId().longValue());

        FolderEntity folderBAnswer = new FolderEntity();
        folderBAnswer.setLocalId(folderB);
        folderBAnswer.setServerId(302L);
        FolderEntity folderAAnswer = new FolderEntity();
        folderAAnswer.setLocalId(folderA);
        folderAAnswer.setServerId(301L);
        FolderHelper.updateLocalFolders(Arrays.asList(folderBAnswer, folderAAnswer));
        assertEquals(301L, FolderHelper.getFolderById(folderA).getServerId().longValue());
        assertEquals(302L, FolderHelper.getFolderById(folderB).getServerId().longValue());

        NewFileEntity secondPage = new NewFileEntity();
        // Each page's local id is read back from its document, so the answer pairs with the page
        // actually stored.
        secondPage.setLocalId(NewFileEntityOps.reorderDocEntities(second).get(0).getLocalId());
        secondPage.setServerId(402L);
        NewFileEntity firstPage = new NewFileEntity();
        firstPage.setLocalId(NewFileEntityOps.reorderDocEntities(first).get(0).getLocalId());
        firstPage.setServerId(401L);
        NewFileEntityOps.applyServerInfo(Arrays.asList(secondPage, firstPage));
        assertEquals(401L, NewFileEntityOps.reorderDocEntities(first).get(0).getServerId().longValue());
        assertEquals(402L, NewFileEntityOps.reorderDocEntities(second).get(0).getServerId().longValue());

        // two local rows that share one server id: the server's list still brings its new document
        DocEntity copy = DocHelper.getDocById(second);
        copy.setServerId(201L);
        // The duplicate server id is written through the DAO directly, so no helper rule applies
        // while it is set.
        AppDatabase.getInstance().getDaoSession().getDocEntityDao().update(copy);
        DocEntity known = new DocEntity();
        known.setServerId(201L);
        known.setName("First");
        DocEntity fresh = new DocEntity();
        fresh.setServerId(203L);
        fresh.setName("Third");
        // A mutable list is passed in. The check below requires that the new server id 203 ends up
        // in exactly one local document, while the duplicated id 201 is present locally twice.
        DocHelper.mergeServerDocs(new ArrayList<>(Arrays.asList(known, fresh)));
        assertEquals(1, DocHelper.queryDocsByServerId(203L).size());
    }
}
