/*
 * The count is kept as text, not as a number.
 */
package com.melretia.onlinelibrary.Entities;

/** Unread message count. */
public class MsgEntity {
    private String msgCount;

    public String getMsgCount() {
        return msgCount;
    }
}
