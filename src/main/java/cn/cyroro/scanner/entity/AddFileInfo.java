/*
 * A plain mutable holder for one file entry: its name, local path, remote URL, download path,
 * token and conversion type. Every field is set and read through accessors, with no checks.
 */
package cn.cyroro.scanner.entity;

public class AddFileInfo {

    /**
     * Holds an int, not a string like the other path fields, and stays 0 until setImagePath is
     * called.
     */
    private int imagePath;
    private String converterType;// 转化类型
    private String token;
    private String name;
    private String path;
    /**
     * Stays null until set; no getter here derives it from path or token.
     */
    private String ossUrl;
    private String downloadPath;

    public String getConverterType() {
        return converterType;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public int getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public String getPath() {
        return path;
    }

    public String getToken() {
        return token;
    }

    public void setConverterType(String converterType) {
        this.converterType = converterType;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
