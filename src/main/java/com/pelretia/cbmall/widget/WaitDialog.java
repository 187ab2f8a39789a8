/*
 * Title-less wait dialog with a message view that setMessage can update at any time after
 * construction, from a string or a string resource.
 */
package com.pelretia.cbmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Window;
import android.widget.TextView;

import com.pelretia.cbmall.R;

/**
 * 带提示文字的等待对话框
 */
public class WaitDialog extends Dialog {

    private TextView message;

    public WaitDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wait);
        message = (TextView) findViewById(R.id.wait_message);
        // Outside touches do not dismiss it; cancelable stays at its default.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }

    public void setMessage(@StringRes int msgRes) {
        message.setText(msgRes);
    }
}
