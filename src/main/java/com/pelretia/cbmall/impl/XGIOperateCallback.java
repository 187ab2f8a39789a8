/*
 * Logs the result of push-service registration: the device token on success, or the error code and
 * message on failure; nothing else is done with either.
 */
package com.pelretia.cbmall.impl;

import com.pelretia.cbmall.utils.Logger;

/**
 * XG 回调监听
 */
public class XGIOperateCallback implements com.tencent.android.tpush.XGIOperateCallback {

    @Override
    public void onSuccess(Object data, int flag) {
        Logger.d("TPush", "注册成功，设备token为：" + data);

    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Logger.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
    }
}
