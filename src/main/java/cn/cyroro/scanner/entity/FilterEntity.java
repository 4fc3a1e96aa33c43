/*
 * Represents one filter choice, built either from a path or from a ready bitmap, each paired with
 * a title.
 */
package cn.cyroro.scanner.entity;

import android.graphics.Bitmap;

/**
 * 滤镜的实体
 */
public class FilterEntity {

    private String title;
    private String filterPath;
    private Bitmap imageData;

    /**
     * Leaves imageData null, while the bitmap constructor leaves filterPath null. Exactly one
     * source is set unless a setter adds the other.
     */
    public FilterEntity(String filterPath, String title) {
        this.filterPath = filterPath;
        this.title = title;
    }

    public FilterEntity(Bitmap imageData, String title) {
        this.imageData = imageData;
        this.title = title;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public String getTitle() {
        return title;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
