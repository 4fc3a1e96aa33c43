/*
 * Pairs a title with a language type string; both are given to the constructor and can be changed
 * through setters.
 */
package cn.cyroro.scanner.entity;

/**
 * 翻译语言的实体
 */
public class TranslateLanguageEntity {

    private String title;
    /**
     * Stored exactly as passed, with no check that limits it to a known set of values.
     */
    private String languageType;

    public TranslateLanguageEntity(String title, String languageType) {
        this.title = title;
        this.languageType = languageType;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getTitle() {
        return title;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
