/*
 * Holds the id, text and time of one common-question entry, fixed at construction.
 */
package com.melretia.onlinelibrary.Entities;

/** Common questions offered by the robot. */
public class CommonAnswerEntity {
    private int id;
    private String content;
    private String time;

    public CommonAnswerEntity(int id, String content, String time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
