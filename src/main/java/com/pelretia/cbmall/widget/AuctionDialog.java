/*
 * Builds a dialog from a title resource, a message string, a checkbox and up to two buttons. The
 * setters only store values; create() builds a new dialog from them and keeps its checkbox, so
 * getIsCheck() reflects the most recently created dialog and belongs after create(). Button clicks
 * are forwarded to the DialogInterface listeners with the matching BUTTON_ constant.
 */
package com.pelretia.cbmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelretia.cbmall.R;

/**
 * 竞拍保证金对话框：标题、信息和"同意竞拍规则"勾选框。
 * 没有设置确定按钮时不显示它；按钮不会自动关闭对话框，由监听器自己dismiss。
 */
public class AuctionDialog extends Dialog {

    public AuctionDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        /**
         * String resource id; 0 means no title was set, and create() then hides the title view.
         */
        private int title;
        private String message;
        private int positiveText;
        private int negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Set by create(); null until then, so getIsCheck() returns false before the dialog
         * exists.
         */
        private CheckBox check;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 是否勾选了同意竞拍规则
         */
        public boolean getIsCheck() {
            return check != null && check.isChecked();
        }

        public AuctionDialog create() {
            final AuctionDialog dialog = new AuctionDialog(context);
            // Must come before setContentView, because window features cannot be requested after
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_auction);
            TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
            if (title != 0) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            // Overwritten on every create(), so a builder reused for two dialogs reports only the
            // second one's checkbox.
            check = (CheckBox) dialog.findViewById(R.id.dialog_check);
            bindButton(dialog, R.id.dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, R.id.dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final Dialog dialog, int id, int text, final DialogInterface.OnClickListener listener, final int which) {
            Button button = (Button) dialog.findViewById(id);
            // Without a listener the button is left as the layout defines it; no text or click
            // handler is set here.
            if (listener == null) {
                return;
            }
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog itself and BUTTON_POSITIVE or
                    // BUTTON_NEGATIVE, so one listener can serve both buttons.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
