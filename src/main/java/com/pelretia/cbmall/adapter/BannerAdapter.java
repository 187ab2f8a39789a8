package com.pelretia.cbmall.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pelretia.cbmall.base.BaseRecyclerViewAdapter;
import com.pelretia.cbmall.base.BaseViewHolder;

/**
 * 首页广告栏：以给定视图作为唯一条目的适配器
 */
public class BannerAdapter extends BaseRecyclerViewAdapter<BannerAdapter.ViewHolder> {

    private View mBanner;

    public BannerAdapter(View banner) {
        mBanner = banner;
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same view instance is returned each time, which works only because there is a
        // single item.
        return new ViewHolder(mBanner);
    }

    /**
     * The given view is shown as it is; its pager adapter fills it.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
