/*
 * Holds a login response: the session id, the user, login and VIP status as ints, and a VIP time
 * string.
 */
package cn.cyroro.scanner.entity;

/**
 * 登陆的实体
 */
public class LoginEntity {

    /**
     * An int rather than a boolean, like vipIsValid; both read 0 until set.
     */
    private int isLogin;
    private String sessionid;
    /**
     * Null until setUser is called; getUser does no null handling.
     */
    private UserEntity user;
    private int vipIsValid;
    private String vipTime;

    public int getIsLogin() {
        return isLogin;
    }

    public String getSessionid() {
        return sessionid;
    }

    public UserEntity getUser() {
        return user;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }
}
