/*
 * Holds the id, title and time of one status line. All three are set in the constructor and read
 * only through getters.
 */
package com.melretia.onlinelibrary.Entities;

/** State line of the conversation. */
public class StateChatEntity {
    private int id;
    private String title;
    private String time;

    public StateChatEntity(int id, String title, String time) {
        this.id = id;
        this.title = title;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
