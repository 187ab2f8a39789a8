/*
 * Unchecked exception that carries a server-reported error message through the network layer.
 */
package com.pelretia.cbmall.net;

/**
 * 服务器异常
 */
public class ApiException extends IllegalStateException {
    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
