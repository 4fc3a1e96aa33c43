/*
 * Keeps the id, text and time of one robot fallback answer, all set once in the constructor.
 */
package com.melretia.onlinelibrary.Entities;

/** Robot answer to a question it does not know. */
public class RobotUnknowAnswerEntity {
    private int id;
    private String content;
    private String time;

    public RobotUnknowAnswerEntity(int id, String content, String time) {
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
