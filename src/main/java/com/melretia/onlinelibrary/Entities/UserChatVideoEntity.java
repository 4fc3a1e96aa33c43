/*
 * Holds a video the user sent, with its id, path, time and avatar. All of them are fixed at
 * construction and read only through getters.
 */
package com.melretia.onlinelibrary.Entities;

/** Video the user sent. */
public class UserChatVideoEntity {
    private int id;
    private String path;
    private String time;
    private String usrAvartar;

    public UserChatVideoEntity(int id, String path, String time, String usrAvartar) {
        this.id = id;
        this.path = path;
        this.time = time;
        this.usrAvartar = usrAvartar;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTime() {
        return time;
    }

    public String getUsrAvartar() {
        return usrAvartar;
    }
}
