/*
 * ApiException thrown for an expired login, so that retry logic can tell it apart from other
 * server errors.
 */
package com.pelretia.cbmall.net;

/**
 * 登录超时
 */
public class LoginTimeoutException extends ApiException {
    public LoginTimeoutException(String detailMessage) {
        super(detailMessage);
    }
}
