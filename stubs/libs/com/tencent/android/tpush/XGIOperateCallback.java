// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), written for this project:
// only the members the app calls. Not the vendor's code.
package com.tencent.android.tpush;

/**
 * Result of an XG push operation such as {@link XGPushManager#registerPush}.
 */
public interface XGIOperateCallback {

    /**
     * @param data the device token
     * @param flag the operation flag
     */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
