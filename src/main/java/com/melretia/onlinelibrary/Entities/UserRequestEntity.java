/*
 * Holds one text the user sent, with its id, time and avatar. The constructor is the only place
 * fields are set, so instances do not change.
 */
package com.melretia.onlinelibrary.Entities;

/** Text the user sent. */
public class UserRequestEntity {
    private int id;
    private String content;
    private String time;
    private String usrAvartar;

    public UserRequestEntity(int id, String content, String time, String usrAvartar) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.usrAvartar = usrAvartar;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUsrAvartar() {
        return usrAvartar;
    }
}
