/*
 * Carries one sync snapshot: folder, document and file lists, a version number and three capacity
 * strings. It implements Parcelable so the whole set can be passed between components.
 */
package cn.cyroro.scanner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.db.FolderEntity;
import cn.cyroro.scanner.db.NewFileEntity;

import java.util.List;

/**
 * 同步的实体
 */
public class SynEntity implements Parcelable {

    private List<FolderEntity> folders;
    private List<DocEntity> docs;
    private List<NewFileEntity> files;
    /**
     * Defaults to 0 with the empty constructor; no code here compares or increments it.
     */
    private int version;
    /**
     * The three capacity values are kept as strings and are never parsed here.
     */
    private String usedCapacity;
    private String capacity;
    private String remainCapacity;

    public SynEntity() {}

    public String getCapacity() {
        return capacity;
    }

    public List<DocEntity> getDocs() {
        return docs;
    }

    public List<NewFileEntity> getFiles() {
        return files;
    }

    public List<FolderEntity> getFolders() {
        return folders;
    }

    public String getRemainCapacity() {
        return remainCapacity;
    }

    public String getUsedCapacity() {
        return usedCapacity;
    }

    public int getVersion() {
        return version;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setDocs(List<DocEntity> docs) {
        this.docs = docs;
    }

    public void setFiles(List<NewFileEntity> files) {
        this.files = files;
    }

    public void setFolders(List<FolderEntity> folders) {
        this.folders = folders;
    }

    public void setRemainCapacity(String remainCapacity) {
        this.remainCapacity = remainCapacity;
    }

    public void setUsedCapacity(String usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null. A
        // null list therefore comes back as null rather than empty.
        dest.writeTypedList(this.folders);
        dest.writeTypedList(this.docs);
        dest.writeTypedList(this.files);
        // The three lists come first, then the version and the three capacity strings; the Parcel
        // constructor reads them in this same order.
        dest.writeInt(this.version);
        dest.writeString(this.usedCapacity);
        dest.writeString(this.capacity);
        dest.writeString(this.remainCapacity);
    }

    public SynEntity(Parcel in) {
        // Each list is rebuilt with its element type's CREATOR, so FolderEntity, DocEntity and
        // NewFileEntity must each be Parcelable with a matching CREATOR.
        this.folders = in.createTypedArrayList(FolderEntity.CREATOR);
        this.docs = in.createTypedArrayList(DocEntity.CREATOR);
        this.files = in.createTypedArrayList(NewFileEntity.CREATOR);
        this.version = in.readInt();
        this.usedCapacity = in.readString();
        this.capacity = in.readString();
        this.remainCapacity = in.readString();
    }

    /**
     * Static creator that Android calls to rebuild a SynEntity from a Parcel.
     */
    public static final Parcelable.Creator<SynEntity> CREATOR = new Parcelable.Creator<SynEntity>() {
        @Override
        public SynEntity createFromParcel(Parcel source) {
            return new SynEntity(source);
        }

        @Override
        public SynEntity[] newArray(int size) {
            return new SynEntity[size];
        }
    };
}
