/*
 * Abstract serializable base for request types, adding no state beyond a fixed serial version.
 */
package io.github.ye17186.myhelper.core.web.request;

import java.io.Serializable;

/**
 * 请求基类
 */
public abstract class BaseRequest implements Serializable {

    private static final long serialVersionUID = 6474105634563912845L;
}
