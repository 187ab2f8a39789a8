/*
 * Shows one semi-transparent ImageView overlay inside this RelativeLayout and plays an Animation
 * on it. One of the addAnim overloads must run before startAnim. On first use it creates the
 * shared ImageView and adds it as a child; every call sets the drawable and makes the view
 * visible. Later calls reuse the same view and its existing layout params. startAnim runs the
 * animation, and when it ends the view is hidden and its drawable dropped.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AnimLayout extends RelativeLayout{

    private Context mContext;
    private ImageView imageView;

    public AnimLayout(Context context){
        this(context,null);
    }

    public AnimLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public AnimLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * xy must hold at least two values, the left and top offsets in pixels from this layout's
     * top-left corner; e.g. {120, 300} places the image 120 px from the left edge and 300 px from
     * the top.
     */
    public void addAnim(Drawable drawable, int[] xy){
        int x = xy[0];
        int y = xy[1];
        LayoutParams params;
        // Created only once, so the 5 px padding and 0.6 alpha apply to every later animation too.
        if (imageView==null){
            imageView = new ImageView(mContext);
            params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            imageView.setPadding(5, 5, 5, 5);
            imageView.setAlpha(0.6f);
            addView(imageView);
        }else{
            params = (LayoutParams) imageView.getLayoutParams();
        }
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(ALIGN_PARENT_TOP);
        params.leftMargin = x;
        params.topMargin = y;
        imageView.setImageDrawable(drawable);
        // Reapplying the params makes the changed rules and margins take effect on the reused
        // view.
        imageView.setLayoutParams(params);
        imageView.setVisibility(View.VISIBLE);
    }

    public void addAnim(@DrawableRes int drawableRes){
        LayoutParams params;
        if (imageView==null){
            imageView = new ImageView(mContext);
            params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            imageView.setPadding(5, 5, 5, 5);
            imageView.setAlpha(0.6f);
            addView(imageView);
            imageView.setLayoutParams(params);
        }else{
            params = (LayoutParams) imageView.getLayoutParams();
        }
        params.addRule(CENTER_IN_PARENT);
        imageView.setImageResource(drawableRes);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * imageView stays null until an addAnim call, so calling this first throws
     * NullPointerException.
     */
    public void startAnim(Animation anim){
        imageView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the image leaves nothing on screen until the next addAnim.
                imageView.setVisibility(INVISIBLE);
                imageView.setImageDrawable(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
