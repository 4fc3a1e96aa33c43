/*
 * Holds one document's row and, once a DaoSession is attached, loads the document's pages on first
 * request and caches them. attach must run before the first getFiles call, and resetFiles drops
 * the cache so the next call queries again. Between components the entity travels as a Parcel.
 * writeToParcel and the Parcel constructor carry the seventeen constructor fields plus
 * parentServerId in one fixed order. coverData, the public counters, select and the page cache are
 * left out. The type code also picks the icon shown for the document.
 */
package cn.cyroro.scanner.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;

import app.data.dao.DaoSession;
import cn.cyroro.scanner.R;

import java.util.List;

/**
 * A document: a named group of pages (NewFileEntity rows whose docLocalId is this localId), kept
 * in table DOC_ENTITY by DocEntityDao and sent to the sync server as JSON.
 */
public class DocEntity implements Parcelable {
    private Long localId;
    private Long serverId;
    private String name;
    private String user_id;
    private Integer type;
    private Long folderLocalId;
    private Long folderServerId;
    private Long createTime;
    private Long updateTime;
    private Long deleteTime;
    private Integer version;
    private Integer theOrder;
    private String cover;
    private Integer fileCount;
    private String fileSize;
    /**
     * An entity made with the no-argument constructor starts with status 1 and syncType 0. The
     * full constructor and the Parcel constructor overwrite both, with null when null is passed or
     * was written.
     */
    private Integer status = 1;
    private Integer syncType = 0;

    /**
     * Public, and also reachable through getParentServerId and setParentServerId. It is not a
     * constructor argument, but it is parceled, written last and read last.
     */
    public Long parentServerId;
    /**
     * Has only a setter and is not written to the parcel, so an unparcelled copy has it null.
     */
    private String coverData;
    /**
     * rbcFileCount, surplusDay and select are outside both the constructor and the parcel, so a
     * copy made through CREATOR has 0, 0 and false.
     */
    public int rbcFileCount;
    public int surplusDay;
    public transient boolean select;

    /**
     * Null means not yet loaded; getFiles fills it and resetFiles clears it.
     */
    private List<NewFileEntity> files;
    /**
     * Set only through attach. Without it, a getFiles call with nothing cached throws
     * DaoException.
     */
    private transient DaoSession daoSession;

    /**
     * Sets every column value at once. parentServerId, coverData, the counters and the page cache
     * keep their defaults, and no session is attached.
     */
    public DocEntity(Long localId, Long serverId, String name, String user_id, Integer type, Long folderLocalId,
                     Long folderServerId, Long createTime, Long updateTime, Long deleteTime, Integer version,
                     Integer theOrder, String cover, Integer fileCount, String fileSize, Integer status, Integer syncType) {
        this.localId = localId;
        this.serverId = serverId;
        this.name = name;
        this.user_id = user_id;
        this.type = type;
        this.folderLocalId = folderLocalId;
        this.folderServerId = folderServerId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.deleteTime = deleteTime;
        this.version = version;
        this.theOrder = theOrder;
        this.cover = cover;
        this.fileCount = fileCount;
        this.fileSize = fileSize;
        this.status = status;
        this.syncType = syncType;
    }

    public DocEntity() {
    }

    /** Pages of this document, loaded once from the database and kept until resetFiles. */
    public List<NewFileEntity> getFiles() {
        // Fast path without locking: once a list is stored, every later call returns that same
        // list and needs neither the database nor a session.
        if (files == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs before the lock is taken, so the monitor is not held during database
            // work. If two threads load at once, both may query, and the inner check keeps only
            // the first list stored.
            List<NewFileEntity> filesNew = daoSession.getNewFileEntityDao().queryByDocLocalId(localId);
            synchronized (this) {
                if (files == null) {
                    files = filesNew;
                }
            }
        }
        return files;
    }

    /**
     * Takes the same monitor as the store in getFiles. The next getFiles call queries again, so
     * the session must still be attached.
     */
    public synchronized void resetFiles() {
        files = null;
    }

    /**
     * Supplies the session that getFiles queries through. Calling it again replaces the session,
     * but an already cached list stays until resetFiles.
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** Types 30 to 35 are the outputs of the file converter (word, excel, ppt, long image, images, pdf). */
    public boolean isPdfConversion() {
        // A null type gives false. For example, 32 gives true, while 29 and 36 give false.
        return type != null && type >= 30 && type <= 35;
    }

    public int getIconResource() {
        // A null type is treated as 0 and falls to the default branch, as do 30 and every code
        // outside 31 to 35. So 35 gives the pdf icon, while 30, 7 or null give the word icon.
        switch (type == null ? 0 : type) {
            case 31: return R.mipmap.ic_excel_finish;
            case 32: return R.mipmap.ic_ppt_finish;
            case 33: return R.mipmap.ic_lpic_finish;
            case 34: return R.mipmap.ic_pic_finish;
            case 35: return R.mipmap.ic_pdf_finish;
            default: return R.mipmap.ic_word_finish;
        }
    }

    /**
     * Returns the same value as getLocalId, since localId serves as the entity's id.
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

    /**
     * Bean-style name over the user_id field; this getter and setUserId both use that one field.
     */
    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getFolderLocalId() {
        return folderLocalId;
    }

    public void setFolderLocalId(Long folderLocalId) {
        this.folderLocalId = folderLocalId;
    }

    public Long getFolderServerId() {
        return folderServerId;
    }

    public void setFolderServerId(Long folderServerId) {
        this.folderServerId = folderServerId;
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

    public Integer getTheOrder() {
        return theOrder;
    }

    public void setTheOrder(Integer theOrder) {
        this.theOrder = theOrder;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getFileCount() {
        return fileCount;
    }

    public void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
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

    public Long getParentServerId() {
        return parentServerId;
    }

    public void setParentServerId(Long parentServerId) {
        this.parentServerId = parentServerId;
    }

    public void setCoverData(String coverData) {
        this.coverData = coverData;
    }

    /**
     * Boxed values go through writeValue, which writes a type tag so that null survives; Strings
     * use writeString, which also carries null. The order must match the Parcel constructor read
     * for read, or later fields receive shifted values and fail their casts. flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.localId);
        dest.writeValue(this.serverId);
        dest.writeString(this.name);
        dest.writeString(this.user_id);
        dest.writeValue(this.type);
        dest.writeValue(this.folderLocalId);
        dest.writeValue(this.folderServerId);
        dest.writeValue(this.createTime);
        dest.writeValue(this.updateTime);
        dest.writeValue(this.deleteTime);
        dest.writeValue(this.version);
        dest.writeValue(this.theOrder);
        dest.writeString(this.cover);
        dest.writeValue(this.fileCount);
        dest.writeString(this.fileSize);
        dest.writeValue(this.status);
        dest.writeValue(this.syncType);
        // A new parceled field must be added at the same position here and in the Parcel
        // constructor.
        dest.writeValue(this.parentServerId);
    }

    /**
     * Reads back in exactly writeToParcel's order, casting each tagged value to the boxed type
     * written at that position.
     */
    protected DocEntity(Parcel in) {
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.serverId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.user_id = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.folderLocalId = (Long) in.readValue(Long.class.getClassLoader());
        this.folderServerId = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.deleteTime = (Long) in.readValue(Long.class.getClassLoader());
        this.version = (Integer) in.readValue(Integer.class.getClassLoader());
        this.theOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cover = in.readString();
        this.fileCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fileSize = in.readString();
        // status and syncType take the parcelled values, null included, in place of the field
        // defaults.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.syncType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentServerId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Required by Parcelable. createFromParcel hands the Parcel to the protected constructor, and
     * newArray returns an array filled with nulls.
     */
    public static final Creator<DocEntity> CREATOR = new Creator<DocEntity>() {
        @Override
        public DocEntity createFromParcel(Parcel source) {
            return new DocEntity(source);
        }

        @Override
        public DocEntity[] newArray(int size) {
            return new DocEntity[size];
        }
    };
}
