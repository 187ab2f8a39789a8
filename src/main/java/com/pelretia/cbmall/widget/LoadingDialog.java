/*
 * Title-less spinner dialog that inflates dialog_loading and clears the window background, so only
 * the layout content is drawn.
 */
package com.pelretia.cbmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.pelretia.cbmall.R;

/**
 * 只有一个转圈的加载对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside do not close it; the back key still can, since cancelable stays at its
        // default.
        setCanceledOnTouchOutside(false);
    }
}
