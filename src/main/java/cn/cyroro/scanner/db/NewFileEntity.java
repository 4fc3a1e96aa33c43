/*
 * Holds the record for one scanned page: its ids, which tie it to a parent document both locally
 * and on a server, plus its timestamps, file locations, text results and sync flags, and in-memory
 * editing state such as rotation, corner points and selection. The first nineteen fields are the
 * ones the DAO stores, and it restores them through the nineteen-argument constructor. The
 * remaining fields live only in memory and in the Parcel form. That form writes and reads
 * thirty-one values in one fixed order, so instances can pass between Android components.
 */
package cn.cyroro.scanner.db;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NewFileEntity implements Parcelable {
    /**
     * Row id in the database. It stays null until the DAO inserts the row and writes the generated
     * id back.
     */
    private Long localId;
    private Long serverId;
    private String name;
    private String filePath;
    private String ossPath;
    private String fileSize;
    private Long updateTime;
    private Long createTime;
    private Long deleteTime;
    private Long docLocalId;
    private Long docServerId;
    private Integer version;
    private String ocrResult;
    private Integer theOrder;
    private String excel;
    private String waterMarkText;
    /**
     * Defaults to 1 only for instances made with the no-argument constructor. The
     * nineteen-argument constructor replaces it, with null when the stored column is NULL.
     */
    private Integer status = 1;
    //同步状态类型
    private Integer syncType = 0;
    private String originalFilePath;
    //照片旋转
    private Integer rotate = 0;
    //是否设置旋转
    private Integer isSetRotate = 0;
    /**
     * Paired with isAutoPoints. clearDetectionState resets both together, and a null array stays
     * null through the Parcel form.
     */
    private Point[] AutoPoints;
    private Integer isAutoPoints = 0;
    private Point[] indexPoints;
    private Integer type;
    private String photoImg;
    private String filterPath;
    /** Base64 of the page picture, filled only on the copy sent to the sync server. */
    private String imageData;
    /**
     * These five public fields are read and written directly as well as through the few setters
     * below. The DAO stores none of them, and all except pdfPreviewRefresh travel in the Parcel
     * form.
     */
    public String  temporaryWtermark;
    public Long parentServerId;
    public Boolean isEditSelect = false;
    /**
     * Starts true, while isEditSelect and pdfPreviewRefresh start false.
     */
    public Boolean isAutoCrop = true;
    public Boolean pdfPreviewRefresh = false;

    /**
     * readEntity in the DAO calls this with the nineteen stored columns in table order. Rotation,
     * points, type, photoImg, filterPath and the public flags keep their field defaults.
     */
    public NewFileEntity(Long localId, Long serverId, String name, String filePath, String ossPath, String fileSize, Long updateTime, Long createTime, Long deleteTime, Long docLocalId, Long docServerId, Integer version, String ocrResult, Integer theOrder, String excel, String waterMarkText, Integer status, Integer syncType, String originalFilePath) {
        this.localId = localId;
        this.serverId = serverId;
        this.name = name;
        this.filePath = filePath;
        this.ossPath = ossPath;
        this.fileSize = fileSize;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.deleteTime = deleteTime;
        this.docLocalId = docLocalId;
        this.docServerId = docServerId;
        this.version = version;
        this.ocrResult = ocrResult;
        this.theOrder = theOrder;
        this.excel = excel;
        this.waterMarkText = waterMarkText;
        this.status = status;
        this.syncType = syncType;
        this.originalFilePath = originalFilePath;
    }

    /**
     * Falls back to ossPath when filePath is null or empty. For example, filePath "" with ossPath
     * "x" returns "x", and if both are null the result is null.
     */
    public String getPreferredPath() {
        return !TextUtils.isEmpty(filePath) ? filePath : ossPath;
    }


    public Integer getRotate() {
        return this.rotate;
    }

    public Long getServerId() {
        return this.serverId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getSyncType() {
        return this.syncType;
    }

    public Integer getTheOrder() {
        return this.theOrder;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public Integer getVersion() {
        return this.version;
    }

    public String getWaterMarkText() {
        return this.waterMarkText;
    }

    /**
     * Puts both point arrays back to null and isAutoPoints, isSetRotate and rotate back to 0,
     * their field defaults. A later check of those flags then sees no earlier detection or
     * rotation.
     */
    public void clearDetectionState() {
        setIndexPoints(null);
        setAutoPoints(null);
        setIsAutoPoints(0);
        setIsSetRotate(0);
        setRotate(0);
    }

    public void setIsAutoCrop(Boolean isAutoCrop) {
        this.isAutoCrop = isAutoCrop;
    }

    /**
     * Keeps the caller's array itself and does not copy it, so later changes to its Point elements
     * show through getAutoPoints.
     */
    public void setAutoPoints(Point[] AutoPoints) {
        this.AutoPoints = AutoPoints;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDocLocalId(Long docLocalId) {
        this.docLocalId = docLocalId;
    }

    public void setDocServerId(Long docServerId) {
        this.docServerId = docServerId;
    }

    public void setExcel(String excel) {
        this.excel = excel;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    public void setIndexPoints(Point[] indexPoints) {
        this.indexPoints = indexPoints;
    }

    public void setIsAutoPoints(Integer isAutoPoints) {
        this.isAutoPoints = isAutoPoints;
    }

    public void setIsEditSelect(Boolean isEditSelect) {
        this.isEditSelect = isEditSelect;
    }

    public void setIsSetRotate(Integer isSetRotate) {
        this.isSetRotate = isSetRotate;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcrResult(String ocrResult) {
        this.ocrResult = ocrResult;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public Boolean getIsAutoCrop() {
        return this.isAutoCrop;
    }

    public void setPdfPreviewRefresh(Boolean pdfPreviewRefresh) {
        this.pdfPreviewRefresh = pdfPreviewRefresh;
    }

    public Point[] getAutoPoints() {
        return this.AutoPoints;
    }

    public void setRotate(Integer rotate) {
        this.rotate = rotate;
    }

    public Long getCreateTime() {
        return createTime;
    }


    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getDeleteTime() {
        return deleteTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public Long getDocLocalId() {
        return docLocalId;
    }

    public void setSyncType(Integer syncType) {
        this.syncType = syncType;
    }

    public Long getDocServerId() {
        return docServerId;
    }

    public void setTheOrder(Integer theOrder) {
        this.theOrder = theOrder;
    }

    public String getExcel() {
        return excel;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setWaterMarkText(String waterMarkText) {
        this.waterMarkText = waterMarkText;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public String getPhotoImg() {
        return photoImg;
    }

    public void setPhotoImg(String photoImg) {
        this.photoImg = photoImg;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public Point[] getIndexPoints() {
        return indexPoints;
    }

    public Integer getIsAutoPoints() {
        return isAutoPoints;
    }

    public Boolean getIsEditSelect() {
        return isEditSelect;
    }

    public Integer getIsSetRotate() {
        return isSetRotate;
    }

    public Long getLocalId() {
        return localId;
    }

    public String getName() {
        return name;
    }

    public String getOcrResult() {
        return ocrResult;
    }

    /**
     * The order here must match the Parcel constructor value by value, so a new field has to go in
     * at the same position in both. writeValue carries boxed numbers and Booleans, so null
     * survives the trip. writeTypedArray records a null array, and createTypedArray then returns
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.localId);
        dest.writeValue(this.serverId);
        dest.writeString(this.name);
        dest.writeString(this.filePath);
        dest.writeString(this.ossPath);
        dest.writeString(this.fileSize);
        dest.writeValue(this.updateTime);
        dest.writeValue(this.createTime);
        dest.writeValue(this.deleteTime);
        dest.writeValue(this.docLocalId);
        dest.writeValue(this.docServerId);
        dest.writeValue(this.version);
        dest.writeString(this.ocrResult);
        dest.writeValue(this.theOrder);
        dest.writeString(this.excel);
        dest.writeString(this.waterMarkText);
        dest.writeValue(this.status);
        dest.writeValue(this.syncType);
        dest.writeString(this.originalFilePath);
        dest.writeValue(this.rotate);
        dest.writeValue(this.isSetRotate);
        dest.writeTypedArray(this.AutoPoints, flags);
        dest.writeValue(this.isAutoPoints);
        dest.writeTypedArray(this.indexPoints, flags);
        dest.writeValue(this.type);
        dest.writeString(this.photoImg);
        dest.writeString(this.filterPath);
        dest.writeString(this.temporaryWtermark);
        dest.writeValue(this.parentServerId);
        dest.writeValue(this.isEditSelect);
        dest.writeValue(this.isAutoCrop);
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public String getOssPath() {
        return ossPath;
    }

    /**
     * Not part of the Parcel form, so an instance rebuilt from a Parcel returns false here until
     * the setter runs.
     */
    public Boolean getPdfPreviewRefresh() {
        return this.pdfPreviewRefresh;
    }

    /**
     * Keeps the field defaults: status 1; syncType, rotate, isSetRotate and isAutoPoints 0;
     * isAutoCrop true.
     */
    public NewFileEntity() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them. Each readValue result is cast to
     * the type expected at that position, so an order mismatch throws ClassCastException or puts
     * values into the wrong fields.
     */
    public NewFileEntity(Parcel in) {
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.serverId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.filePath = in.readString();
        this.ossPath = in.readString();
        this.fileSize = in.readString();
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.deleteTime = (Long) in.readValue(Long.class.getClassLoader());
        this.docLocalId = (Long) in.readValue(Long.class.getClassLoader());
        this.docServerId = (Long) in.readValue(Long.class.getClassLoader());
        this.version = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ocrResult = in.readString();
        this.theOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.excel = in.readString();
        this.waterMarkText = in.readString();
        // A null that was written comes back as null and replaces the field defaults of 1 and 0.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.syncType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.originalFilePath = in.readString();
        this.rotate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSetRotate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.AutoPoints = in.createTypedArray(Point.CREATOR);
        this.isAutoPoints = (Integer) in.readValue(Integer.class.getClassLoader());
        this.indexPoints = in.createTypedArray(Point.CREATOR);
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.photoImg = in.readString();
        this.filterPath = in.readString();
        this.temporaryWtermark = in.readString();
        this.parentServerId = (Long) in.readValue(Long.class.getClassLoader());
        // A Boolean written as null comes back null here instead of the false or true defaults.
        this.isEditSelect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isAutoCrop = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<NewFileEntity> CREATOR = new Creator<NewFileEntity>() {
        @Override
        public NewFileEntity createFromParcel(Parcel source) {
            return new NewFileEntity(source);
        }

        @Override
        public NewFileEntity[] newArray(int size) {
            return new NewFileEntity[size];
        }
    };
}
