/*
 * Immutable welcome row: all five values are set in the constructor and exposed only through
 * getters. A changed phone or contact needs a new instance.
 */
package com.melretia.onlinelibrary.Entities;

/** Welcome row: title, service phone and WeChat. */
public class DefaultChatEntity {
    private int id;
    private String title;
    private String userPhone;
    private String weChat;
    private String time;

    public DefaultChatEntity(int id, String title, String userPhone, String weChat, String time) {
        this.id = id;
        this.title = title;
        this.userPhone = userPhone;
        this.weChat = weChat;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getTime() {
        return time;
    }
}
