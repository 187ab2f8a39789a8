/*
 * Dialog with a title and one text field whose confirm and cancel clicks are forwarded to a
 * ClickListenerInterface. Both click handlers read the listener field at click time, so
 * setClicklistener may be called after construction; with no listener set, the buttons do nothing.
 */
package com.pelretia.cbmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretia.cbmall.R;

/**
 * 带标题和一个输入框的对话框。确定不会关闭对话框，由调用者决定何时dismiss。
 */
public class InputDialog extends Dialog {

    private EditText input;
    private ClickListenerInterface clickListenerInterface;

    public InputDialog(Context context, String title) {
        super(context);
        // Must precede setContentView, because window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        input = (EditText) findViewById(R.id.dialog_input);
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    // The raw text is passed untrimmed and may be empty; checking it is up to the
                    // listener.
                    clickListenerInterface.doConfirm(input.getText().toString());
                }
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doConfirm(String input);

        void doCancel();
    }
}
