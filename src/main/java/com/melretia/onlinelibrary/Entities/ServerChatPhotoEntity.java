/*
 * Holds a picture message's id, path, time and sender type, all fixed at construction. The path is
 * whatever location string the caller passes.
 */
package com.melretia.onlinelibrary.Entities;

/** Picture the service sent. */
public class ServerChatPhotoEntity {
    private int id;
    private String path;
    private String time;
    private int userType;

    public ServerChatPhotoEntity(int id, String path, String time, int userType) {
        this.id = id;
        this.path = path;
        this.time = time;
        this.userType = userType;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getUserType() {
        return userType;
    }
}
