package cn.cyroro.scanner;

import androidx.test.core.app.ApplicationProvider;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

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
        assertTrue(docId > 0);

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
        assertEquals(pages.get(0).getFilePath(), doc.getCover());
        doc.resetFiles();
        assertEquals(2, doc.getFiles().size());
        assertEquals(1, DocHelper.queryDocsInFolder(null).size());

        // a folder created, then renamed
        FolderEntity folder = new FolderEntity();
        folder.setName("Bills");
        long folderId = FolderHelper.insert(folder);
        assertTrue(folderId > 0);
        folder.setName("Paid bills");
        FolderHelper.updateFolder(folder, true);
        assertTrue(FolderHelper.queryFoldersByName("Bills").isEmpty());
        List<FolderEntity> renamed = FolderHelper.queryFoldersByName("Paid bills");
        assertEquals(1, renamed.size());
        assertEquals(folderId, renamed.get(0).getLocalId().longValue());
        assertEquals(0, renamed.get(0).getSyncType().intValue());

        // the document moved into it, as the move dialog does
        doc.setFolderLocalId(folderId);
        DocHelper.saveDocStatus(false, doc, 2);
        assertTrue(DocHelper.queryDocsInFolder(null).isEmpty());
        List<DocEntity> inFolder = DocHelper.queryActiveDocsInFolder(folderId);
        assertEquals(1, inFolder.size());
        assertEquals(docId, inFolder.get(0).getLocalId().longValue());
        FolderEntity loaded = FolderHelper.getFolderById(folderId);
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
}
