package cn.cyroro.scanner.entity;

/** A recognition language: its title, the OCR language type and its flag icon. */
public class LanguageEntity {
    private String title;
    private String type;
    private int imgResId;

    public LanguageEntity(String title, String type, int imgResId) {
        this.title = title;
        this.type = type;
        this.imgResId = imgResId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getImgResId() {
        return imgResId;
    }
}
