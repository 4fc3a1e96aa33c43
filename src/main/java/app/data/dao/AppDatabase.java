/*
 * A lazily created singleton that owns the open helper and one DaoSession. getInstance uses
 * double-checked locking on the volatile field, so only one instance opens the file. release
 * closes the helper and clears the field under the same lock, after which callers fetch a new
 * session through getInstance.
 */
package app.data.dao;

/** The app's database: one greenDAO session on scanner.db, opened on first use. */
public class AppDatabase {

    private static final String DB_NAME = "scanner.db";
    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built database.
     */
    private static volatile AppDatabase instance;

    private final DaoMaster.OpenHelper helper;
    private final DaoSession daoSession;

    private AppDatabase() {
        helper = new DaoMaster.OpenHelper(new ScannerDbContext(), DB_NAME);
        // Opens the writable database, creating or upgrading it, inside the constructor, so the
        // first getInstance does the disk work.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** Closes the database; the next getInstance opens it again. */
    public void release() {
        synchronized (AppDatabase.class) {
            helper.close();
            instance = null;
        }
    }
}
