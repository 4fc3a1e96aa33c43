/*
 * Maps DocEntity objects to rows of the DOC_ENTITY SQLite table for greenDAO, which drives the
 * work by calling these overrides. createTable defines seventeen columns. The two bindValues
 * methods copy an entity's fields into a prepared statement for writes, and the two readEntity
 * methods turn a cursor row back into an entity, either new or refreshed in place. All four share
 * one column order, so every index must agree across them. After an insert, updateKeyAfterInsert
 * writes the generated row id back as the local id, and findByFolderLocalId lazily builds one
 * cached query that later calls reuse with a new parameter.
 */
package cn.cyroro.scanner.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DOC_ENTITY".
*/
public class DocEntityDao extends AbstractDao<DocEntity, Long> {

    /**
     * The same table name is hard-coded in the SQL strings of createTable and dropTable, so a
     * rename must touch all three places.
     */
    public static final String TABLENAME = "DOC_ENTITY";

    /**
     * Properties of entity DocEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each property's first argument is its column ordinal, which must match the column order
         * in createTable, the 1-based bind indexes in both bind methods (ordinal plus one), and
         * the cursor offsets in both readEntity methods.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property ServerId = new Property(1, Long.class, "serverId", false, "SERVER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property User_id = new Property(3, String.class, "user_id", false, "USER_ID");
        /**
         * Integer-typed properties such as this one are read with getInt and bound with bindLong,
         * which widens the value; SQLite stores both in the same INTEGER column.
         */
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        /**
         * This is the column findByFolderLocalId filters on.
         */
        public final static Property FolderLocalId = new Property(5, Long.class, "folderLocalId", false, "FOLDER_LOCAL_ID");
        public final static Property FolderServerId = new Property(6, Long.class, "folderServerId", false, "FOLDER_SERVER_ID");
        public final static Property CreateTime = new Property(7, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property DeleteTime = new Property(9, Long.class, "deleteTime", false, "DELETE_TIME");
        public final static Property Version = new Property(10, Integer.class, "version", false, "VERSION");
        public final static Property TheOrder = new Property(11, Integer.class, "theOrder", false, "THE_ORDER");
        public final static Property Cover = new Property(12, String.class, "cover", false, "COVER");
        public final static Property FileCount = new Property(13, Integer.class, "fileCount", false, "FILE_COUNT");
        public final static Property FileSize = new Property(14, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property Status = new Property(15, Integer.class, "status", false, "STATUS");
        public final static Property SyncType = new Property(16, Integer.class, "syncType", false, "SYNC_TYPE");
    }

    /**
     * Kept only so attachEntity can hand it to each entity; it stays null when the config-only
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to findByFolderLocalId and shared by every later call; it is created
     * while holding the lock on this DAO.
     */
    private Query<DocEntity> folderQuery;

    public DocEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DocEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "DOC_ENTITY" (...), which
        // leaves an existing table and its rows untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The UNIQUE constraint on NAME makes a write fail when another row already has an equal
        // non-null name, while SQLite treats NULLs as distinct, so any number of rows may have no
        // name.
        db.execSQL("CREATE TABLE " + constraint + "\"DOC_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"SERVER_ID\" INTEGER," + // 1: serverId
                "\"NAME\" TEXT UNIQUE ," + // 2: name
                "\"USER_ID\" TEXT," + // 3: user_id
                "\"TYPE\" INTEGER," + // 4: type
                "\"FOLDER_LOCAL_ID\" INTEGER," + // 5: folderLocalId
                "\"FOLDER_SERVER_ID\" INTEGER," + // 6: folderServerId
                "\"CREATE_TIME\" INTEGER," + // 7: createTime
                "\"UPDATE_TIME\" INTEGER," + // 8: updateTime
                "\"DELETE_TIME\" INTEGER," + // 9: deleteTime
                "\"VERSION\" INTEGER," + // 10: version
                "\"THE_ORDER\" INTEGER," + // 11: theOrder
                "\"COVER\" TEXT," + // 12: cover
                "\"FILE_COUNT\" INTEGER," + // 13: fileCount
                "\"FILE_SIZE\" TEXT," + // 14: fileSize
                "\"STATUS\" INTEGER," + // 15: status
                "\"SYNC_TYPE\" INTEGER);"); // 16: syncType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOC_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DocEntity entity) {
        // Clearing first resets every parameter to NULL, so each null field below can simply be
        // skipped and is stored as NULL rather than keeping a value bound earlier on the same
        // statement.
        stmt.clearBindings();
 
        // A null localId leaves parameter 1 NULL, so on insert SQLite assigns a new id to the
        // INTEGER PRIMARY KEY column, and updateKeyAfterInsert then copies it into the entity.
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
 
        String user_id = entity.getUserId();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }
 
        Long folderLocalId = entity.getFolderLocalId();
        if (folderLocalId != null) {
            stmt.bindLong(6, folderLocalId);
        }
 
        Long folderServerId = entity.getFolderServerId();
        if (folderServerId != null) {
            stmt.bindLong(7, folderServerId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime);
        }
 
        Long deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindLong(10, deleteTime);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(11, version);
        }
 
        Integer theOrder = entity.getTheOrder();
        if (theOrder != null) {
            stmt.bindLong(12, theOrder);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(13, cover);
        }
 
        Integer fileCount = entity.getFileCount();
        if (fileCount != null) {
            stmt.bindLong(14, fileCount);
        }
 
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(15, fileSize);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(16, status);
        }
 
        Integer syncType = entity.getSyncType();
        if (syncType != null) {
            stmt.bindLong(17, syncType);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DocEntity entity) {
        // This overload binds through greenDAO's Database abstraction instead of the Android
        // statement; its indexes and null checks must stay identical to the method above.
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
 
        String user_id = entity.getUserId();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }
 
        Long folderLocalId = entity.getFolderLocalId();
        if (folderLocalId != null) {
            stmt.bindLong(6, folderLocalId);
        }
 
        Long folderServerId = entity.getFolderServerId();
        if (folderServerId != null) {
            stmt.bindLong(7, folderServerId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime);
        }
 
        Long deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindLong(10, deleteTime);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(11, version);
        }
 
        Integer theOrder = entity.getTheOrder();
        if (theOrder != null) {
            stmt.bindLong(12, theOrder);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(13, cover);
        }
 
        Integer fileCount = entity.getFileCount();
        if (fileCount != null) {
            stmt.bindLong(14, fileCount);
        }
 
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(15, fileSize);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(16, status);
        }
 
        Integer syncType = entity.getSyncType();
        if (syncType != null) {
            stmt.bindLong(17, syncType);
        }
    }

    @Override
    public final void attachEntity(DocEntity entity) {
        super.attachEntity(entity);
        // The entity receives whatever session this DAO holds, which is null when the DAO was
        // built without one.
        entity.attach(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the localId column at the row's offset; checking isNull first makes a NULL
        // column come back as null instead of whatever getLong reports for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DocEntity readEntity(Cursor cursor, int offset) {
        // The offset lets this read columns that start partway along a row; with offset 5, for
        // example, name comes from cursor column 7. The arguments must follow the DocEntity
        // constructor's parameter order.
        DocEntity entity = new DocEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // folderLocalId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // folderServerId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // updateTime
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // deleteTime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // version
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // theOrder
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cover
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // fileCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fileSize
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16) // syncType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DocEntity entity, int offset) {
        // This refreshes an existing instance in place with the offsets of the other readEntity, so both
        // methods must change together.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFolderLocalId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFolderServerId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDeleteTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setVersion(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTheOrder(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCover(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFileCount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setFileSize(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setSyncType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DocEntity entity, long rowId) {
        // rowId is the id SQLite generated for the inserted row; storing it lets later updates and
        // deletes of the same instance find that row.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DocEntity entity) {
        // A null entity yields a null key instead of an exception, whereas hasKey requires a
        // non-null entity.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DocEntity entity) {
        // An entity without a localId counts as not yet stored; greenDAO's save uses this to
        // choose between insert and update.
        return entity.getLocalId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update methods run for this entity type.
        return true;
    }
    
    /** Returns the documents whose folder local id matches the given one. */
    public List<DocEntity> findByFolderLocalId(Long folderLocalId) {
        // The lock only covers building the shared query, so two threads calling at once cannot
        // both build it; running the query happens outside the lock.
        synchronized (this) {
            if (folderQuery == null) {
                QueryBuilder<DocEntity> queryBuilder = queryBuilder();
                // The null is only a placeholder, because the real folder id is bound to parameter
                // 0 on every call below.
                queryBuilder.where(Properties.FolderLocalId.eq(null));
                folderQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here cannot change the value another thread is using.
        Query<DocEntity> query = folderQuery.forCurrentThread();
        query.setParameter(0, folderLocalId);
        // Returns the matching rows as a list, which is empty when no document has that folder id.
        return query.list();
    }

}
