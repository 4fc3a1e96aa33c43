/*
 * Static helpers read and write NewFileEntity rows through the shared database session and keep
 * the sync state of each file's doc and folder in step. Local edits reset the file's sync type and
 * push the same state to the doc and folder through DocHelper and FolderHelper. Server data is
 * merged in by matching server ids, and server answers are later written back onto local rows by
 * local id. Most list queries filter on status 1 and return rows newest first. Some writers post
 * an EventMessage with code 16 on the default EventBus after the database update.
 */
package app.data.dao;

import androidx.annotation.Nullable;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.common.ConverterConstants;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.db.NewFileEntityDao;
import cn.cyroro.scanner.entity.EventMessage;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;

import app.util.AppFileManager;

import app.util.ActivityHelper;
import org.greenrobot.eventbus.EventBus;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 新文件
 */
public class NewFileEntityOps {

    /**
     * Copies the entity's file through AppFileManager.copyToUseImage and points the entity at the
     * copy. A null entity or a null path changes nothing. The copy must exist afterwards,
     * otherwise FileNotFoundException is thrown so that saveEntitiesForDoc can abort.
     */
    private static void resolveEntityPath(NewFileEntity entity) throws FileNotFoundException {
        if (entity == null) {
            return;
        }

        if (entity.getFilePath() != null) {
            String newPath = AppFileManager.copyToUseImage(entity.getFilePath());
            if (FileUtils.isFileExist(newPath)) {
                entity.setFilePath(newPath);
            } else {
                throw new FileNotFoundException();
            }
        }
    }

    /**
     * Loads all rows with status 1 whose name contains the converter prefix, then keeps those
     * whose name is exactly the prefix plus one of the given names. For example, with names ["a"],
     * a row named prefix+"a" is kept but prefix+"ab" is not. Results keep the newest-first query
     * order, and a row is added once per matching name, so duplicate names duplicate the row.
     */
    public static List<NewFileEntity> findEntitiesByNames(List<String> names) {
        List<NewFileEntity> result = new ArrayList<>();
        List<NewFileEntity> list = AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.Status.eq(1),
                        NewFileEntityDao.Properties.Name.like("%" + ConverterConstants.INSTANCE.getPrefix() + "%"))
                .list();

        // An empty query result is returned as is, and the name loop is skipped.
        if (list.size() == 0) {
            return list;
        }
        for (NewFileEntity newFileEntity : list) {
            for (String name : names) {
                if (newFileEntity.getName().equals(ConverterConstants.INSTANCE.getPrefix() + name)) {
                    result.add(newFileEntity);
                }
            }
        }
        return result;
    }

    /**
     * Uses the same filter as findEntitiesByNames, limited to rows that have no OssPath yet.
     */
    public static List<NewFileEntity> listPendingOssUploads() {
        return AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.Status.eq(1),
                        NewFileEntityDao.Properties.Name.like("%" + ConverterConstants.INSTANCE.getPrefix() + "%"),
                        NewFileEntityDao.Properties.OssPath.isNull())
                .list();
    }

    /**
     * Sets status 2 and sync type 2 on each entity, stamps the times, and writes all of them in
     * one transaction; the rows stay in the table. Null or empty input writes nothing and posts no
     * event.
     */
    public static void markEntitiesPending(boolean notify, NewFileEntity... entities) {
        if (entities == null || entities.length == 0) {
            return;
        }

        // One timestamp is shared by the whole batch, so update and delete times match on every
        // entity.
        long timeMillis = System.currentTimeMillis();
        for (NewFileEntity entity : entities) {
            entity.setStatus(2);
            entity.setSyncType(2);
            entity.setUpdateTime(timeMillis);
            entity.setDeleteTime(timeMillis);
            //当前文件状态变成已删除状态,并设置成待同步状态
        }
        AppDatabase.getInstance().getDaoSession().getNewFileEntityDao()
                .updateInTx(entities);
        if (notify) {
            EventBus.getDefault().post(new EventMessage<>(16));
        }
    }

    /**
     * 保存doc下的文件
     */
    public static void saveEntitiesForDoc(@Nullable Long docId, NewFileEntity... entities) {
        // Without a doc id nothing is saved and a failure toast is shown instead.
        if (docId == null) {
            ToastHelper.showDefaultToast(ActivityHelper.getInstance().getString(R.string.save_fail_error));
            return;
        }
        // Each entity is bound to the doc and its image is copied before any insert, so one failed
        // copy stops the whole batch.
        for (NewFileEntity entity : entities) {
            entity.setDocLocalId(docId);
            try {
                resolveEntityPath(entity);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // On a missing copy the doc is deleted through DocHelper.deleteDoc(docId, false),
                // and the method returns before inserting, so none of the entities are stored.
                try {
                    DocHelper.deleteDoc(docId, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }

        }
        // All entities are inserted in one transaction, and only then are the doc and its folder
        // reset to state 0.
        AppDatabase.getInstance()
                .getDaoSession()
                .getNewFileEntityDao()
                .insertInTx(entities);

        refreshDocStatus(docId);
    }

    /**
     * Sets the doc's status to 0 and, when DocHelper returns the doc, also sets its folder to 0;
     * if no doc is returned, folders are left alone.
     */
    public static void refreshDocStatus(Long docEntityId) {
        DocEntity docEntity = DocHelper.setDocStatus(docEntityId, 0);
        if (docEntity != null) {
            FolderHelper.setFolderStatus(docEntity.getFolderLocalId(), 0);
        }
    }

    /**
     * 把服务端的文件合并到本地
     */
    public static void mergeServerEntities(List<NewFileEntity> entities) {
        // Server entities whose server id already exists locally are removed from the input list.
        // They overwrite the local row only when that row has sync type 1, and all remaining
        // entities are inserted as new rows. The caller's list is changed by this. Any exception
        // is printed and swallowed, so a partly applied merge can remain.
        try {
            if (BeanUtils.isEmpty(entities)) {
                return;
            }
            // The server ids are collected so that one IN query finds all local matches, instead
            // of one lookup per entity.
            List<Long> serverIds = new ArrayList<>();
            for (NewFileEntity fileEntity : entities) {
                serverIds.add(fileEntity.getServerId());
            }
            // 已经存在的服务端Id相同的数据
            List<NewFileEntity> sameServerNewFileEntities = AppDatabase.getInstance()
                    .getDaoSession()
                    .getNewFileEntityDao()
                    .queryBuilder()
                    .where(NewFileEntityDao.Properties.ServerId.in(serverIds))
                    .list();
            int size = sameServerNewFileEntities.size();

            // server对应的files
            for (Iterator<NewFileEntity> iterator = entities.iterator(); iterator.hasNext(); ) {
                // server files
                NewFileEntity serverFile = iterator.next();
                // Each server file is compared with the local matches until the first one with an
                // equal server id is found.
                for (int i = 0; i < sameServerNewFileEntities.size(); i++) {
                    NewFileEntity localFile = sameServerNewFileEntities.get(i);
                    if (serverFile.getServerId().equals(localFile.getServerId())) {
                        // A local row with sync type 1 takes the server copy under its own local
                        // id and doc id. For rows with any other sync type the local data is kept,
                        // but the server entity is still dropped from the insert list.
                        if (localFile.getSyncType() == 1) {
                            //解决度server中数据保存在本地
                            serverFile.setLocalId(localFile.getLocalId());
                            serverFile.setDocLocalId(localFile.getDocLocalId());
                            // After filePath is moved into ossPath and cleared, the row has no
                            // local file path until one is set again, for example by
                            // updatePathByOssPath.
                            serverFile.setOssPath(serverFile.getFilePath());// 本地存的是ossPath
                            serverFile.setFilePath(null);
                            serverFile.setSyncType(1);
                            AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(serverFile);
                        }
                        // Removing through the iterator keeps the outer loop valid; the break
                        // stops at the first local match.
                        iterator.remove();
                        break;
                    }

                }
            }

            // The entities left here have no local row with their server id, so they are inserted
            // as new rows with sync type 1.
            if (BeanUtils.isNotEmpty(entities)) {
                for (NewFileEntity entity : entities) {
                    entity.setSyncType(1);
                    entity.setOssPath(entity.getFilePath());// 本地存的是ossPath
                    entity.setFilePath(null);
                    // The local doc id is found from the doc's server id. With several matching
                    // docs the first one is used; with none, docLocalId stays as it was received.
                    if (entity.getDocServerId() != null) {
                        List<DocEntity> docEntities = DocHelper.queryDocsByServerId(entity.getDocServerId());
                        if (BeanUtils.isNotEmpty(docEntities))
                            entity.setDocLocalId(docEntities.get(0).getLocalId());
                    }
                }
                AppDatabase.getInstance()
                        .getDaoSession()
                        .getNewFileEntityDao()
                        .insertInTx(entities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步完pic之后拿到的信息需要更新到本地
     */
    public static void applyServerInfo(List<NewFileEntity> newFileEntities) {
        // Null or empty input does nothing.
        if (newFileEntities == null || newFileEntities.size() == 0) {
            return;
        }

        List<Long> localIds = new ArrayList<>();
        for (int i = 0; i < newFileEntities.size(); i++) {
            NewFileEntity newFileEntity = newFileEntities.get(i);
            localIds.add(newFileEntity.getLocalId());
        }

        // Loads the local rows for the local ids the server sent back; ids that have no row are
        // skipped.
        List<NewFileEntity> dbEntities = AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .where(NewFileEntityDao.Properties.LocalId.in(localIds))
                .list();
        // Each stored row takes the server id, version and parent server id from the first input
        // entity with the same local id and is marked sync type 1. All rows are written together
        // in one transaction.
        for (int i = 0; i < dbEntities.size(); i++) {
            NewFileEntity dbNewFileEntity = dbEntities.get(i);
            for (NewFileEntity serverNewFileEntity : newFileEntities) {
                if (dbNewFileEntity.getLocalId().equals(serverNewFileEntity.getLocalId())) {
                    dbNewFileEntity.setServerId(serverNewFileEntity.getServerId());
                    dbNewFileEntity.setVersion(serverNewFileEntity.getVersion());
                    dbNewFileEntity.setSyncType(1);
                    dbNewFileEntity.setDocServerId(serverNewFileEntity.parentServerId);
                    break;
                }
            }
        }

        AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(dbEntities);
    }

    /**
     * doc下的文件,并排序（修改,以保存次序）
     */
    public static List<NewFileEntity> reorderDocEntities(Long docId) {
        // A null doc id returns null rather than an empty list.
        if (docId == null) {
            return null;
        }

        // Returns the doc's rows with status 1, sorted by TheOrder ascending.
        List<NewFileEntity> entities = AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderAsc(NewFileEntityDao.Properties.TheOrder)
                .where(NewFileEntityDao.Properties.DocLocalId.eq(docId),
                        NewFileEntityDao.Properties.Status.eq(1)).list();
        if (entities.size() > 0) {
            // Rows are renumbered only when the first row's order is null or 100; they then get 0,
            // 1, 2 and so on in the current sort order. For example, three rows with orders 100,
            // 100, 100 become 0, 1, 2. Otherwise the orders are left as they are.
            if (entities.get(0).getTheOrder() == null || entities.get(0).getTheOrder() == 100) {
                for (int i = 0; i < entities.size(); i++) {
                    NewFileEntity fileEntity = entities.get(i);
                    fileEntity.setTheOrder(i);
                }
            }

            // The update runs whenever rows exist, even if no order changed.
            AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(entities);
        }
        StringBuffer str = new StringBuffer();

        for (NewFileEntity entity :
                entities) {
            str.append("serverid=" + entity.getServerId() + "--theOrder=" + entity.getTheOrder() + "\n");

        }
        return entities;
    }

    /**
     * 删除同步类型为1或2的文件
     */
    public static void deleteSyncedEntities() {
        // Bulk-deletes every row with sync type 1 or 2 by query. Entities already held in the
        // session's identity scope are not detached by this call.
        AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .where(NewFileEntityDao.Properties.SyncType.in(1, 2))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes the given rows by key in one transaction.
     */
    public static void deleteEntities(NewFileEntity... entities) {
        AppDatabase.getInstance()
                .getDaoSession()
                .getNewFileEntityDao()
                .deleteInTx(entities);
    }

    /**
     * 通知数据改变
     * 当前的doc变成未同步状态,所在的文件夹修改成未同步状态
     */
    public static void updateEntity(NewFileEntity entity) {
        // The row is written once inside resetEntityStatus and again by update, so the new update
        // time is stored. Event code 16 is posted afterwards.
        entity.setUpdateTime(System.currentTimeMillis());
        NewFileEntityOps.resetEntityStatus(entity);
        AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().update(entity);
        EventBus.getDefault().post(new EventMessage<>(16));
    }

    public static void updatePathByOssPath(String oldPath, String newPath) {
        // Only the first row with the given OssPath gets the new file path; other rows with the
        // same OssPath keep theirs. If nothing matches, nothing is written.
        List<NewFileEntity> entityList = AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .where(NewFileEntityDao.Properties.OssPath.eq(oldPath))
                .list();
        if (BeanUtils.isEmpty(entityList)) {
            return;
        }
        NewFileEntity entity = entityList.get(0);
        entity.setFilePath(newPath);
        AppDatabase.getInstance()
                .getDaoSession()
                .getNewFileEntityDao()
                .updateInTx(entity);
    }

    /**
     * 根据本地id修改文件路径
     */
    public static void updatePathById(Long localId, String path) {
        // load returns null for an unknown id, and in that case nothing is written.
        NewFileEntity entity = AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().load(localId);
        if (entity == null) {
            return;
        }
        entity.setFilePath(path);
        AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(entity);
    }

    /**
     * Writes sync type 0 to the file, then state 0 to its doc and, if the doc is found, to the
     * doc's folder.
     */
    public static void resetEntityStatus(NewFileEntity entity) {
        entity.setSyncType(0);
        AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(entity);
        DocEntity docEntity = DocHelper.setDocStatus(entity.getDocLocalId(), 0);
        if (docEntity != null) {
            FolderHelper.setFolderStatus(docEntity.getFolderLocalId(), 0);
        }
    }

    /**
     * A shorthand that never posts the change event.
     */
    public static void setEntityStatus(NewFileEntity entity, int status) {
        setEntityStatusNotify(false, entity, status);
    }

    /**
     * Writes the given sync type to the file, then the doc, then the doc's folder. notify is
     * unboxed, so it must not be null.
     */
    public static void setEntityStatusNotify(Boolean notify, NewFileEntity entity, int status) {
        entity.setSyncType(status);
        AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(entity);
        DocEntity docEntity = DocHelper.setDocStatus(entity.getDocLocalId(), status);
        if (docEntity != null) {
            FolderHelper.setFolderStatus(docEntity.getFolderLocalId(), status);
        }
        if (notify) {
            EventBus.getDefault().post(new EventMessage<>(16));
        }
    }

    public static void syncDocOrder(List<NewFileEntity> entities) {
        if (BeanUtils.isEmpty(entities)) {
            return;
        }

        // All entities are taken to belong to the first entity's doc. That doc's rows are loaded,
        // and renumbered if needed, through reorderDocEntities.
        List<NewFileEntity> dbFiles = reorderDocEntities(entities.get(0).getDocLocalId());
        for (NewFileEntity dbFile : dbFiles) {
            for (int j = 0; j < entities.size() - 1; j++) {
                NewFileEntity newFileEntity = entities.get(j);
                // A stored row whose local id matches takes the caller's order and is marked sync
                // type 2.
                if (dbFile.getLocalId().equals(newFileEntity.getLocalId())) {
                    dbFile.setTheOrder(newFileEntity.getTheOrder());
                    dbFile.setSyncType(2);

                }
            }
        }
        AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(dbFiles);

        // The doc and its folder then get state 2, using the doc id of the first stored row.
        DocEntity docEntity = DocHelper.setDocStatus(dbFiles.get(0).getDocLocalId(), 2);

        if (docEntity != null) {
            FolderHelper.setFolderStatus(docEntity.getFolderLocalId(), 2);
        }
    }

    /**
     * Returns rows with status 1 at exactly this path, newest first.
     */
    public static List<NewFileEntity> listEntitiesByFilePath(String filePath) {
        return AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.Status.eq(1),
                        NewFileEntityDao.Properties.FilePath.eq(filePath))
                .list();
    }

    /**
     * Matches the path in any status. unique() returns null when nothing matches and throws when
     * more than one row matches.
     */
    public static NewFileEntity findEntityByFilePath(String filePath) {
        return AppDatabase.getInstance()
                .getDaoSession()
                .getNewFileEntityDao()
                .queryBuilder()
                .where(NewFileEntityDao.Properties.FilePath.eq(filePath))
                .unique();
    }

    /**
     * Returns a doc's rows with sync type 0 or 2 in any status, newest first.
     */
    public static List<NewFileEntity> listUnsyncedByDocId(Long docId) {
        return AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.SyncType.in(0, 2),
                        NewFileEntityDao.Properties.DocLocalId.eq(docId))
                .list();
    }

    /**
     * Uses the same sync-type filter across all docs.
     */
    public static List<NewFileEntity> listUnsyncedEntities() {
        return AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.SyncType.in(0, 2))
                .list();
    }

    /**
     * Unlike listEntitiesByDocId, the caller chooses the status to match.
     */
    public static List<NewFileEntity> listEntitiesByStatus(Long docId, int status) {
        return AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.Status.eq(status), NewFileEntityDao.Properties.DocLocalId.eq(docId))
                .list();
    }

    public static List<NewFileEntity> listEntitiesByDocId(Long docId) {
        // A null doc id returns null, not an empty list.
        if (docId == null) {
            return null;
        }
        return AppDatabase.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.DocLocalId.eq(docId), NewFileEntityDao.Properties.Status.eq(1))
                .list();
    }

}
