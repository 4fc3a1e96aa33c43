/*
 * Manages folder rows and their ties to documents and sync state, using the same AppDatabase DAO
 * session as DocHelper. Deletion and sync marking walk the folder's lazily loaded document list
 * and each document's files, writing children before the folder. Server sync mirrors DocHelper:
 * mergeServerFolders folds downloaded folders in by server id, and updateLocalFolders stamps
 * server ids onto rows found by local id. getOrCreateConvertFolder lazily creates the named folder
 * that DocHelper's pending query and createDocInConvertFolder rely on, and setFolderStatus is the
 * event-free sync-type write DocHelper calls.
 */
package app.data.dao;

import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.db.FolderEntityDao;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.entity.EventMessage;

import com.android.library.utils.BeanUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 文件夹相关业务操作集合。
 * 负责对 {@link FolderEntity} 进行新增、更新、状态同步等操作。
 */
public class FolderHelper {

    /**
     * 删除文件夹（级联删除其下所有文档及图片文件记录）
     */
    public static void deleteFolder(long folderId, boolean updateWidget) {
        // Expects an existing folder id; load returns null otherwise.
        FolderEntity folderEntity = AppDatabase.getInstance().getDaoSession().getFolderEntityDao().load(folderId);

        // Deletion runs from each document's files, to all documents in one batch, to the folder
        // row itself.
        List<DocEntity> list = folderEntity.getDocList();
        for (DocEntity docEntity : list) {
            // 删除所有图片文件记录
            AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().deleteInTx(docEntity.getFiles());
        }
        // 删除关联的文档数据库记录
        AppDatabase.getInstance().getDaoSession().getDocEntityDao().deleteInTx(list);
        // 删除文件夹数据库记录
        AppDatabase.getInstance().getDaoSession().getFolderEntityDao().delete(folderEntity);
        if(updateWidget){
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
        }
    }

    /**
     * 删除所有同步类型为 1 或 2 的文件夹记录
     */
    public static void clearSyncedFolders() {
        // Leaves cached FolderEntity objects attached and does not touch the folders' documents.
        AppDatabase.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .where(FolderEntityDao.Properties.SyncType.in(1, 2))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 将文件夹及其下所有文档、文件的状态和同步类型置为 2，并更新时间戳
     */
    public static void markFolderForSync(long folderId, boolean updateWidget) {
        // One timestamp is shared by the folder, its documents and their files.
        long currentTime = System.currentTimeMillis();
        // 1. 更新文件夹状态
        FolderEntity folder = AppDatabase.getInstance().getDaoSession().getFolderEntityDao().load(folderId);
        folder.setStatus(2);
        folder.setSyncType(2);
        folder.setUpdateTime(currentTime);
        folder.setDeleteTime(currentTime);
        // 2. 递归重置其下所有文档和文件的状态
        List<DocEntity> documents = folder.getDocList();
        for (DocEntity document : documents) {
            document.setStatus(2);
            document.setSyncType(2);
            document.setUpdateTime(currentTime);
            document.setDeleteTime(currentTime);
            List<NewFileEntity> files = document.getFiles();
            for (NewFileEntity file : files) {
                file.setStatus(2);
                file.setSyncType(2);
                file.setUpdateTime(currentTime);
                file.setDeleteTime(currentTime);
            }
            // Files are saved per document in their own transaction, and documents and the folder
            // follow in separate writes, so the whole operation is not one transaction.
            AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(files);
        }
        AppDatabase.getInstance().getDaoSession().getDocEntityDao().updateInTx(documents);
        AppDatabase.getInstance().getDaoSession().getFolderEntityDao().update(folder);
        if(updateWidget){
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
        }
    }




    /**
     * 获取或创建"格式转换结果"文件夹的 ID。
     * 用于将格式转换产生的文档统一归档。
     */
    public static long getOrCreateConvertFolder() {
        // Lookup is by this exact name, so any folder with the same name is reused; with several
        // matches the first one wins.
        String folderName = "格式转换结果";
        List<FolderEntity> existing = queryFoldersByName(folderName);
        if (existing.isEmpty()) {
            FolderEntity folder = new FolderEntity();
            folder.setName(folderName);
            // Created at sync type 3; insert sets both timestamps, posts the refresh event and
            // returns -1 if it fails.
            folder.setSyncType(3);
            return insert(folder);
        }
        return existing.get(0).getLocalId();
    }

    /**
     * 创建文档并直接放入"格式转换结果"文件夹。
     * 简化 DocHelper.createDoc 的调用，不发送刷新事件。
     *
     * @param docType 文档类型
     * @param files   关联的文件列表
     * @return 新创建文档的本地 ID，失败返回 -1
     */
    public static long createDocInConvertFolder(int docType, String name, String userId, NewFileEntity... files) {
        long folderId = getOrCreateConvertFolder();
        // A valid folder id sends createDoc down its explicit-folder branch: sync type 3, owner
        // set, current folder untouched. If folder creation failed and -1 came back, createDoc
        // instead files the document under the current folder.
        return DocHelper.createDoc(docType, false, name, userId, folderId, files);
    }

    /**
     * 保存文件夹
     *
     * @param folderEntity 文件夹实体对象
     * @return 插入后的本地 ID，失败返回 -1
     */
    public static long saveFolder(FolderEntity folderEntity) {
        try {
            // Unlike insert, no timestamps are set and no event is posted; exceptions give -1.
            return AppDatabase.getInstance().getDaoSession().getFolderEntityDao().insertOrReplace(folderEntity);
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * 批量合并服务器返回的文件夹数据到本地数据库。
     * 如果本地存在相同 server_id 的文件夹：本地同步类型为 1 时沿用本地 ID 并以服务端数据更新，
     * 其余情况不再处理；
     * 服务端数据不存在于本地则新增。
     *
     * @param folderEntities 从服务端拉取的文件夹实体列表
     */
    public static void mergeServerFolders(List<FolderEntity> folderEntities) {
        try {
            if (folderEntities != null && folderEntities.size() != 0) {
                List<Long> serverIds = new ArrayList<>();
                // Server ids are gathered for one IN query against local rows.
                for (Iterator<FolderEntity> iterator = folderEntities.iterator(); iterator.hasNext(); ) {
                    FolderEntity folder = iterator.next();
                    serverIds.add(folder.getServerId());
                }
                List<FolderEntity> localFolders = AppDatabase.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                        .where(FolderEntityDao.Properties.ServerId.in(serverIds)).list();

                for (Iterator<FolderEntity> iterator = folderEntities.iterator(); iterator.hasNext(); ) {
                    FolderEntity serverFolder = iterator.next();
                    for (int j = 0; j < localFolders.size(); j++) {
                        FolderEntity localFolder = localFolders.get(j);
                        if (serverFolder.getServerId().equals(localFolder.getServerId())) {
                            // Only a local row at sync type 1 is overwritten with server data
                            // under its local id; local rows in other states keep their content.
                            if (localFolder.getSyncType() == 1) {
                                serverFolder.setLocalId(localFolder.getLocalId());
                                serverFolder.setSyncType(1);
                                AppDatabase.getInstance().getDaoSession().getFolderEntityDao().update(serverFolder);
                            }
                            // 本地已存在的服务端文件夹不再重复处理
                            iterator.remove();
                        }
                    }
                }

                // What is left had no local counterpart; each is marked synced and all are
                // inserted in one transaction. Exceptions anywhere are swallowed, so work done
                // before a failure stays.
                if (BeanUtils.isNotEmpty(folderEntities)) {
                    for (FolderEntity folder : folderEntities) {
                        folder.setSyncType(1);
                    }
                    AppDatabase.getInstance().getDaoSession().getFolderEntityDao().insertInTx(folderEntities);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 查询状态为 1 的文件夹列表（按创建时间升序）
     */
    public static List<FolderEntity> queryPendingFolders() {
        // Selects on Status, not SyncType.
        return AppDatabase.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .orderAsc(FolderEntityDao.Properties.CreateTime)
                .where(FolderEntityDao.Properties.Status.eq(1))
                .list();
    }

    /**
     * 根据名称查询文件夹列表
     * @param folderName 要匹配的名称
     * @return 名称匹配的文件夹列表
     */
    public static List<FolderEntity> queryFoldersByName(String folderName) {
        // Exact match; several folders may share a name.
        return AppDatabase.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .where(FolderEntityDao.Properties.Name.eq(folderName)).list();
    }

    /**
     * 插入或更新文件夹记录
     */
    public static long insert(FolderEntity folder) {
        // Both timestamps are reset to now even when insertOrReplace replaces an existing row.
        try {
            long currentTime = System.currentTimeMillis();
            folder.setCreateTime(currentTime);
            folder.setUpdateTime(currentTime);
            long id = AppDatabase.getInstance().getDaoSession().getFolderEntityDao().insertOrReplace(folder);
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));

            return id;
        } catch (Exception e) {  }
        return -1;
    }

    /**
     * 根据本地 ID 获取文件夹
     */
    public static FolderEntity getFolderById(Long folderId) {
        // Returns null for an unknown id.
        return AppDatabase.getInstance().getDaoSession().getFolderEntityDao().load(folderId);
    }

    /**
     * 根据服务器 ID 查询本地文件夹列表
     */
    public static List<FolderEntity> queryFoldersByServerId(Long serverId) {
        // DocHelper uses this to map a parent server id to a local folder.
        return AppDatabase.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .where(FolderEntityDao.Properties.ServerId.eq(serverId)).list();
    }

    /**
     * 查询需要同步的文件夹列表（同步类型为 0 或 2）
     */
    public static List<FolderEntity> queryFoldersNeedingSync() {
        // markFolderForSync and updateFolder with updateStatus true produce types 2 and 0, which
        // this query selects.
        return AppDatabase.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .orderAsc(FolderEntityDao.Properties.CreateTime)
                .where(FolderEntityDao.Properties.SyncType.in(0, 2))
                .list();
    }

    /**
     * 更新本地文件夹列表：将服务端返回的 server_id 写入对应的本地记录中，
     * 并将同步类型更新为 1。
     *
     * @param serverFolders 服务器返回的文件夹列表
     */
    public static void updateLocalFolders(List<FolderEntity> serverFolders) {
        if (serverFolders == null || serverFolders.size() == 0) {
            return;
        }
        List<Long> localIds = new ArrayList<>();
        // Local ids not present in the table return no row and are skipped.
        for (int i = 0; i < serverFolders.size(); i++) {
            localIds.add(serverFolders.get(i).getLocalId());
        }
        List<FolderEntity> localFolders = AppDatabase.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .where(FolderEntityDao.Properties.LocalId.in(localIds)).list();

        // Server and local folders are paired by local id, whatever order the query returns.
        for (int i = 0; i < localFolders.size(); i++) {
            FolderEntity localFolder = localFolders.get(i);
            for (FolderEntity serverFolder : serverFolders) {
                if (localFolder.getLocalId().equals(serverFolder.getLocalId())) {
                    // Only server id, version and sync type change; the rest of the local row is
                    // kept.
                    localFolder.setServerId(serverFolder.getServerId());
                    localFolder.setVersion(serverFolder.getVersion());
                    localFolder.setSyncType(1);
                }
            }
        }
        // All matched rows are written in one transaction; no event is posted.
        AppDatabase.getInstance().getDaoSession().getFolderEntityDao().updateInTx(localFolders);
    }

    /**
     * 更新文件夹信息。
     *
     * @param folder 要更新的文件夹实体对象
     * @param updateStatus 是否同时更新同步状态（传递 true 时将自动更新更新时间和状态为 0）
     */
    public static void updateFolder(FolderEntity folder, boolean updateStatus) {
        // true marks the folder unsynced (type 0) and refreshes its update time; false writes the
        // entity as given. The event is posted either way.
        if (updateStatus) {
            folder.setUpdateTime(System.currentTimeMillis());
            folder.setSyncType(0);
        }
        AppDatabase.getInstance().getDaoSession().getFolderEntityDao().update(folder);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
    }

    /**
     * 设置文件夹的同步状态为指定值（仅在状态变化时写入）
     *
     * @param folderId 文件夹本地 ID
     * @param newStatus 目标同步状态
     */
    public static void setFolderStatus(Long folderId, int newStatus) {
        if (folderId == null) return;
        FolderEntity folder = AppDatabase.getInstance().getDaoSession().getFolderEntityDao().load(folderId);
        if (folder == null) return;
        // Writes only on a change and posts no event, so repeated calls from DocHelper with the
        // same status cost just one read each.
        if (folder.getSyncType() != newStatus) {
            folder.setSyncType(newStatus);
            AppDatabase.getInstance().getDaoSession().getFolderEntityDao().update(folder);
        }
    }
}
