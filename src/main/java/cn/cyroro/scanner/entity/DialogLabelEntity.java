/*
 * Carries a text label with its color and an optional id, text size and VIP or ad markers. Five
 * overloaded constructors each set a different subset of these and leave the rest at Java
 * defaults.
 */
package cn.cyroro.scanner.entity;

/**
 * 左右文本的实体
 */
public class DialogLabelEntity {

    private int id;
    private int textColor;
    /**
     * No constructor sets this, so it stays 0 until setTextSizeDp is called.
     */
    private int textSizeDp;
    private String title;
    private boolean isShowVip;
    private boolean isShowAd;

    /**
     * Leaves id at 0 and both flags false.
     */
    public DialogLabelEntity(int textColor, String title) {
        this.textColor = textColor;
        this.title = title;
    }

    public DialogLabelEntity(int id, int textColor, String title) {
        this.id = id;
        this.textColor = textColor;
        this.title = title;
    }

    /**
     * Only the id-taking constructors set id and the others leave it at 0, so a value of 0 cannot
     * tell an explicit id from none.
     */
    public DialogLabelEntity(int id, int textColor, String title, boolean isShowVip) {
        this.id = id;
        this.textColor = textColor;
        this.title = title;
        this.isShowVip = isShowVip;
    }

    public DialogLabelEntity(int textColor, String title, boolean isShowVip) {
        this.textColor = textColor;
        this.title = title;
        this.isShowVip = isShowVip;
    }

    /**
     * The only constructor that sets isShowAd; every other constructor leaves it false unless
     * setShowAd is called.
     */
    public DialogLabelEntity(int textColor, String title, boolean isShowVip, boolean isShowAd) {
        this.textColor = textColor;
        this.title = title;
        this.isShowVip = isShowVip;
        this.isShowAd = isShowAd;
    }

    public int getId() {
        return id;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSizeDp() {
        return textSizeDp;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public boolean isShowVip() {
        return isShowVip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public void setShowVip(boolean showVip) {
        isShowVip = showVip;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSizeDp(int textSizeDp) {
        this.textSizeDp = textSizeDp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
