/*
 * Wraps FileEntity reads and writes over the shared AppDatabase DAO session. Every write except
 * deleteFileById posts EventMessage(16) on EventBus after the database call. Reads sort by
 * creation time and tell root files (null DirId) apart from those in a directory, and insert
 * places new files in the app's current folder.
 */
package app.data.dao;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.db.FileEntity;
import cn.cyroro.scanner.db.FileEntityDao;
import cn.cyroro.scanner.entity.EventMessage;

import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * 文件（FileEntity）相关辅助类。
 * 封装与 FileEntity 的增删改查相关操作。
 */
public class FileHelper {

    /**
     * 删除文件
     */
    public static void deleteFile(FileEntity fileEntity) {
        AppDatabase.getInstance().getDaoSession().getFileEntityDao().delete(fileEntity);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
    }

    /**
     * 根据文件ID删除文件记录
     */
    public static void deleteFileById(long fileId) {
        // No event is posted here, unlike deleteFile.
        AppDatabase.getInstance().getDaoSession().getFileEntityDao().deleteByKey(fileId);
    }

    /**
     * 查询所有根目录下的文件
     */
    public static List<FileEntity> queryRootFiles() {
        // Same result as queryFilesInDir(null).
        return AppDatabase.getInstance().getDaoSession().getFileEntityDao().queryBuilder()
                .orderAsc(FileEntityDao.Properties.CreateTime)
                .where(FileEntityDao.Properties.DirId.isNull())
                .list();
    }

    /**
     * 按指定属性排序查询所有文件
     */
    public static List<FileEntity> queryAllFiles(Property... orders) {
        // Every given property sorts ascending, in the order passed.
        return AppDatabase.getInstance().getDaoSession().getFileEntityDao().queryBuilder()
                .orderAsc(orders)
                .list();
    }

    /**
     * 查询文件夹下的所有文件
     */
    public static List<FileEntity> queryFilesInDir(Long dirId) {
        List<FileEntity> list;
        // Null needs isNull because SQL equality never matches NULL.
        if (dirId == null) {
            list = AppDatabase.getInstance().getDaoSession().getFileEntityDao().queryBuilder()
                    .orderAsc(FileEntityDao.Properties.CreateTime)
                    .where(FileEntityDao.Properties.DirId.isNull())
                    .list();
        } else {
            list = AppDatabase.getInstance().getDaoSession().getFileEntityDao().queryBuilder()
                    .orderAsc(FileEntityDao.Properties.CreateTime)
                    .where(FileEntityDao.Properties.DirId.eq(dirId))
                    .list();
        }
        String message = "queryChildrenDataAccordField: list::" + list;
        return list;
    }

    /**
     * 根据文件ID获取文件实体
     */
    public static FileEntity getFileById(Long fileId) {
        return AppDatabase.getInstance().getDaoSession().getFileEntityDao().load(fileId);
    }

    /**
     * 更新文件信息
     */
    public static void updateFile(FileEntity fileEntity) {
        AppDatabase.getInstance().getDaoSession().getFileEntityDao().update(fileEntity);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
    }

    /**
     * 插入文件记录
     */
    public static long insert(FileEntity fileEntity) {
        // The caller's DirId is always replaced by the current folder; a null current folder
        // stores the file at root.
        fileEntity.setDirId(App.getInstance().currentFolderLocalId);
        prepareFile(fileEntity);
        // insertOrReplace replaces a row with the same key and returns its row id.
        long id = AppDatabase.getInstance().getDaoSession().getFileEntityDao().insertOrReplace(fileEntity);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(16));
        return id;
    }

    /**
     * 预处理文件实体（目前为空实现）
     */
    private static void prepareFile(FileEntity fileEntity) {
    }

    /**
     * 释放数据库资源
     */
    public void releaseDb() {
        // Instance method, unlike the rest, so it needs a FileHelper object; it releases the
        // AppDatabase instance that every static method here also uses.
        AppDatabase.getInstance().release();
    }
}
