/*
 * Every field is set once by the constructor; imageRes is a boxed Integer, so a URL banner can
 * pass null instead of a resource id of 0.
 */
package cn.cyroro.scanner.entity;

/** A banner picture: an image url, or else a drawable resource. */
public class BannerImageEntity {
    private Integer imageRes;
    private String imageUrl;
    private int type;

    public BannerImageEntity(Integer imageRes, String imageUrl, int type) {
        this.imageRes = imageRes;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
