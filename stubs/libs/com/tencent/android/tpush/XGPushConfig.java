// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), written for this project:
// only the members the app calls. Not the vendor's code.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Push configuration. Only the debug switch is used.
 */
public class XGPushConfig {

    static volatile boolean debug;

    public static void enableDebug(Context context, boolean debug) {
        XGPushConfig.debug = debug;
    }
}
