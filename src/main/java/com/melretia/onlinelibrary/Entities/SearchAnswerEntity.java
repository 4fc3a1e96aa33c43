/*
 * Keeps the id, text and time of one search-result answer, set once in the constructor with no
 * setters after it.
 */
package com.melretia.onlinelibrary.Entities;

/** Robot answer listing matching questions. */
public class SearchAnswerEntity {
    private int id;
    private String content;
    private String time;

    public SearchAnswerEntity(int id, String content, String time) {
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
