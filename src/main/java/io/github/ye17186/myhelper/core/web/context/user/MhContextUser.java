/*
 * Abstract serializable base for the user bound to the request context. It carries a login type, a
 * token and an expiry value through plain setters and getters that do no checks.
 */
package io.github.ye17186.myhelper.core.web.context.user;

import java.io.Serializable;

/**
 * 托管用户
 */
public abstract class MhContextUser implements Serializable  {

    private static final long serialVersionUID = -851315499261810885L;
    /**
     * 登录类型
     */
    private String loginType;

    /**
     * Read back through MhUserContext.mhToken, which turns a null here into an empty string.
     */
    private String mhToken;

    /**
     * A primitive long, so it reads 0 until set; the code here fixes no unit for it.
     */
    private long mhExpiredAt;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMhToken(String mhToken) {
        this.mhToken = mhToken;
    }

    public void setMhExpiredAt(long mhExpiredAt) {
        this.mhExpiredAt = mhExpiredAt;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMhToken() {
        return mhToken;
    }

    public long getMhExpiredAt() {
        return mhExpiredAt;
    }
}
