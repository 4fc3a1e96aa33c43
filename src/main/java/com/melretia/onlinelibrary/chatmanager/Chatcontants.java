/*
 * Shared constants for the chat screens: the storage-permission prompt text and permission list,
 * request codes, the role of each message sender, and content-type codes. Groups reuse the same
 * small numbers, so a value means something only within its own group. For example, 1 is
 * SEND_CHAT_AUTO_ANSWER, CHAT_USER, CONTENTTYPE_AUTO and CONTENTTYPE_TEXT. The permission fields
 * are public and not final, so any code can reassign them at run time.
 */
package com.melretia.onlinelibrary.chatmanager;

import com.hjq.permissions.Permission;


public class Chatcontants {


    public static String SD_PERMISSION_TITLE = "";

    public static String SD_PERMISSION_CONTENT = "访问图库APP可能会申请SD卡存储权限，用于显示图片或者视频。如果您拒绝，您无法使用当前功能但不影响其他功能!";

    /**
     * Taken from Permission.Group.STORAGE when this class first loads.
     */
    public static String[] SD_PERMISSIONS = Permission.Group.STORAGE;

    /**
     * ----------------------会话----------------------------------------------------------------------
     */

    //请求code
    public static final int SEND_CHAT_AUTO_ANSWER = 1;  //自动回复按钮
    /**
     * Request codes run from 1 to 5 with no gaps.
     */
    public static final int SEND_CHAT_ENTER = 2; //进入页面
    public static final int SEND_CHAT_PHOTO = 3; //选择图片权限
    public static final int SEND_CHAT_VIDEO = 4; //选择视频权限
    public static final int SEND_CHAT_FEEDBACK = 5;//留言反馈

    //聊天角色
    public static final int CHAT_USER = 1;
    public static final int CHAT_SERVER = 2;
    public static final int CHAT_ROBOT = 3;

    /**
     * The codes span 1 to 10 but are not declared in numeric order; 3, 4 and 5 follow after the
     * auto-answer group.
     */
    public static final int CONTENTTYPE_AUTO = 1;
    public static final int CONTENTTYPE_AUTO_QUESTION = 2;
    public static final int CONTENTTYPE_AUTO_STATE_TEXT = 6;
    public static final int CONTENTTYPE_AUTO_ANSWER_RANDOM = 7;
    public static final int CONTENTTYPE_AUTO_ANSWER = 8;
    public static final int CONTENTTYPE_AUTO_ANSWER_OVERTIME = 9;
    public static final int CONTENTTYPE_AUTO_ANSWER_SEARCH = 10;
    public static final int CONTENTTYPE_SERVER_BACK = 3;
    public static final int CONTENTTYPE_HUMEN_ALTER = 4;
    public static final int CONTENTTYPE_HUMEN_ALTER_BACK = 5;

    /**
     * A separate scheme for message media, whose 1, 2 and 3 collide with CONTENTTYPE_AUTO,
     * CONTENTTYPE_AUTO_QUESTION and CONTENTTYPE_SERVER_BACK, so callers must know which scheme a
     * field uses.
     */
    public static final int CONTENTTYPE_TEXT = 1;
    public static final int CONTENTTYPE_PHOTO = 2;
    public static final int CONTENTTYPE_VIDEO = 3;

}
