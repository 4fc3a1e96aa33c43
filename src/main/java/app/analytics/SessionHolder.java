/*
 * An eagerly built singleton whose getSession reads the session id from HeaderEntity on every
 * call, keeping no copy of its own.
 */
package app.analytics;

import cn.cyroro.scanner.entity.HeaderEntity;

/**
 * 云图像接口的 access_token：即登录后服务器下发的会话 id
 */
public class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public String getSession() {
        return HeaderEntity.Companion.getInstance().getSessionid();
    }
}
