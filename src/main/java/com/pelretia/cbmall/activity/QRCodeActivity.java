/*
 * Shows a fixed QR code drawable in the middle of the content frame, under an action bar with a
 * back button.
 */
package com.pelretia.cbmall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.FrameActivity;

/**
 * 应用二维码
 */
public class QRCodeActivity extends FrameActivity {

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.acc_label_qrcode;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The superclass step runs first; the image is then added to content_frame at its own size
        // and centred, not stretched to fill the frame.
        super.afterCreate(savedInstanceState);
        FrameLayout frame = (FrameLayout) findViewById(R.id.content_frame);
        ImageView qrcode = new ImageView(this);
        qrcode.setImageResource(R.drawable.ic_qrcode);
        frame.addView(qrcode, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
