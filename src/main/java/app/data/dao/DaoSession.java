/*
 * Built by DaoMaster.newSession from the master's shared config map. For each of the four DAOs it
 * clones the config, gives the clone its own identity scope of the requested type, and builds the
 * DAO on it. It registers each DAO by entity class, so the inherited generic insert, load and
 * query methods find the right table. clear() empties those caches.
 */
package app.data.dao;

import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.DocEntityDao;
import cn.cyroro.scanner.db.FileEntity;
import cn.cyroro.scanner.db.FileEntityDao;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.db.FolderEntityDao;
import cn.cyroro.scanner.db.NewFileEntity;
import cn.cyroro.scanner.db.NewFileEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Holds one DAO per table of the scanner database, all sharing the session's identity scope. */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; their identity scopes are this session's object
     * cache.
     */
    private final DaoConfig docEntityDaoConfig;
    private final DaoConfig folderEntityDaoConfig;
    private final DaoConfig fileEntityDaoConfig;
    private final DaoConfig newFileEntityDaoConfig;

    private final DocEntityDao docEntityDao;
    private final FolderEntityDao folderEntityDao;
    private final FileEntityDao fileEntityDao;
    private final NewFileEntityDao newFileEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope private to this session. A DAO class that DaoMaster
        // never registered makes get return null, and clone then throws.
        docEntityDaoConfig = daoConfigMap.get(DocEntityDao.class).clone();
        docEntityDaoConfig.initIdentityScope(type);
        folderEntityDaoConfig = daoConfigMap.get(FolderEntityDao.class).clone();
        folderEntityDaoConfig.initIdentityScope(type);
        fileEntityDaoConfig = daoConfigMap.get(FileEntityDao.class).clone();
        fileEntityDaoConfig.initIdentityScope(type);
        newFileEntityDaoConfig = daoConfigMap.get(NewFileEntityDao.class).clone();
        newFileEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built after their configs, so each one gets its session-private config and
        // a reference back to this session.
        docEntityDao = new DocEntityDao(docEntityDaoConfig, this);
        folderEntityDao = new FolderEntityDao(folderEntityDaoConfig, this);
        fileEntityDao = new FileEntityDao(fileEntityDaoConfig, this);
        newFileEntityDao = new NewFileEntityDao(newFileEntityDaoConfig, this);

        // Maps each entity class to its DAO, which the inherited generic methods use to route an
        // entity to its table.
        registerDao(DocEntity.class, docEntityDao);
        registerDao(FolderEntity.class, folderEntityDao);
        registerDao(FileEntity.class, fileEntityDao);
        registerDao(NewFileEntity.class, newFileEntityDao);
    }

    /**
     * Objects already handed out stay as they are, but the next load builds fresh ones from the
     * database.
     */
    public void clear() {
        docEntityDaoConfig.clearIdentityScope();
        folderEntityDaoConfig.clearIdentityScope();
        fileEntityDaoConfig.clearIdentityScope();
        newFileEntityDaoConfig.clearIdentityScope();
    }

    public DocEntityDao getDocEntityDao() {
        return docEntityDao;
    }

    public FolderEntityDao getFolderEntityDao() {
        return folderEntityDao;
    }

    public FileEntityDao getFileEntityDao() {
        return fileEntityDao;
    }

    public NewFileEntityDao getNewFileEntityDao() {
        return newFileEntityDao;
    }
}
