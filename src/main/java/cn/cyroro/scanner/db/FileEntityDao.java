/*
 * Moves FileEntity objects to and from SQLite rows for greenDAO's AbstractDao, which calls these
 * hooks on insert, update, load and refresh. Writing clears the statement and binds only non-null
 * values, so a null field becomes SQL NULL. createTime, updateTime and type are primitives, so
 * they are always bound, matching their NOT NULL columns. Reading mirrors this with isNull checks
 * on the nullable columns. After an insert, the new row id is written back into the entity as its
 * id. Unlike FolderEntityDao, this DAO keeps no session and does not attach entities.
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
 * Maps FileEntity, the photo records of earlier versions, to table FILE_ENTITY keyed by id.
 * Column indexes 0 to 9 are shared by createTable, both bindValues overloads, both readEntity
 * overloads and Properties.
 */
public class FileEntityDao extends AbstractDao<FileEntity, Long> {

    /**
     * Must agree with the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FILE_ENTITY";

    public static class Properties {
        /**
         * Each Property gives an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the column's position, so Id is column 0, the "_id" key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImgPath = new Property(1, String.class, "imgPath", false, "IMG_PATH");
        public final static Property CutImgPath = new Property(2, String.class, "cutImgPath", false, "CUT_IMG_PATH");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property TextContent = new Property(4, String.class, "textContent", false, "TEXT_CONTENT");
        /**
         * The primitive long and int types here mark the three NOT NULL columns.
         */
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property DirId = new Property(8, Long.class, "dirId", false, "DIR_ID");
        public final static Property FilePath = new Property(9, String.class, "filePath", false, "FILE_PATH");
    }

    public FileEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is passed only to AbstractDao; this class keeps no reference to it.
     */
    public FileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL starts CREATE TABLE IF NOT EXISTS "FILE_ENTITY", so
        // running it on an existing table does nothing. With false, an existing table makes
        // execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMG_PATH\" TEXT," + // 1: imgPath
                "\"CUT_IMG_PATH\" TEXT," + // 2: cutImgPath
                "\"TITLE\" TEXT," + // 3: title
                "\"TEXT_CONTENT\" TEXT," + // 4: textContent
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 6: updateTime
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"DIR_ID\" INTEGER," + // 8: dirId
                "\"FILE_PATH\" TEXT);"); // 9: filePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileEntity entity) {
        // Statements are reused across entities. Clearing first makes every field skipped below
        // bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are one-based, one more than the column index: id (column 0) binds at
            // 1 and filePath (column 9) at 10. A null id leaves position 1 NULL, so SQLite assigns
            // the row id.
            stmt.bindLong(1, id);
        }
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(2, imgPath);
        }
        String cutImgPath = entity.getCutImgPath();
        if (cutImgPath != null) {
            stmt.bindString(3, cutImgPath);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String textContent = entity.getTextContent();
        if (textContent != null) {
            stmt.bindString(5, textContent);
        }
        // These getters return primitives, so these three values are always bound and never NULL.
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getType());
        Long dirId = entity.getDirId();
        if (dirId != null) {
            stmt.bindLong(9, dirId);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(2, imgPath);
        }
        String cutImgPath = entity.getCutImgPath();
        if (cutImgPath != null) {
            stmt.bindString(3, cutImgPath);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String textContent = entity.getTextContent();
        if (textContent != null) {
            stmt.bindString(5, textContent);
        }
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getUpdateTime());
        stmt.bindLong(8, entity.getType());
        Long dirId = entity.getDirId();
        if (dirId != null) {
            stmt.bindLong(9, dirId);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileEntity readEntity(Cursor cursor, int offset) {
        return new FileEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imgPath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cutImgPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // textContent
            cursor.getLong(offset + 5), // createTime
            cursor.getLong(offset + 6), // updateTime
            cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // dirId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // filePath
        );
    }

    @Override
    public void readEntity(Cursor cursor, FileEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCutImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTextContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setDirId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setFilePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileEntity entity) {
        // A null entity gives a null key. hasKey below has no such check and needs a non-null
        // entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FileEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be changed in place, which the id
        // write-back and the refreshing readEntity both do.
        return true;
    }
}
