/*
 * Holds a picture the user sent, with its id, path, time and avatar. All of them are fixed at
 * construction and read only through getters.
 */
package com.melretia.onlinelibrary.Entities;

/** Picture the user sent. */
public class UserChatPhotoEntity {
    private int id;
    private String path;
    private String time;
    private String userAvartar;

    public UserChatPhotoEntity(int id, String path, String time, String userAvartar) {
        this.id = id;
        this.path = path;
        this.time = time;
        this.userAvartar = userAvartar;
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

    public String getUserAvartar() {
        return userAvartar;
    }
}
