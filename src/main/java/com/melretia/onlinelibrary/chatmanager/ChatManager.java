/*
 * Holds the chat library's process-wide setup in one lazily created instance. initSdk stores the
 * Application for later getChatContext calls, initialises the HTTP layer held by NetManagerHolder
 * with cui, and then forwards any headers given. getChatContext returns null until initSdk has
 * run.
 */
package com.melretia.onlinelibrary.chatmanager;

import android.app.Application;
import android.text.TextUtils;

import com.daldero.library.net.api.NetManagerHolder;

import java.util.Map;

public class ChatManager {
    private Application chatContext;

    /**
     * 不允许其他人实例化
     */
    private ChatManager() {

    }

    /**
     * @return 得到ChatManager的实例
     */
    public static ChatManager getInstance() {
        return ChatManagerHolder.INSTANCE;
    }

    /**
     * 单例
     */
    public static class ChatManagerHolder {
        /**
         * Created when the holder class first loads, which happens on the first getInstance call;
         * class loading guarantees that this runs only once.
         */
        private static ChatManager INSTANCE = new ChatManager();

        private ChatManagerHolder() {
        }
    }

    public Application getChatContext() {
        return chatContext;
    }

    public void initSdk(Application context, String cui, Map<String, String> map) {
        this.chatContext = context;
        NetManagerHolder.INSTANCE.initHttpSDK(context, cui, null, false);
        // A null or empty map skips header setup entirely.
        if (map != null && map.size() > 0) {
            addHeadParam(map);
        }
    }


    public void addHeadParam(String key, String value) {
        NetManagerHolder.INSTANCE.addHttpHeader(key, value);
    }

    public void addHeadParam(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Entries with a null or empty key or value are skipped without notice. The
            // single-pair overload above forwards whatever it is given.
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                NetManagerHolder.INSTANCE.addHttpHeader(entry.getKey(), entry.getValue());
            }
        }
    }

}
