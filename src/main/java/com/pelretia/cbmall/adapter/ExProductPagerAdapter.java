/*
 * Backs a ViewPager with one centre-cropped image per picture, loaded by Glide, and keeps a row of
 * dot views in a separate LinearLayout in step with it. setData rebuilds the dots and selects the
 * first one. setPrimaryItem moves the selection whenever the pager reports its current page.
 */
package com.pelretia.cbmall.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.ShopItemMainlPicVO;
import com.pelretia.cbmall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品详情的图片轮播, 每页一张主图, 下方圆点指示当前页
 */
public class ExProductPagerAdapter extends PagerAdapter {
    private final LinearLayout indicators;
    private List<ShopItemMainlPicVO> data = new ArrayList<>();

    public ExProductPagerAdapter(LinearLayout indicators) {
        this.indicators = indicators;
    }

    public void setData(List<ShopItemMainlPicVO> pictures) {
        // The given list is stored as it is, not copied.
        data = pictures;
        indicators.removeAllViews();
        // 8 dp converted to pixels; each dot is size by size with half of that as its left and
        // right margin, so neighbouring dots sit one dot-width apart.
        int size = ViewUtils.dpToPxInt(8, indicators.getContext());
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(indicators.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundResource(R.drawable.selector_indicator);
            dot.setSelected(i == 0);
            indicators.addView(dot, params);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same no_pic drawable shows while the image loads and when loading fails.
        Glide.with(container.getContext())
                .load(data.get(position).getPicUrl())
                .placeholder(R.drawable.no_pic)
                .error(R.drawable.no_pic)
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The dot whose index equals the page position is selected and all others are cleared;
        // with 3 pictures and position 1 that gives off, on, off.
        for (int i = 0; i < indicators.getChildCount(); i++) {
            indicators.getChildAt(i).setSelected(i == position);
        }
    }
}
