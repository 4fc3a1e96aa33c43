/*
 * Value holder for one automatic answer. The constructor sets every field and there are no
 * setters, so it does not change after creation.
 */
package com.melretia.onlinelibrary.Entities;

/** Automatic answer to a chosen question. */
public class AutoAnswerEntity {
    private int id;
    private String content;
    private String time;
    /**
     * Kept as text, unlike the integer id.
     */
    private String appProblemReplyId;

    public AutoAnswerEntity(int id, String content, String time, String appProblemReplyId) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.appProblemReplyId = appProblemReplyId;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAppProblemReplyId() {
        return appProblemReplyId;
    }
}
