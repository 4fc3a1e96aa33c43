/*
 * Serializable, so instances can be put into an Intent or Bundle as extras.
 */
package com.melretia.onlinelibrary.Entities;

/** A picture to preview and its kind. */
public class PhotoEntity implements java.io.Serializable {
    private String path;
    private int type;

    public PhotoEntity(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }
}
