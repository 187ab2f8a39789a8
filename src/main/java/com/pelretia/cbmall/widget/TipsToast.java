/*
 * Toast with a custom centered layout that shows text and an optional icon. makeText inflates the
 * layout, keeps its ImageView and sets text, duration and gravity; setIcon then fills and shows
 * the icon and returns the toast for chaining.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelretia.cbmall.R;

/**
 * 带图标的提示Toast，图标在文字上方。只用到Context，可以在Application上创建。
 * makeText(...).setIcon(R.drawable.xxx).show()
 */
public class TipsToast extends Toast {

    private ImageView icon;

    public TipsToast(Context context) {
        super(context);
    }

    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        TipsToast toast = new TipsToast(context);
        // A toast view has no parent here, so the layout root's layout attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tips_toast, null);
        toast.icon = (ImageView) view.findViewById(R.id.tips_icon);
        // setView must come before setText, which looks up the message text view inside the view
        // set here.
        toast.setView(view);
        // The text view's id is android:id/message, so Toast.setText finds it.
        toast.setText(text);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static TipsToast makeText(Context context, @StringRes int text, int duration) {
        // getText keeps any styling spans from the string resource.
        return makeText(context, context.getResources().getText(text), duration);
    }

    /**
     * 设置提示图标
     */
    public TipsToast setIcon(@DrawableRes int iconRes) {
        icon.setImageResource(iconRes);
        icon.setVisibility(View.VISIBLE);
        return this;
    }
}
