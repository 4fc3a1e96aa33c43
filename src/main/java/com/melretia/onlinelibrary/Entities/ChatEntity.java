/*
 * Read-only chat row with no constructor or setters. Its values come from whatever fills the
 * fields directly, and unset numbers stay 0.
 */
package com.melretia.onlinelibrary.Entities;

/** One row of the chat list as the server sends it. */
public class ChatEntity {
    private int id;
    private String content;
    private String createTime;
    private int contentType;
    /**
     * contentType, userType and type are plain integers whose meanings are decided by the code
     * reading them.
     */
    private int userType;
    private int type;
    private String appProblemReplyId;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getContentType() {
        return contentType;
    }

    public int getUserType() {
        return userType;
    }

    public int getType() {
        return type;
    }

    public String getAppProblemReplyId() {
        return appProblemReplyId;
    }
}
