package com.pelretia.cbmall.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelretia.cbmall.R;

/**
 * Tab with an icon and a badge stacked in a FrameLayout, and the name text centered below them.
 */
public class BottomTab extends RelativeLayout {

    ImageView icon;
    TextView text, badge;
    private int badgeCount = 0;

    public BottomTab(Context context) {
        this(context, null);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        int margin;
        float density = context.getResources().getDisplayMetrics().density;
        int tabIconSize;
        Drawable tabIconDrawable;
        ColorStateList textColor;
        float textSize;
        String tabName;
        int tabPadding;
        // Indices 0 to 5 follow R.styleable.BottomTab. The fallbacks apply only if neither the XML
        // nor the R.style.BottomTab style sets a value: text 12px, padding 11px, icon 40px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomTab,defStyleAttr,R.style.BottomTab);
        textColor = a.getColorStateList(3);
        textSize = a.getDimension(1, 12);
        tabPadding = a.getDimensionPixelSize(4,11);
        tabIconDrawable = a.getDrawable(0);
        tabName = a.getString(2);
        tabIconSize = a.getDimensionPixelSize(5,40);
        a.recycle();
        icon = new ImageView(context);
        text = new TextView(context);
        badge = new TextView(context);
        FrameLayout.LayoutParams iconParams;

        icon.setImageDrawable(tabIconDrawable);
        icon.setFocusable(false);

        iconParams = new FrameLayout.LayoutParams(tabIconSize, tabIconSize);
        // Converts dp to pixels with rounding, so 10dp at density 2.0 gives 20.5 and then 20px.
        margin = (int) (10 * density + 0.5f);
        iconParams.setMargins(margin, 0, margin, 0);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;

        FrameLayout.LayoutParams badgeParams;
        badge.setBackgroundResource(R.drawable.unread_count_bg);
        badge.setTextColor(Color.WHITE);
        badge.setSingleLine();
        badge.setTextSize(10);
        badge.setGravity(Gravity.CENTER);
        badge.setVisibility(View.GONE);

        badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badgeParams.gravity = Gravity.RIGHT | Gravity.END;

        FrameLayout iconLayout = new FrameLayout(context);
        // The text's BELOW rule needs this id.
        iconLayout.setId(R.id.tab_icon_id);
        LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLp.addRule(CENTER_HORIZONTAL);
        iconLp.addRule(ALIGN_PARENT_TOP);

        iconLp.setMargins(tabPadding, tabPadding, tabPadding, 0);

        iconLayout.addView(icon, iconParams);
        iconLayout.addView(badge, badgeParams);
        addView(iconLayout,iconLp);

        text.setText(tabName);
        //没有提供文字颜色则设为黑色
        text.setTextColor(textColor == null ? ColorStateList.valueOf(Color.BLACK) : textColor);
        // getDimension already returns pixels, so the size is set in px to keep it from being
        // scaled a second time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setSingleLine();

        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.addRule(BELOW, R.id.tab_icon_id);
        textLp.addRule(CENTER_HORIZONTAL);
        textLp.setMargins(0, 0, 0, tabPadding);
        addView(text, textLp);
    }

    public void setIconRes(int iconRes) {
        icon.setImageResource(iconRes);
    }

    public void setTabName(String name) {
        text.setText(name);
    }

    public void setTabName(int res) {
        text.setText(getResources().getString(res));
    }

    /**
     * size is in dp and is truncated, not rounded. For example, 35 at density 3.0 gives 105px.
     */
    public void setIconSize(int size) {
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        float density = getResources().getDisplayMetrics().density;
        params.width = (int) (density * size);
        params.height = (int) (density * size);
        icon.setLayoutParams(params);
    }

    public void setBadgeCount(int count) {
        // A negative count is added to the current count, so -2 on a badge of 5 leaves 3. A result
        // of 0 hides the badge without animating. A result above 99 shows "99+", and a result
        // below zero is shown as it is.
        badgeCount = count<0 ? count + badgeCount : count;
        if (badgeCount > 99) {
            badge.setText("99+");
        } else if (badgeCount == 0) {
            badge.setVisibility(View.GONE);
            return;
        } else{
            badge.setText(String.format("%d", badgeCount));
        }
        badge.setVisibility(View.VISIBLE);
        addAnimation(badge);
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    public void increase() {
        // The pre-increment stores the new value first. setBadgeCount then assigns that same
        // positive number.
        setBadgeCount(++badgeCount);
    }

    /**
     * 增加了一个缩放动画效果
     *
     */
    private void addAnimation(View animView) {
        // Scale keyframes start at half size, overshoot to 1.3 and settle back at 1.0, all within
        // 150ms.
        float[] values = new float[] { 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.25f, 1.2f, 1.15f, 1.1f, 1.0f };
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(animView, "scaleX", values);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(animView, "scaleY", values);
        set.playTogether(animatorX, animatorY);
        set.setDuration(150);
        set.start();
    }

}
