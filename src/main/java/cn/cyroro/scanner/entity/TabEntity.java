/*
 * Describes one tab or grid tile; the constructors chain from id and title to one and then two
 * icons, and any icon not passed stays 0.
 */
package cn.cyroro.scanner.entity;

/** One tab or tile: an id or a string type, a title and up to two icons. */
public class TabEntity {
    private int id;
    private String title;
    private int resId;
    private int otherResId;
    private String type;

    public TabEntity(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public TabEntity(int id, String title, int resId) {
        this(id, title);
        this.resId = resId;
    }

    public TabEntity(int id, String title, int resId, int otherResId) {
        this(id, title, resId);
        this.otherResId = otherResId;
    }

    /**
     * Builds a tile keyed by the string type rather than an id, so id and otherResId stay 0 here.
     */
    public TabEntity(String title, int resId, String type) {
        this.title = title;
        this.resId = resId;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public int getOtherResId() {
        return otherResId;
    }

    public String getType() {
        return type;
    }
}
