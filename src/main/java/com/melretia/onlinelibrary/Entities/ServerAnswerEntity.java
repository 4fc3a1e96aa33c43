/*
 * Holds one text answer with its id, time and sender type. The constructor is the only place
 * fields are set, so instances do not change.
 */
package com.melretia.onlinelibrary.Entities;

/** Text answer of the service. */
public class ServerAnswerEntity {
    private int id;
    private String content;
    private String time;
    private int userType;

    public ServerAnswerEntity(int id, String content, String time, int userType) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.userType = userType;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getUserType() {
        return userType;
    }
}
