/*
 * Moves FolderEntity objects to and from SQLite rows for greenDAO's AbstractDao. Every column
 * except the key is nullable. Each field is bound only when non-null, after the statement is
 * cleared, and read back through an isNull check. When AbstractDao attaches an entity,
 * attachEntity also gives it this DAO's session, which getDocList needs to query documents. An
 * insert writes the new row id back into localId. The NAME column is UNIQUE, so two folders cannot
 * share a non-null name.
 */
package cn.cyroro.scanner.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.dao.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps FolderEntity to table FOLDER_ENTITY keyed by localId. Column indexes 0 to 8 are shared by
 * createTable, both bindValues overloads, both readEntity overloads and Properties.
 */
public class FolderEntityDao extends AbstractDao<FolderEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FOLDER_ENTITY";

    public static class Properties {
        /**
         * The key property localId is stored in the "_id" column, ordinal 0.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property ServerId = new Property(1, Long.class, "serverId", false, "SERVER_ID");
        /**
         * The ordinal equals the column position, and bind positions are one more, so Name binds
         * at 3.
         */
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(4, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property DeleteTime = new Property(5, Long.class, "deleteTime", false, "DELETE_TIME");
        public final static Property Version = new Property(6, Integer.class, "version", false, "VERSION");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        public final static Property SyncType = new Property(8, Integer.class, "syncType", false, "SYNC_TYPE");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null
     * and attachEntity passes null on, so getDocList on those entities throws DaoException.
     */
    private DaoSession daoSession;

    public FolderEntityDao(DaoConfig config) {
        super(config);
    }

    public FolderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "FOLDER_ENTITY", which does nothing
        // on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME UNIQUE makes an insert or update that repeats an existing name fail with a
        // constraint error. SQLite counts NULLs as distinct, so several unnamed folders can
        // coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"SERVER_ID\" INTEGER," + // 1: serverId
                "\"NAME\" TEXT UNIQUE ," + // 2: name
                "\"CREATE_TIME\" INTEGER," + // 3: createTime
                "\"UPDATE_TIME\" INTEGER," + // 4: updateTime
                "\"DELETE_TIME\" INTEGER," + // 5: deleteTime
                "\"VERSION\" INTEGER," + // 6: version
                "\"STATUS\" INTEGER," + // 7: status
                "\"SYNC_TYPE\" INTEGER);"); // 8: syncType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLDER_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FolderEntity entity) {
        // Clearing first makes each null field skipped below bind as NULL, instead of the value
        // left from the previous entity on this reused statement.
        stmt.clearBindings();
        Long localId = entity.getLocalId();
        if (localId != null) {
            // A null localId leaves position 1 NULL, so SQLite assigns the AUTOINCREMENT key.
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
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(5, updateTime);
        }
        Long deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindLong(6, deleteTime);
        }
        Integer version = entity.getVersion();
        if (version != null) {
            // Integer values are widened to long for binding; readEntity reads them back with
            // getInt.
            stmt.bindLong(7, version);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
        Integer syncType = entity.getSyncType();
        if (syncType != null) {
            stmt.bindLong(9, syncType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FolderEntity entity) {
        // The raw SQLiteStatement overload, with the same positions as the one above; the two must
        // change together.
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
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(5, updateTime);
        }
        Long deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindLong(6, deleteTime);
        }
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(7, version);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
        Integer syncType = entity.getSyncType();
        if (syncType != null) {
            stmt.bindLong(9, syncType);
        }
    }

    @Override
    protected final void attachEntity(FolderEntity entity) {
        // AbstractDao's own attach step runs first. Then the entity gets this DAO's session, so
        // its lazy getDocList can query.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FolderEntity readEntity(Cursor cursor, int offset) {
        // Columns offset to offset+8 feed the constructor in its argument order. Every one is
        // nullable, so each is checked with isNull.
        return new FolderEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // updateTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // deleteTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // version
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // syncType
        );
    }

    @Override
    public void readEntity(Cursor cursor, FolderEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same mapping as the constructing
        // overload.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDeleteTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setVersion(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSyncType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(FolderEntity entity, long rowId) {
        // Stores the row id from the insert as localId and returns it as the key; for example, row
        // 12 makes localId 12.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FolderEntity entity) {
        // Returns null for a null entity. hasKey below needs a non-null entity.
        return entity != null ? entity.getLocalId() : null;
    }

    @Override
    public boolean hasKey(FolderEntity entity) {
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao the entity may be changed in place, as the localId write-back and the
        // refreshing readEntity both do.
        return true;
    }
}
