/*
 * Maps NewFileEntity to the NEW_FILE_ENTITY SQLite table for greenDAO. It creates and drops the
 * table, binds the nineteen stored fields to statement parameters 1 to 19, turns cursor columns
 * back into entities, and writes the generated row id into localId after each insert. createTable,
 * both bindValues methods, both readEntity methods and the Properties ordinals all share one
 * column order, so adding or moving a column means changing all of them together.
 * queryByDocLocalId builds one parameterised query once and reuses it per thread.
 */
package cn.cyroro.scanner.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import app.data.dao.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The key type is Long, carried by the localId property and mapped to the _id column.
 */
public class NewFileEntityDao extends AbstractDao<NewFileEntity, Long> {

    /**
     * The same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "NEW_FILE_ENTITY";

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true; the three-argument readEntity below can overwrite every stored field of an
        // instance that already exists.
        return true;
    }

    public NewFileEntityDao(DaoConfig config) {
        super(config);
    }

    public NewFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME is UNIQUE, so inserting a second row with a non-null name that already exists fails
        // with a constraint error, while rows with null names never clash. _id, as an INTEGER
        // PRIMARY KEY, is the SQLite rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_FILE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"SERVER_ID\" INTEGER," + // 1: serverId
                "\"NAME\" TEXT UNIQUE ," + // 2: name
                "\"FILE_PATH\" TEXT," + // 3: filePath
                "\"OSS_PATH\" TEXT," + // 4: ossPath
                "\"FILE_SIZE\" TEXT," + // 5: fileSize
                "\"UPDATE_TIME\" INTEGER," + // 6: updateTime
                "\"CREATE_TIME\" INTEGER," + // 7: createTime
                "\"DELETE_TIME\" INTEGER," + // 8: deleteTime
                "\"DOC_LOCAL_ID\" INTEGER," + // 9: docLocalId
                "\"DOC_SERVER_ID\" INTEGER," + // 10: docServerId
                "\"VERSION\" INTEGER," + // 11: version
                "\"OCR_RESULT\" TEXT," + // 12: ocrResult
                "\"THE_ORDER\" INTEGER," + // 13: theOrder
                "\"EXCEL\" TEXT," + // 14: excel
                "\"WATER_MARK_TEXT\" TEXT," + // 15: waterMarkText
                "\"STATUS\" INTEGER," + // 16: status
                "\"SYNC_TYPE\" INTEGER," + // 17: syncType
                "\"ORIGINAL_FILE_PATH\" TEXT);"); // 18: originalFilePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes every stored page row together with the table. ifExists avoids an error when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NewFileEntity entity) {
        // The statement is reused, and every null field below is skipped rather than bound.
        // Clearing first makes those parameters NULL instead of keeping the previous entity's
        // values.
        stmt.clearBindings();

        // Parameter n binds column n-1 of createTable; for example, docLocalId is column 9 and
        // parameter 10. A null localId leaves _id unbound, so SQLite assigns the next id on
        // insert.
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(2, serverId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }

        String ossPath = entity.getOssPath();
        if (ossPath != null) {
            stmt.bindString(5, ossPath);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(6, fileSize);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }

        Long deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindLong(9, deleteTime);
        }

        Long docLocalId = entity.getDocLocalId();
        if (docLocalId != null) {
            stmt.bindLong(10, docLocalId);
        }

        Long docServerId = entity.getDocServerId();
        if (docServerId != null) {
            stmt.bindLong(11, docServerId);
        }

        // Integer fields are bound with bindLong, and readEntity reads them back with getInt.
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(12, version);
        }

        String ocrResult = entity.getOcrResult();
        if (ocrResult != null) {
            stmt.bindString(13, ocrResult);
        }

        Integer theOrder = entity.getTheOrder();
        if (theOrder != null) {
            stmt.bindLong(14, theOrder);
        }

        String excel = entity.getExcel();
        if (excel != null) {
            stmt.bindString(15, excel);
        }

        String waterMarkText = entity.getWaterMarkText();
        if (waterMarkText != null) {
            stmt.bindString(16, waterMarkText);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(17, status);
        }

        Integer syncType = entity.getSyncType();
        if (syncType != null) {
            stmt.bindLong(18, syncType);
        }

        String originalFilePath = entity.getOriginalFilePath();
        if (originalFilePath != null) {
            stmt.bindString(19, originalFilePath);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NewFileEntity entity) {
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(2, serverId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }

        String ossPath = entity.getOssPath();
        if (ossPath != null) {
            stmt.bindString(5, ossPath);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(6, fileSize);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(7, updateTime);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }

        Long deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindLong(9, deleteTime);
        }

        Long docLocalId = entity.getDocLocalId();
        if (docLocalId != null) {
            stmt.bindLong(10, docLocalId);
        }

        Long docServerId = entity.getDocServerId();
        if (docServerId != null) {
            stmt.bindLong(11, docServerId);
        }

        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(12, version);
        }

        String ocrResult = entity.getOcrResult();
        if (ocrResult != null) {
            stmt.bindString(13, ocrResult);
        }

        Integer theOrder = entity.getTheOrder();
        if (theOrder != null) {
            stmt.bindLong(14, theOrder);
        }

        String excel = entity.getExcel();
        if (excel != null) {
            stmt.bindString(15, excel);
        }

        String waterMarkText = entity.getWaterMarkText();
        if (waterMarkText != null) {
            stmt.bindString(16, waterMarkText);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(17, status);
        }

        Integer syncType = entity.getSyncType();
        if (syncType != null) {
            stmt.bindLong(18, syncType);
        }

        String originalFilePath = entity.getOriginalFilePath();
        if (originalFilePath != null) {
            stmt.bindString(19, originalFilePath);
        }
    }

    @Override
    public final Long updateKeyAfterInsert(NewFileEntity entity, long rowId) {
        // Runs after an insert. Because _id is the rowid, a returned row id of 42 becomes localId
        // 42, and later updates and deletes by key find that row.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewFileEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewFileEntity entity) {
        // Expects a non-null entity. Only a null localId counts as having no key.
        return entity.getLocalId() != null;
    }

    @Override
    public NewFileEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column, so the same code reads cursors whose
        // entity columns start later, as in a join. Each isNull check keeps a NULL column null
        // instead of letting getLong or getInt return 0.
        NewFileEntity entity = new NewFileEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ossPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileSize
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updateTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // deleteTime
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // docLocalId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // docServerId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // version
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ocrResult
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // theOrder
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // excel
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // waterMarkText
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // status
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // syncType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // originalFilePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewFileEntity entity, int offset) {
        // Overwrites all nineteen stored fields from the row, setting them to null for NULL
        // columns. Fields outside the table are left as they were, so in-memory editing state
        // survives a reload into the same instance.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOssPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDeleteTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDocLocalId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDocServerId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setVersion(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setOcrResult(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTheOrder(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setExcel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWaterMarkText(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSyncType(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setOriginalFilePath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Queries the files that belong to the document with the given local id. */
    public List<NewFileEntity> queryByDocLocalId(Long docLocalId) {
        // Builds the query once under the DAO's own lock, so two threads cannot each build one.
        // eq(null) only reserves parameter 0, which is set on every call.
        synchronized (this) {
            if (cachedDocQuery == null) {
                QueryBuilder<NewFileEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DocLocalId.eq(null));
                cachedDocQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns the calling thread's own copy, so setting the parameter here
        // does not disturb a query running on another thread.
        Query<NewFileEntity> query = cachedDocQuery.forCurrentThread();
        // Parameter 0 is the DOC_LOCAL_ID condition. Because it compares with =, a null id matches
        // no rows, not the rows whose DOC_LOCAL_ID is NULL.
        query.setParameter(0, docLocalId);
        // Returns every matching row as a new entity, or an empty list when none match. No order
        // clause is added, so the order is whatever SQLite yields.
        return query.list();
    }

    /**
     * Null until the first queryByDocLocalId call builds it. After that it is shared by all
     * threads, and each one takes its own copy.
     */
    private Query<NewFileEntity> cachedDocQuery;

    /** Properties of entity NewFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the column's cursor offset and is one
         * less than its bind parameter. true marks LocalId as the primary key, and the last
         * argument is the column name used in SQL.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property ServerId = new Property(1, Long.class, "serverId", false, "SERVER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property OssPath = new Property(4, String.class, "ossPath", false, "OSS_PATH");
        public final static Property FileSize = new Property(5, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property UpdateTime = new Property(6, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CreateTime = new Property(7, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property DeleteTime = new Property(8, Long.class, "deleteTime", false, "DELETE_TIME");
        /**
         * The property that queryByDocLocalId filters on.
         */
        public final static Property DocLocalId = new Property(9, Long.class, "docLocalId", false, "DOC_LOCAL_ID");
        public final static Property DocServerId = new Property(10, Long.class, "docServerId", false, "DOC_SERVER_ID");
        public final static Property Version = new Property(11, Integer.class, "version", false, "VERSION");
        public final static Property OcrResult = new Property(12, String.class, "ocrResult", false, "OCR_RESULT");
        public final static Property TheOrder = new Property(13, Integer.class, "theOrder", false, "THE_ORDER");
        public final static Property Excel = new Property(14, String.class, "excel", false, "EXCEL");
        public final static Property WaterMarkText = new Property(15, String.class, "waterMarkText", false, "WATER_MARK_TEXT");
        public final static Property Status = new Property(16, Integer.class, "status", false, "STATUS");
        public final static Property SyncType = new Property(17, Integer.class, "syncType", false, "SYNC_TYPE");
        public final static Property OriginalFilePath = new Property(18, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
    }

}
