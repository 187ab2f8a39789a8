/*
 * Builds a dialog that shows a total string, an optional product name from an ExDeliveryLines, and
 * an input field whose amount the caller reads back. The setters only store values; create()
 * builds a new dialog, formats the total and product name into string resources, hides views with
 * nothing to show and wires the buttons to DialogInterface listeners. getInput() parses the field
 * of the most recently created dialog, so it belongs after create().
 */
package com.pelretia.cbmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.ExDeliveryLines;

/**
 * 优抵对话框：显示可用总额和订单行，输入要使用的数量。
 * 按钮不会自动关闭对话框，由监听器自己dismiss。
 */
public class YouDiDialog extends Dialog {

    public YouDiDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        /**
         * 0 means no title was set, and create() hides the title view.
         */
        private int title;
        private String total;
        private ExDeliveryLines line;
        private int positiveText;
        private int negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Set by create(); before that getInput() returns 0.
         */
        private EditText input;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = title;
            return this;
        }

        public Builder setMessageTotal(String total) {
            this.total = total;
            return this;
        }

        public Builder setExDeliveryLines(ExDeliveryLines line) {
            this.line = line;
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
         * 输入的数量，未输入或不是整数时为0
         */
        public int getInput() {
            if (input == null || TextUtils.isEmpty(input.getText())) {
                return 0;
            }
            try {
                // Trimmed before parsing: " 12 " gives 12, while "1.5", blank text or a value
                // beyond the int range throws and falls back to 0.
                return Integer.parseInt(input.getText().toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public YouDiDialog create() {
            final YouDiDialog dialog = new YouDiDialog(context);
            // Must precede setContentView, because window features cannot be requested after
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_youdi);
            TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
            if (title != 0) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(context.getString(R.string.dialog_youdi_total, total));
            TextView product = (TextView) dialog.findViewById(R.id.dialog_product);
            // The product row is hidden when no line was set or its product name is empty.
            if (line != null && !TextUtils.isEmpty(line.getProductName())) {
                product.setText(context.getString(R.string.dialog_youdi_product, line.getProductName()));
            } else {
                product.setVisibility(View.GONE);
            }
            // Overwritten on each create(), so getInput() reads only the latest dialog's field.
            input = (EditText) dialog.findViewById(R.id.dialog_input);
            bindButton(dialog, R.id.dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, R.id.dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void bindButton(final Dialog dialog, int id, int text, final DialogInterface.OnClickListener listener, final int which) {
            Button button = (Button) dialog.findViewById(id);
            // Without a listener the button keeps its layout state; no text or click handler is
            // set.
            if (listener == null) {
                return;
            }
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives this dialog and the BUTTON_ constant, so it can
                    // dismiss the dialog and tell the buttons apart.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
