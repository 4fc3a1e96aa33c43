/*
 * Holds one captured picture's paths, recognised title and text, timestamps, kind and directory
 * id, and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor are the two halves of that transfer: they must handle the same ten fields in the
 * same order with matching read and write calls. CREATOR calls that constructor when Android
 * rebuilds an instance. The public select flag is left out of both, so it comes back false after a
 * round trip.
 */
package cn.cyroro.scanner.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拍照产生的图片
 */
public class FileEntity implements Parcelable {

    /**
     * The TYPE_ constants are distinct int codes from 1 to 16 meant for the type field; an object
     * made with the no-argument constructor keeps type 0, which matches none of them.
     */
    public static final int TYPE_SCAN_FILE = 1;
    //拍照阅卷专用
    public static final int TYPE_PICTURE_READING = 2;

    /**
     * 直接把文档扫描成文档
     */
    public static final int TYPE_DOCUMENT = 3;

    public static final int TYPE_PHOTO_TRANSLATE = 4;

    /**
     * 二维码
     */
    public static final int TYPE_QR_CODE = 5;
    /**
     * 证件
     */
    public static final int TYPE_DOCUMENT_ID = 6;
    public static final int TYPE_DOCUMENT_PASSPORT = 7;
    public static final int TYPE_DOCUMENT_DRIVER = 8;
    public static final int TYPE_DOCUMENT_DRIVING = 9;
    public static final int TYPE_DOCUMENT_CARD = 10;
    public static final int TYPE_DOCUMENT_HOUSE = 11;
    public static final int TYPE_DOCUMENT_BUSINESS = 12;
    public static final int TYPE_DOCUMENT_BOOK = 13;

    public static final int TYPE_CERTIFICATE = 14;

    public static final int TYPE_TABLE = 15;

    public static final int TYPE_CONTINUOUS_SHOOTING = 16;

    /**
     * Sets every parcelled field; select is not a parameter and starts false.
     */
    public FileEntity(Long id, String imgPath, String cutImgPath, String title, String textContent, long createTime, long updateTime, int type, Long dirId, String filePath) {
        this.id = id;
        this.imgPath = imgPath;
        this.cutImgPath = cutImgPath;
        this.title = title;
        this.textContent = textContent;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.type = type;
        this.dirId = dirId;
        this.filePath = filePath;
    }

    /**
     * Boxed so a missing id can be null; writeValue and readValue carry that null through a
     * parcel, which writeLong could not.
     */
    private Long id;
    /**
     * 图片地址
     */
    private String imgPath;
    /**
     * 剪切后的图片路径
     */
    private String cutImgPath;

    /**
     * 图片识别生成的标题
     */
    private String title;

    /**
     * 图片识别后生成的文本内容
     */
    private String textContent;

    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 更新时间
     */
    private long updateTime;

    private int type;
    private Long dirId;
    private String filePath;

    /**
     * Public and mutable, and left out of toString and the parcel, so it lives only in this
     * instance.
     */
    public boolean select;

    public long getCreateTime() {
        return createTime;
    }

    public String getCutImgPath() {
        return cutImgPath;
    }


    public Long getDirId() {
        return dirId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCutImgPath(String cutImgPath) {
        this.cutImgPath = cutImgPath;
    }

    public void setDirId(Long dirId) {
        this.dirId = dirId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "FileEntity{" +
                "id=" + id +
                ", imgPath='" + imgPath + '\'' +
                ", cutImgPath='" + cutImgPath + '\'' +
                ", title='" + title + '\'' +
                ", textContent='" + textContent + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", type=" + type +
                ", dirId=" + dirId +
                ", filePath='" + filePath + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads id, the four strings, the
        // two times, type, dirId and filePath in exactly this sequence, and any mismatch shifts
        // every later field.
        dest.writeValue(this.id);
        dest.writeString(this.imgPath);
        dest.writeString(this.cutImgPath);
        dest.writeString(this.title);
        dest.writeString(this.textContent);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.type);
        dest.writeValue(this.dirId);
        dest.writeString(this.filePath);
    }

    /**
     * Leaves every field at its default: id, dirId and strings null, times and type 0.
     */
    public FileEntity() {
    }

    public FileEntity(Parcel in) {
        // readValue returns the boxed Long or the null that writeValue stored; Long's class loader
        // is passed so the value's type can be resolved.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.imgPath = in.readString();
        this.cutImgPath = in.readString();
        this.title = in.readString();
        this.textContent = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.type = in.readInt();
        this.dirId = (Long) in.readValue(Long.class.getClassLoader());
        this.filePath = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<FileEntity> CREATOR = new Parcelable.Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel source) {
            return new FileEntity(source);
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };
}
