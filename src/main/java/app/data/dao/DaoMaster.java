/*
 * The greenDAO master for schema version 1. It registers the four DAO classes, which fills the
 * config map that every DaoSession copies, and creates their tables through each DAO's
 * createTable. OpenHelper ties table creation into the Android open and upgrade cycle.
 */
package app.data.dao;

import android.content.Context;

import cn.cyroro.scanner.db.DocEntityDao;
import cn.cyroro.scanner.db.FileEntityDao;
import cn.cyroro.scanner.db.FolderEntityDao;
import cn.cyroro.scanner.db.NewFileEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Schema of the scanner database: creates every table and opens sessions on it. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the master; raising it makes the next open of an older
     * file run onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, tables that already exist are skipped, so the call only adds the
     * missing ones.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DocEntityDao.createTable(db, ifNotExists);
        FolderEntityDao.createTable(db, ifNotExists);
        FileEntityDao.createTable(db, ifNotExists);
        NewFileEntityDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that newSession later hands to DaoSession; the
        // order matches createAllTables.
        registerDaoClass(DocEntityDao.class);
        registerDaoClass(FolderEntityDao.class);
        registerDaoClass(FileEntityDao.class);
        registerDaoClass(NewFileEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; on a version change only adds the tables that are missing. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false, because a freshly created file holds no tables yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Existing tables are kept with their rows and columns unchanged; only the missing
            // tables are created.
            createAllTables(db, true);
        }
    }
}
