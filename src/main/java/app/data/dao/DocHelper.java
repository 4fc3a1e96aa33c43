/*
 * Keeps the local document table in step with its file records, its folder and the server, all
 * through the DAO session held by AppDatabase. Creation goes through createDoc, which the
 * name-only and file-only variants delegate to. It saves the document, hands the files to
 * NewFileEntityOps, then saves again with the first file as cover. Server sync runs in two
 * directions: mergeServerDocs folds downloaded rows in by server id, while updateServerDocs stamps
 * server ids onto uploaded rows by local id and then has refreshFolderStatus recompute the parent
 * folder. Folder-side writes go through FolderHelper, and most mutations post EventMessage(16) on
 * EventBus.
 */
package app.data.dao;

import android.text.TextUtils;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.DocEntityDao;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.EventMessage;

import com.android.library.utils.BeanUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 文档（DocEntity）相关辅助类。
 * 提供文档的"插入、更新、删除、查询"等常用操作，
 * 并包含一些和文件夹联动、设置文件数量的逻辑。
 */
public class DocHelper {

    /**
     * 物理删除指定 ID 的文档（以及其下属文件记录）
     */
    public static void deleteDoc(long docId, boolean updateWidget) {
        String startMessage = "删除" + docId + "的文档开始";
        // load returns null when no row has this id, so the getFiles call below would throw; the
        // finally block still runs before the exception leaves.
        DocEntity docEntity = AppDatabase.getInstance().getDaoSession().getDocEntityDao().load(docId);
        try {
            // 删除所有图片文件记录
            if(docEntity.getFiles()!=null) {
                // File rows go first, batched in one transaction by deleteInTx, then the document
                // row itself.
                AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().deleteInTx(docEntity.getFiles());
            }
            // 删除文档数据库记录
            AppDatabase.getInstance().getDaoSession().getDocEntityDao().delete(docEntity);
        } finally {
            String endMessage = "删除" + docId + "的文档完成";
            // 发送刷新事件
            if(updateWidget){
                // Posted from finally, so listeners are notified even when one of the deletes
                // above threw.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
            }
        }
    }

    /**
     * 删除所有同步类型为 1 或 2 的文档记录
     */
    public static void clearSyncedDocs() {
        // Bulk delete in SQL; executeDeleteWithoutDetachingEntities leaves already loaded
        // DocEntity objects in the session cache, so a later load can still return them. File
        // records of these documents are not touched.
        AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.SyncType.in(1, 2))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 将指定 ID 的文档及其下所有文件的状态和同步类型置为 2，并更新时间戳
     */
    public static void markDocForSync(long docId, boolean updateWidget) {
        // One timestamp is shared by the document and all of its files, so they carry identical
        // update and delete times.
        long currentTime = System.currentTimeMillis();
        // 1. 重置文档状态
        DocEntity docEntity = AppDatabase.getInstance().getDaoSession().getDocEntityDao().load(docId);
        docEntity.setStatus(2);
        docEntity.setSyncType(2);
        docEntity.setUpdateTime(currentTime);
        docEntity.setDeleteTime(currentTime);
        // 2. 重置该文档下所有文件的状态
        List<NewFileEntity> files = docEntity.getFiles();
        // getFiles is greenDAO's lazily loaded to-many list; the loop changes those cached objects
        // and updateInTx writes them in one transaction.
        for (NewFileEntity file : files) {
            file.setStatus(2);
            file.setSyncType(2);
            file.setUpdateTime(currentTime);
            file.setDeleteTime(currentTime);
        }
        AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(files);
        // Files are written before the document; then the owning folder is set to sync type 0,
        // which queryFoldersNeedingSync selects.
        AppDatabase.getInstance().getDaoSession().getDocEntityDao().update(docEntity);
        // 3. 刷新文件夹状态
        FolderHelper.setFolderStatus(docEntity.getFolderLocalId(), 0);

        // 发送刷新事件
        if(updateWidget){
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
        }
    }

    /**
     * 创建新文档，可同时传入多个文件
     */
    public static long createDoc(Integer docType, boolean updateWidget, String name,
                                 String ownerUserId, long comeFromFolderId, NewFileEntity... files) {
        // An empty varargs array yields -1 without touching the database or folder state; files[0]
        // is read later, so at least one file is required.
        if (files.length == 0) {
            return -1;
        }

        try {
            // 1. 创建文档记录
            DocEntity docEntity = new DocEntity();

            // 设置标题和时间
            long currentTime = System.currentTimeMillis();
            // A null or empty name becomes the type name, an underscore and the creation time in
            // the pattern yyyy/MM/dd HH:mm:ss.
            String docName = TextUtils.isEmpty(name) ?
                    App.getInstance().getTypeName(docType) + "_" + DateUtils.formatDate(currentTime, "yyyy/MM/dd HH:mm:ss") :
                    name;
            docEntity.setName(docName);
            docEntity.setCreateTime(currentTime);
            docEntity.setUpdateTime(currentTime);

            // 设置所属文件夹
            if (comeFromFolderId != -1) {
                docEntity.setFolderLocalId(comeFromFolderId);
                docEntity.setSyncType(3);
                docEntity.setUserId(ownerUserId);
            } else {
                // Without an explicit folder the document follows the app's current folder, and
                // that folder is reset to sync type 0; a null current folder leaves the document
                // at root, where queryDocsInFolder(null) finds it.
                if (App.getInstance().currentFolderLocalId != null) {
                    docEntity.setFolderLocalId(App.getInstance().currentFolderLocalId);
                    FolderHelper.setFolderStatus(App.getInstance().currentFolderLocalId, 0);
                }
                if (App.getInstance().currentFolderServerId != null) {
                    docEntity.setParentServerId(App.getInstance().currentFolderServerId);
                }
            }
            // 设置文件数量
            docEntity.setFileCount(files.length);
            docEntity.setType(docType);

            // 2. 保存文档
            long docId = AppDatabase.getInstance().getDaoSession().getDocEntityDao().insertOrReplace(docEntity);
            // A negative row id is reported with the file_already message and ends the call before
            // any file is saved.
            if (docId < 0) {
                ToastUtils.showShort(App.getInstance().getString(R.string.file_already));
                return -1;
            }

            // 3. 插入文件记录
            NewFileEntityOps.saveEntitiesForDoc(docId, files);

            // 4. 设置文档封面（第一个文件作为封面）
            if (!TextUtils.isEmpty(files[0].getFilePath())) {
                docEntity.setCover(files[0].getFilePath());
                // The cover is known only after the file rows are saved, so the same entity is
                // written a second time; an empty first path leaves the document without a cover.
                AppDatabase.getInstance().getDaoSession().getDocEntityDao().insertOrReplace(docEntity);
            }

            // 发送刷新事件
            if(updateWidget){
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
            }
            return docId;

        } catch (Exception e) {
            // Any exception gives -1, including one thrown after the document row was saved, so -1
            // does not mean nothing was written.
            return -1;
        }
    }

    /**
     * 创建文档（指定名称，归入当前文件夹）
     */
    public static long createDocWithName(Integer docType, boolean updateWidget,
                                         String docName, NewFileEntity... files) {
        // -1 as folder id and a null owner select the current-folder branch of createDoc.
        return createDoc(docType, updateWidget, docName, null, -1, files);
    }

    /**
     * 创建文档（自动生成名称，归入当前文件夹）
     */
    public static long createDocWithFiles(Integer docType, boolean updateWidget,
                                          NewFileEntity... files) {
        // A null name makes createDoc build one from the type and the time.
        return createDocWithName(docType, updateWidget, null, files);
    }

    /**
     * 插入文档记录
     */
    public static long insertDoc(DocEntity docEntity) {
        try {
            // insertOrReplace overwrites a row with the same key; unlike createDoc, no timestamps
            // are set and no event is posted.
            return AppDatabase.getInstance().getDaoSession().getDocEntityDao().insertOrReplace(docEntity);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 批量同步服务器返回的文档数据
     *
     * 逻辑：按 server_id 对比，本地已存在的不再新增，不存在的才入库
     */
    public static void mergeServerDocs(List<DocEntity> docEntities) {
        try {
            // Null or empty input returns at once.
            if (BeanUtils.isEmpty(docEntities)) {
                return;
            }
            // 1. 提取所有服务器ID
            List<Long> serverIds = new ArrayList<>();
            // Server ids are collected once so existing rows come back from a single IN query
            // instead of one query per document.
            for (DocEntity docEntity : docEntities) {
                serverIds.add(docEntity.getServerId());
            }

            // 2. 查询本地已存在的文档
            List<DocEntity> existingDocs = AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                    .where(DocEntityDao.Properties.ServerId.in(serverIds))
                    .list();

            // 3. 处理已存在的文档
            for (Iterator<DocEntity> iterator = docEntities.iterator(); iterator.hasNext(); ) {
                // Removing through the iterator is what keeps matched documents out of the final
                // insertInTx; e.g. with incoming server ids 5 and 7 and only 5 stored locally at
                // sync type 0, document 5 is dropped unchanged and only 7 is inserted.
                DocEntity newDoc = iterator.next();

                for (int j = 0; j < existingDocs.size(); j++) {
                    DocEntity localDoc = existingDocs.get(j);
                    if (newDoc.getServerId().equals(localDoc.getServerId())) {
                        // 本地为已同步状态时，沿用本地 ID 和文件夹并更新
                        if (localDoc.getSyncType() == 1) {
                            newDoc.setLocalId(localDoc.getLocalId());
                            newDoc.setFolderLocalId(localDoc.getFolderLocalId());
                            newDoc.setSyncType(1);
                            AppDatabase.getInstance().getDaoSession().getDocEntityDao().update(newDoc);
                        }
                        iterator.remove();   // 已存在，不再作为新插入
                        // The first match ends the scan for this document.
                        break;
                    }
                }
            }

            // 4. 更新所有文档为已同步状态
            int count = serverIds.size();
            for (DocEntity docEntity : docEntities) {
                // Everything left is new locally; its parent is resolved from the parent server id
                // to the first local folder with that server id, and stays unset when none exists.
                docEntity.setSyncType(1); // SYNCED状态

                // 查找父文件夹的本地ID
                if (docEntity.getParentServerId() != null) {
                    List<FolderEntity> folders = FolderHelper.queryFoldersByServerId(docEntity.getParentServerId());
                    if (BeanUtils.isNotEmpty(folders)) {
                        docEntity.setFolderLocalId(folders.get(0).getLocalId());
                    }
                }
            }
            // 5. 批量插入本地没有的新文档
            AppDatabase.getInstance().getDaoSession().getDocEntityDao().insertInTx(docEntities);
        } catch (Exception e) {
            // 忽略异常
        }
    }


    /**
     * 查询"格式转换结果"文件夹中状态为 1、有文件且带用户 id 的文档
     */
    public static List<DocEntity> queryPendingDocs() {
        // getOrCreateConvertFolder runs while the query is built, so this read can create the
        // convert folder and post its event as a side effect.
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderAsc(DocEntityDao.Properties.CreateTime)
                .where(DocEntityDao.Properties.FolderLocalId.eq(FolderHelper.getOrCreateConvertFolder()),
                        DocEntityDao.Properties.Status.eq(1),
                        DocEntityDao.Properties.FileCount.gt(0),
                        DocEntityDao.Properties.User_id.isNotNull())
                .list();
    }

    /**
     * 插入文档记录
     */
    public static long insert(Long folderLocalId, String name, String coverFileName) {
        try {
            DocEntity doc = new DocEntity();
            doc.setName(name);
            doc.setCreateTime(System.currentTimeMillis());
            doc.setUpdateTime(System.currentTimeMillis());
            doc.setFolderLocalId(folderLocalId);
            doc.setCover(coverFileName);
            // detachAll empties the DAO's identity cache before the insert, so later loads read
            // rows from the database instead of cached objects.
            AppDatabase.getInstance().getDaoSession().getDocEntityDao().detachAll();
            long id = AppDatabase.getInstance().getDaoSession().getDocEntityDao().insert(doc);
            // A non-negative id is success; otherwise the duplicate toast is shown. Exceptions
            // return -1 with no toast.
            if (id >= 0) {
                return id;
            }
            ToastUtils.showShort(App.getInstance().getString(R.string.file_already));
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 通过名称查询文档列表
     */
    public static List<DocEntity> queryDocsByName(String docName) {
        // Exact name match with no status or file-count filter.
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.Name.eq(docName)).list();
    }

    /**
     * 通过用户id查询文档列表
     */
    public static List<DocEntity> queryDocsByUserIds(List<String> userIds) {
        // Only status 1 rows of the given users are returned.
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.User_id.in(userIds),
                        DocEntityDao.Properties.Status.eq(1)).list();
    }

    /**
     * 查询指定文件夹下的所有文档（按创建时间升序）
     * @param folderId 文件夹本地 ID，传 null 表示根目录
     */
    public static List<DocEntity> queryDocsInFolder(Long folderId) {
        // Null needs its own isNull branch because SQL equality never matches NULL. Both branches
        // keep only status 1 documents with at least one file, oldest first.
        if (folderId == null) {
            return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                    .orderAsc(DocEntityDao.Properties.CreateTime)
                    .where(DocEntityDao.Properties.FolderLocalId.isNull(),
                            DocEntityDao.Properties.Status.eq(1),
                            DocEntityDao.Properties.FileCount.gt(0))
                    .list();
        } else {
            return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                    .orderAsc(DocEntityDao.Properties.CreateTime)
                    .where(DocEntityDao.Properties.FolderLocalId.eq(folderId),
                            DocEntityDao.Properties.Status.eq(1),
                            DocEntityDao.Properties.FileCount.gt(0))
                    .list();
        }
    }

    /**
     * 根据本地 ID 获取文档实体
     */
    public static DocEntity getDocById(Long docId) {
        // Returns null when no row has this id.
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().load(docId);
    }

    /**
     * 通过名称模糊搜索文档（LIKE 查询）
     */
    public static List<DocEntity> searchDocs(String keyword) {
        // The keyword is wrapped in % on both sides, so a % or _ inside it also acts as a LIKE
        // wildcard.
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.Name.like("%" + keyword + "%"),
                        DocEntityDao.Properties.Status.eq(1)).list();
    }

    /**
     * 查询文件夹下所有状态为 1 的文档
     */
    public static List<DocEntity> queryActiveDocsInFolder(Long folderId) {
        // Unlike queryDocsInFolder, documents with zero files are included.
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderAsc(DocEntityDao.Properties.CreateTime)
                .where(DocEntityDao.Properties.Status.eq(1),
                        DocEntityDao.Properties.FolderLocalId.eq(folderId))
                .list();
    }

    /**
     * 查询最近修改的文档（按更新时间降序，最多 20 条）
     */
    public static List<DocEntity> queryRecentDocs() {
        // Documents of every status and folder are considered; only the 20 most recently updated
        // are kept.
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderDesc(DocEntityDao.Properties.UpdateTime)
                .limit(20)
                .list();
    }

    /**
     * 根据服务器 ID 查询本地实体（用于同步时对比）
     */
    public static List<DocEntity> queryDocsByServerId(Long serverId) {
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.ServerId.eq(serverId)).list();
    }

    /**
     * 查询所有待同步的文档（同步类型为 0 或 2）
     */
    public static List<DocEntity> queryDocsNeedingSync() {
        // markDocForSync sets type 2, so a marked document appears here until updateServerDocs
        // sets it to 1.
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderAsc(DocEntityDao.Properties.CreateTime)
                .where(DocEntityDao.Properties.SyncType.in(0, 2))
                .list();
    }

    /**
     * 查询指定文件夹内待同步的文档
     */
    public static List<DocEntity> queryDocsNeedingSyncInFolder(Long folderId) {
        return AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderAsc(DocEntityDao.Properties.CreateTime)
                .where(DocEntityDao.Properties.SyncType.in(0, 2),
                        DocEntityDao.Properties.FolderLocalId.eq(folderId))
                .list();
    }

    /**
     * 刷新文件夹的同步状态（根据其下所有文档的状态自动判定）
     * - 如果没有同步类型为 0 的文档 → 文件夹标记为 1
     * - 否则标记为 0
     * - 仅在状态发生变化时才更新，避免多余的数据库写操作
     */
    public static void refreshFolderStatus(Long folderId) {
        // Null means there is no parent folder to refresh.
        if (folderId == null)
            return;
        // The id is looked up as a server id, matching updateServerDocs, which passes a
        // parentServerId; the first matching folder is used.
        List<FolderEntity> folders = FolderHelper.queryFoldersByServerId(folderId);
        if (!BeanUtils.isNotEmpty(folders))
            return;
        FolderEntity folder = folders.get(0);
        if (!BeanUtils.isNotEmpty(folder))
            return;
        // resetDocList drops greenDAO's cached to-many list so the loop sees the documents'
        // current sync types.
        folder.resetDocList();
        int status = 1;
        // 检查是否有未同步的文档
        for (DocEntity doc : folder.getDocList()) {
            // Only sync type 0 marks the folder unsynced; documents at types 2 or 3 still let it
            // become 1.
            if (doc.getSyncType() == 0) {
                status = 0;
                break;
            }
        }
        // 仅在状态变化时才更新（减少磁盘 IO）
        if (folder.getSyncType() != status) {
            folder.setSyncType(status);
            // updateStatus false keeps the computed sync type instead of resetting it to 0;
            // updateFolder also posts the refresh event.
            FolderHelper.updateFolder(folder, false);
        }
    }

    /**
     * 批量更新服务器返回的文档数据（按本地 ID 匹配，设置 server_id 和状态）
     */
    public static void updateServerDocs(List<DocEntity> serverDocs) {
        if (BeanUtils.isEmpty(serverDocs))
            return;
        // 1. 提取所有本地 ID
        List<Long> localIds = new ArrayList<>();
        for (int i = 0; i < serverDocs.size(); i++) {
            // Local ids missing from the table return no row, so those server entries are skipped.
            localIds.add(serverDocs.get(i).getLocalId());
        }
        // 2. 查询本地对应的文档
        List<DocEntity> localDocs = AppDatabase.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.LocalId.in(localIds)).list();
        // 3. 逐个更新服务器 ID 和同步状态
        for (int i = 0; i < localDocs.size(); i++) {
            // Server and local rows are paired by local id, so the query order does not matter.
            DocEntity localDoc = localDocs.get(i);
            DocEntity serverDoc = null;
            for (DocEntity candidate : serverDocs) {
                if (localDoc.getLocalId().equals(candidate.getLocalId())) {
                    serverDoc = candidate;
                    break;
                }
            }
            // Server id, version and parent server id come from the server copy; all other local
            // fields are kept.
            localDoc.setServerId(serverDoc.getServerId());
            localDoc.setVersion(serverDoc.getVersion());
            localDoc.setSyncType(1); // SYNCED
            localDoc.setParentServerId(serverDoc.parentServerId);
        }
        // 4. 批量保存
        AppDatabase.getInstance().getDaoSession().getDocEntityDao().updateInTx(localDocs);
        // 5. 刷新父文件夹状态
        refreshFolderStatus(serverDocs.get(0).parentServerId);
    }

    /**
     * 设置文档同步状态（带默认参数，重载方法）
     */
    public static void updateDocStatus(DocEntity doc, int newStatus) {
        // Shorthand for saveDocStatus with markUnsynced set to true.
        saveDocStatus(true, doc, newStatus);
    }

    /**
     * 保存文档状态变更，并更新时间戳 + 刷新文件夹状态 + 发送刷新事件
     *
     * @param markUnsynced 当前未使用
     */
    public static void saveDocStatus(Boolean markUnsynced, DocEntity doc, int newStatus) {
        try {
            // The same newStatus goes to the document's sync type and to its folder's; the event
            // is posted only after both writes succeed, and any exception is printed and
            // swallowed.
            doc.setUpdateTime(System.currentTimeMillis());
            doc.setSyncType(newStatus);
            AppDatabase.getInstance().getDaoSession().getDocEntityDao().update(doc);
            // 刷新所属文件夹的状态
            FolderHelper.setFolderStatus(doc.getFolderLocalId(), newStatus);
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置文档同步状态为指定值。
     * 如果状态变更为已同步（1），不更新更新时间。
     *
     * @param docId     文档本地 ID
     * @param newStatus 目标同步状态
     * @return 文档实体，ID 为空或文档不存在时返回 null
     */
    public static DocEntity setDocStatus(Long docId, int newStatus) {
        if (docId == null)
            return null;
        DocEntity doc = AppDatabase.getInstance().getDaoSession().getDocEntityDao().load(docId);
        if (doc == null)
            return null;
        // 状态未变更，直接返回
        if (doc.getSyncType() == newStatus) {
            // An unchanged status returns the loaded entity without any write.
            return doc;
        }
        // 变更为非同步状态时，更新时间戳
        if (newStatus != 1) {
            doc.setUpdateTime(System.currentTimeMillis());
        }
        doc.setSyncType(newStatus);
        // Unlike saveDocStatus, the folder is not touched and no event is posted.
        AppDatabase.getInstance().getDaoSession().getDocEntityDao().update(doc);
        return doc;
    }
}
