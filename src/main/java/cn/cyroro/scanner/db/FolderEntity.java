/*
 * Holds one folder's row and, once attach has supplied a DaoSession, loads the folder's documents
 * on first request. It caches them until resetDocList is called. FolderEntityDao calls attach when
 * it hands out entities, and its readEntity fills the nine-argument constructor column by column.
 * Only the nine stored fields cross a Parcel, in one order shared by writeToParcel and the Parcel
 * constructor.
 */
package cn.cyroro.scanner.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;

import app.data.dao.DaoSession;

import java.util.List;

/**
 * A folder of documents (DocEntity rows whose folderLocalId is this localId), kept in table
 * FOLDER_ENTITY by FolderEntityDao and sent to the sync server as JSON.
 */
public class FolderEntity implements Parcelable {
    private Long localId;
    private Long serverId;
    private String name;
    private Long createTime;
    private Long updateTime;
    private Long deleteTime;
    private Integer version;
    /**
     * A new FolderEntity() starts with status 1 and syncType 0, so isChanged is true for it. The
     * other constructors overwrite both, null included.
     */
    private Integer status = 1;
    private Integer syncType = 0;

    /**
     * rcbDocCount, surplusDay and select are neither stored by FolderEntityDao nor parceled, so
     * reloaded or unparcelled copies have 0, 0 and false.
     */
    public int rcbDocCount;
    public int surplusDay;
    public transient boolean select;

    /**
     * Null until getDocList loads it; resetDocList sets it back to null.
     */
    private List<DocEntity> docList;
    private transient DaoSession daoSession;

    /**
     * The argument order matches the columns 0 to 8 read by FolderEntityDao.readEntity. No session
     * is attached here.
     */
    public FolderEntity(Long localId, Long serverId, String name, Long createTime, Long updateTime,
                        Long deleteTime, Integer version, Integer status, Integer syncType) {
        this.localId = localId;
        this.serverId = serverId;
        this.name = name;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.deleteTime = deleteTime;
        this.version = version;
        this.status = status;
        this.syncType = syncType;
    }

    public FolderEntity() {
    }

    /** Documents of this folder, loaded once from the database and kept until resetDocList. */
    public List<DocEntity> getDocList() {
        // The unlocked fast path returns the cached list. The session is checked only when nothing
        // is cached yet.
        if (docList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries outside the lock. If two threads load at once, the inner check stores the
            // first list, and every later call gets that list.
            List<DocEntity> docListNew = daoSession.getDocEntityDao().findByFolderLocalId(localId);
            synchronized (this) {
                if (docList == null) {
                    docList = docListNew;
                }
            }
        }
        return docList;
    }

    /**
     * The next getDocList call queries again, so the session must still be attached.
     */
    public synchronized void resetDocList() {
        docList = null;
    }

    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** Whether the folder itself has local changes not yet sent (sync type 0 or 2). */
    public boolean isChanged() {
        // For example, 0 or 2 gives true and 1 gives false. Null gives false without unboxing.
        return syncType != null && (syncType == 0 || syncType == 2);
    }

    /**
     * Returns the same value as getLocalId.
     */
    public Long getId() {
        return localId;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSyncType() {
        return syncType;
    }

    public void setSyncType(Integer syncType) {
        this.syncType = syncType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps null for the boxed fields. The order must match the Parcel constructor
        // exactly.
        dest.writeValue(this.localId);
        dest.writeValue(this.serverId);
        dest.writeString(this.name);
        dest.writeValue(this.createTime);
        dest.writeValue(this.updateTime);
        dest.writeValue(this.deleteTime);
        dest.writeValue(this.version);
        dest.writeValue(this.status);
        dest.writeValue(this.syncType);
    }

    /**
     * Reads in writeToParcel's order. status and syncType take the parcelled values, null
     * included, in place of the field defaults.
     */
    protected FolderEntity(Parcel in) {
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.serverId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.deleteTime = (Long) in.readValue(Long.class.getClassLoader());
        this.version = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.syncType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; builds each instance through the protected Parcel constructor.
     */
    public static final Creator<FolderEntity> CREATOR = new Creator<FolderEntity>() {
        @Override
        public FolderEntity createFromParcel(Parcel source) {
            return new FolderEntity(source);
        }

        @Override
        public FolderEntity[] newArray(int size) {
            return new FolderEntity[size];
        }
    };
}
