/*
 * Puts a full-window overlay over the activity and plays cart animations on it. The overlay is
 * created in setContentView and held in animLayout, so both setAnim overloads need setContentView
 * to have run. The ImageView overload measures the source and destination views in window
 * coordinates, turns the gap between them into a translation, and plays a set that rotates,
 * shrinks and moves the image.
 */
package com.pelretia.cbmall.base;

import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.widget.AnimLayout;

/**
 * Cart Anim
 * 向购物车增加动画效果
 */
public abstract class AnimActivity extends BaseActivity {
    /**
     * Length in milliseconds shared by the rotate, scale and translate parts, so all three start
     * and end together.
     */
    private final int ANIM_DURATION = 500;

    private AnimLayout animLayout;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The overlay is made after the layout is set, so it is added as the last child of the
        // decor view and drawn above the content. BaseActivity.onCreate calls setContentView, so
        // the overlay exists before afterCreate runs.
        animLayout = createAnimLayout();
    }

    /**
     * 获得视图的位置
     *
     * @param viewId view id
     * @return x, y
     */
    @NonNull
    private int[] findViewLocationById(@IdRes int viewId) {
        // If no view has this id, the result is {0, 0}. setAnim then ends with endX and endY
        // equal to minus the start x and y.
        View view = findViewById(viewId);
        return view != null ? findViewLocation(view) : new int[2];
    }

    @NonNull
    private int[] findViewLocation(@NonNull View view) {
        int[] location = new int[2];
        // Start and end are both taken in window coordinates, so their difference is a translation
        // inside the same window.
        view.getLocationInWindow(location);
        return location;
    }

    private AnimLayout createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getRootView();
        AnimLayout animLayout = new AnimLayout(this);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        // 设置背景色为透明
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    public void setAnim(@NonNull ImageView srcView, @IdRes int destination) {
        // Shrinks from 1.5 times the size down to nothing, around a point 10% of the view's width
        // and height from its top left, so the image vanishes as it arrives.
        Animation mScaleAnimation = new ScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);  //后四个参数以自身为参照确定缩放中心
        mScaleAnimation.setDuration(ANIM_DURATION);
        mScaleAnimation.setFillAfter(true);
        // 得到drawable图
        Drawable drawable = srcView.getDrawable();
        int[] startLocation = findViewLocation(srcView);  //获取起点位置
        Logger.d(String.format("START[X:%d,Y:%d]", startLocation[0], startLocation[1]));
        int[] endLocation = findViewLocationById(destination);
        Logger.d(String.format("END[X:%d,Y:%d]", endLocation[0], endLocation[1]));
        int endX = endLocation[0] - startLocation[0];
        // Both x and y are made relative to the start. Example:
        // start (100, 800) and end (600, 50) give a translation of (500, -750).
        int endY = endLocation[1] - startLocation[1];
        animLayout.addAnim(drawable, startLocation);
        // 三方动画
        Animation mTranslateAnimation = new TranslateAnimation(0, endX, 0, endY);
        Animation mRotateAnimation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); //属性：角度（起始，终止），（Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f坐标）
        mRotateAnimation.setDuration(ANIM_DURATION);

        mTranslateAnimation.setDuration(ANIM_DURATION);
        // true makes the three parts share one interpolator. fillAfter on the set keeps the final
        // state: the image turned 180 degrees, shrunk to zero and moved to the end point.
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.addAnimation(mRotateAnimation);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mTranslateAnimation);
        animLayout.startAnim(mAnimationSet);
    }

    /**
     * 设置动画
     */
    public void setAnim() {
        // Uses a fixed icon and an animation loaded from resources instead of measured positions,
        // so no destination view is needed.
        animLayout.addAnim(R.drawable.cart_anim_icon);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.cart_anim);
        animLayout.startAnim(anim);
    }
}
