/*
 * Holds one MhContextUser per thread in a static TransmittableThreadLocal. Callers set it at the
 * start of handling, read it with get or mhToken, and clear it afterwards.
 */
package io.github.ye17186.myhelper.core.web.context.user;

import com.alibaba.ttl.TransmittableThreadLocal;

import java.io.Serializable;
import java.util.Optional;

/**
 * 登录用户上下文
 */
public abstract class MhUserContext implements Serializable {

    /**
     * TransmittableThreadLocal lets the bound user follow tasks into pooled threads when those
     * tasks are wrapped by that library.
     */
    private static final TransmittableThreadLocal<MhContextUser> HOLDER = new TransmittableThreadLocal<>();

    public static void set(MhContextUser value) {
        HOLDER.set(value);
    }

    /**
     * 获取当前线程绑定的用户
     */
    public static MhContextUser get() {
        return HOLDER.get();
    }

    /**
     * 清除ThreadLocal
     */
    public static void clear() {
        // Removing the entry keeps a reused pooled thread from exposing the previous user.
        HOLDER.remove();
    }

    public static String mhToken() {
        // Gives an empty string, never null, when no user is bound or the user's token is null.
        return Optional.ofNullable(get())
                .map(MhContextUser::getMhToken)
                .orElse("");
    }

}
