/*
 * Shows one points-exchange product and opens the order screen for the chosen SKU. The screen
 * holds an image pager, name, point price, struck-through market price, stock, property selectors
 * and detail images. afterCreate sets up the toolbar and reads the product id from the intent,
 * then getData sends two parallel requests, one for the product detail and one for the SKU list;
 * whichever finishes second hides the loading indicator. Once a value is picked in every property
 * row, updatePriceInfo matches the picks against the SKU list and sets currentSku, the stock and
 * the submit button. onResume refreshes the available points, which makeExchangeOrder checks
 * against count times price.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.snappingstepper.SnappingStepper;
import com.bumptech.glide.Glide;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.adapter.ExProductPagerAdapter;
import com.pelretia.cbmall.adapter.TagAdapter;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.ExchangeProductDetail;
import com.pelretia.cbmall.bean.IntegralInfo;
import com.pelretia.cbmall.bean.RelCatPropsValues;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.bean.ShopItemDetailPicVO;
import com.pelretia.cbmall.bean.Sku;
import com.pelretia.cbmall.bean.SyscategoryPropsVO;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.Logger;
import com.pelretia.cbmall.utils.SpannableUtil;
import com.pelretia.cbmall.utils.StatusBarUtil;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.utils.ViewUtils;
import com.pelretia.cbmall.widget.flowtaglayout.FlowTagLayout;
import com.pelretia.cbmall.widget.flowtaglayout.OnTagSelectListener;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述 积分兑换商品详情
 */

public class ExProductDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * JSON query template; productId is formatted into it for both the detail request and the SKU
     * request.
     */
    private static final String PARAMS = "{\"varItemId\":\"%s\"}";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.submit_button)
    Button submitButton;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.indicators)
    LinearLayout indicators;
    @Bind(R.id.product_name)
    TextView productName;
    @Bind(R.id.exchange_point)
    TextView exchangePoint;
    @Bind(R.id.product_price)
    TextView productPrice;
    @Bind(R.id.property_content)
    TableLayout propertyContent;
    @Bind(R.id.detail_content)
    LinearLayout detailContent;
    @Bind(R.id.stepper)
    SnappingStepper stepper;
    @Bind(R.id.stock)
    TextView stock;

    /**
     * Pager adapter over the product's main pictures; it is given the indicators layout when it is
     * constructed.
     */
    private ExProductPagerAdapter mExProductPagerAdapter;
    //init data
    private int primaryColor; // toolbar背景色
    /**
     * Base colour whose alpha setStatusBarAlpha varies as the header scrolls; it is set in
     * afterCreate.
     */
    private int statusBarColor; // 状态栏背景色
    /**
     * True when the toolbar background is a ColorDrawable. In that case primaryColor holds its
     * colour, and setToolbarAlpha rebuilds the colour instead of changing the drawable's alpha.
     */
    private boolean isColorDrawable = false;

    /**
     * Read from the "Id" intent extra and formatted into PARAMS for both requests.
     */
    private String productId;
    /**
     * Starts from VipActivity.USER_SCORE. onResume replaces it with the server's available points
     * when that value is neither null nor empty.
     */
    private int mUserScore; //积分数
    private ExchangeProductDetail mExchangeProductDetail;
    private List<SyscategoryPropsVO> mSyscategoryPropsVOs;
    private List<Sku> skuList;
    /**
     * The SKU that submit orders. It is null until a selection matches a SKU, or it is built from
     * the product itself when the product has no properties.
     */
    private Sku currentSku;

    /**
     * Keys are the indexes of property rows that have had a selection. When its size equals the
     * number of properties, every row has been chosen at least once. Entries are never removed, so
     * any later change in a row reruns the match.
     */
    private SparseBooleanArray sba = new SparseBooleanArray();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ex_product_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_round_arrow_back;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        toolbar.setTitle("");
        initActionBar(toolbar);
        StatusBarUtil.setTranslucent(this);  //设置透明状态栏

        // 处理 toolbar透明色
        Drawable drawable = toolbar.getBackground();
        // Only a ColorDrawable background can be recoloured through getColorWithAlpha; any other
        // drawable is faded with setAlpha instead.
        if (drawable instanceof ColorDrawable) {
            isColorDrawable = true;
            primaryColor = ((ColorDrawable) drawable).getColor();
        }
        // 设置 AppBarLayout 偏移量
        statusBarColor = ContextCompat.getColor(this, R.color.little_gray);
        appbar.addOnOffsetChangedListener(this);
        ViewUtils.tintViewBackground(submitButton, R.color.light_red);
        mExProductPagerAdapter = new ExProductPagerAdapter(indicators);
        viewPager.setAdapter(mExProductPagerAdapter);
        productId = getIntent().getStringExtra("Id");
        mUserScore = VipActivity.USER_SCORE;
        // getData runs last because it needs productId and the pager adapter set above.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 查询积分
        NetworkHelper.getApi().getPointShopMemberAccount(app.getUserInfo().getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<IntegralInfo>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<IntegralInfo>>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<List<IntegralInfo>> response) {
                        // Only the first entry of the account list is read; a null or empty point
                        // value leaves mUserScore unchanged.
                        if (response.getData().get(0).getAvailablePoint() != null && !response.getData().get(0).getAvailablePoint().equals("")) {
                            mUserScore = Integer.valueOf(response.getData().get(0).getAvailablePoint());
                        }
                    }
                });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and negative as it collapses, so it
        // is negated into a positive scrolled distance.
        int offset = verticalOffset * -1;
        // distance is the scroll range above the toolbar, and progress reaches 1 once the header
        // has scrolled that far. For example, a range of 600 and a toolbar of 150 give distance
        // 450, and an offset of 225 then gives progress 0.5.
        final int distance = appBarLayout.getTotalScrollRange() - toolbar.getHeight();
        Logger.d(TAG, String.format("offset:%d  total:%d", offset, distance));
        final float progress = (float) offset / distance;
        Logger.d(TAG, "progress:" + progress);
        setToolbarAlpha(toolbar, progress);
        setStatusBarAlpha(progress);
        // The divider shows only when progress exceeds 1, that is, when the scroll has gone past
        // distance and the toolbar is already fully opaque.
        ViewUtils.setVisibleOrGone(divider, progress > 1);
    }

    private void setToolbarAlpha(Toolbar toolbar, float alpha) {
        if (isColorDrawable) {
            toolbar.setBackgroundColor(ViewUtils.getColorWithAlpha(alpha, primaryColor));
        } else {
            // progress can exceed 1, so it is capped at 1 before it is scaled to 0–255; for
            // example, 0.5 gives Math.round(127.5) = 128.
            toolbar.getBackground().setAlpha(Math.round(Math.min(1, alpha) * 255));
        }
    }

    private void setStatusBarAlpha(float alpha) {
        // From Lollipop on, the window's status bar colour is set directly. On KitKat, the view
        // with id status_bar_id is recoloured instead. Older versions get no change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ViewUtils.getColorWithAlpha(alpha, statusBarColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getRootView().findViewById(R.id.status_bar_id).setBackgroundColor(ViewUtils.getColorWithAlpha(alpha, statusBarColor));
        }
    }

    // 获取商品信息与规格
    private void getData() {
        // Every hideLoading call is in the finish or error callback of one of the two requests
        // below.
        showLoading();
        // The detail and SKU requests run in parallel with no set order between them. Both are
        // bound to DESTROY, so their callbacks stop once the activity is destroyed.
        NetworkHelper.getApi().searchSysItemDetail(String.format(PARAMS, productId), 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<ExchangeProductDetail>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<ExchangeProductDetail>>>(TAG) {
                    @Override
                    public void onFinished() {
                        // Loading is hidden here only if the SKU list has already arrived. The SKU
                        // request's onFinished checks the detail data the same way, so whichever
                        // request finishes second hides the indicator.
                        if (skuList != null) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<ExchangeProductDetail>> response) {
                        // Only the first detail in the response is used.
                        mExchangeProductDetail = response.getData().get(0);
                        mExProductPagerAdapter.setData(mExchangeProductDetail.getShopItemMainlPic());
                        productName.setText(mExchangeProductDetail.getItemName());  //商品名称
                        exchangePoint.setText(TextUtils.concat("积分:"
                                , SpannableUtil.setTextColor(ExProductDetailActivity.this, mExchangeProductDetail.getPrice(), R.color.light_red))); //设置字体颜色
                        productPrice.setText(TextUtils.concat("市场价:"
                                , SpannableUtil.setStrikeThrough(TextUtils.concat("￥", StringUtils.floatFormat(mExchangeProductDetail.getMktPrice()))))); //设置中划线
                        stock.setText(mExchangeProductDetail.getStores());
                        // The product's overall stock bounds the stepper until a SKU match
                        // replaces it in updatePriceInfo.
                        stepper.setMaxValue(Integer.parseInt(mExchangeProductDetail.getStores()));
                        mSyscategoryPropsVOs = mExchangeProductDetail.getSyscategoryPropsVO();
                        // Properties are put in their natural order. This fixes both the row order
                        // and the order in which updatePriceInfo joins the selected ids; each
                        // SKU's sub-properties are sorted in the SKU request.
                        Collections.sort(mSyscategoryPropsVOs);
                        initProperty(); // 推规格
                        initImage(mExchangeProductDetail.getShopItemDetailPic()); //加载图片详情
                        //如果规格数为0，则以商品本身作为规格
                        if (mSyscategoryPropsVOs.size() == 0) {
                            // With no properties there are no rows to select, so updatePriceInfo
                            // never runs. A SKU is therefore built from the product itself, and
                            // its stock decides the button; for example, stores "0" leaves submit
                            // disabled.
                            final int max = Integer.valueOf(mExchangeProductDetail.getStores());
                            currentSku = new Sku();
                            currentSku.setBn(mExchangeProductDetail.getBn());
                            currentSku.setPrice(mExchangeProductDetail.getPrice());
                            currentSku.setItemId(mExchangeProductDetail.getItemId());
                            // A null properties value is stored as an empty string.
                            currentSku.setProperties(mExchangeProductDetail.getProperties() == null ? "" : mExchangeProductDetail.getProperties());
                            stepper.setMaxValue(max);
                            submitButton.setEnabled(max > 0); //按钮可用性
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error paths hide loading without checking the other request, so a failed
                        // request does not leave the indicator showing.
                        hideLoading();
                        super.onError(e);
                    }
                });
        NetworkHelper.getApi().getSkuDetail(String.format(PARAMS, productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<List<Sku>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<List<Sku>>>(TAG) {
                    @Override
                    public void onFinished() {
                        if (mSyscategoryPropsVOs != null) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseWrapper<List<Sku>> response) {
                        // Once skuList is set, the detail request's onFinished is able to hide
                        // loading.
                        skuList = response.getData();
                        // 将每个规格的子属性排序
                        for (Sku sku :
                                skuList) {
                            // Sorting the sub-properties puts each SKU in the same order used for
                            // the property rows.
                            Collections.sort(sku.getSubProps());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        super.onError(e);
                    }
                });
    }

    // 加载规格
    private void initProperty() {
        // One table row is built per property, holding a single-choice tag layout of its values.
        final int n = mSyscategoryPropsVOs.size();
        for (int i = 0; i < n; i++) {
            final SyscategoryPropsVO syscategoryPropsVO = mSyscategoryPropsVOs.get(i);
            final TableRow tableRow = (TableRow) ViewUtils.inflate(R.layout.item_product_property, propertyContent);
            TextView name = (TextView) tableRow.findViewById(R.id.property_name);
            name.setText(syscategoryPropsVO.getPropName());
            final FlowTagLayout flowTagLayout = (FlowTagLayout) tableRow.findViewById(R.id.flow_layout);
            flowTagLayout.setTagCheckedMode(1); //设置只能选中一种规格
            final TagAdapter<RelCatPropsValues> tagAdapter = new TagAdapter<>();
            flowTagLayout.setAdapter(tagAdapter);
            // The row index is stored as the layout's tag, and the listener reads it back from
            // parent.getTag() to learn which property changed.
            flowTagLayout.setTag(i);
            flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    int index = (int) parent.getTag();
                    // Only the first selected position is stored; in single-check mode that is the
                    // chosen value.
                    mSyscategoryPropsVOs.get(index).setSelectPos(selectedList.get(0)); //存放选中的规格位置
                    sba.put(index, true);
                    // Price and stock update only once every row has a selection. For example,
                    // with colour and size rows, picking a colour alone does nothing, and picking
                    // a size then triggers the match.
                    if (sba.size() == mSyscategoryPropsVOs.size()) {
                        //更新价格与库存
                        updatePriceInfo();
                    }
                }
            });
            // Values are added after the adapter and listener are attached, then the row is
            // appended to the table.
            tagAdapter.addAll(syscategoryPropsVO.getRelCatPropsValues());
            propertyContent.addView(tableRow);
        }
    }

    /**
     * Adds one full-width ImageView per detail picture, in list order. Glide loads each picture
     * scaled with fitCenter and shows no_pic while loading and on failure.
     */
    private void initImage(List<ShopItemDetailPicVO> shopItemDetailPicVOs) {
        for (ShopItemDetailPicVO shopItemDetailPicVO :
                shopItemDetailPicVOs) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(this)
                    .load(shopItemDetailPicVO.getPicUrl())
                    .fitCenter()
                    .placeholder(R.drawable.no_pic)
                    .error(R.drawable.no_pic)
                    .into(imageView);
            detailContent.addView(imageView);
        }
    }

    /**
     * Joins the selected value id of each property, in list order, and looks for the SKU whose
     * string form is equal. On a match, points, market price, stock and the stepper limit show
     * that SKU. With no match, the display keeps its earlier values, currentSku is cleared and the
     * submit button is disabled.
     */
    private void updatePriceInfo() {
        StringBuilder sb = new StringBuilder();
        for (SyscategoryPropsVO syscategoryPropsVO :
                mSyscategoryPropsVOs) {
            // Each property adds the id of its selected value with no separator; for example, ids
            // 12 and 7 join to "127".
            sb.append(syscategoryPropsVO.getRelCatPropsValues().get(syscategoryPropsVO.getSelectPos()).getPropValueId());
        }
        Logger.d("select sku code:" + sb.toString());
        // Cleared first so that the previous selection's SKU cannot be submitted when this
        // combination has no match.
        currentSku = null;
        submitButton.setEnabled(false);
        // The loop does not break, so if several SKUs compare equal, the last one wins.
        for (Sku sku :
                skuList) {
            Logger.d("sku code:" + sku.toString());
            if (sku.toString().equals(sb.toString())) {
                currentSku = sku;
                exchangePoint.setText(TextUtils.concat("积分:"
                        , SpannableUtil.setTextColor(this, currentSku.getPrice(), R.color.light_red))); //设置字体颜色
                // Here the SKU's market price is shown as returned, without the floatFormat
                // applied to the product's price in getData.
                productPrice.setText(TextUtils.concat("市场价:"
                        , SpannableUtil.setStrikeThrough(TextUtils.concat("￥", currentSku.getMktPrice())))); //设置中划线
                stock.setText(currentSku.getSkuStore());
                // The SKU's stock string bounds the stepper; a stock of 0 keeps submit disabled.
                final int max = Integer.parseInt(currentSku.getSkuStore());
                stepper.setMaxValue(max);
                submitButton.setEnabled(max > 0);
            }
        }
    }

    @OnClick(R.id.submit_button)
    void makeExchangeOrder() {
        // The price comes from currentSku, which is set by updatePriceInfo or by the no-property
        // branch of getData.
        int price = Integer.valueOf(currentSku.getPrice());

        // The total cost is count times unit price. For example, 3 items at 200 points need at
        // least 600 points; with fewer, a tip dialog is shown and no order screen opens.
        if (mUserScore >= stepper.getValue() * price) {
            Intent intent = new Intent(this, MakeExOrderActivity.class);
            Bundle bundle = new Bundle();
            // The SKU and count travel inside a Bundle under the "Bundle" extra. "Tag" carries the
            // first main picture's URL, or null when there is none.
            bundle.putParcelable("Object", currentSku);
            bundle.putInt("Count", stepper.getValue());
            if (mExchangeProductDetail.getShopItemMainlPic() != null && mExchangeProductDetail.getShopItemMainlPic().size() > 0) {
                bundle.putString("Tag", mExchangeProductDetail.getShopItemMainlPic().get(0).getPicUrl());
            } else {
                bundle.putString("Tag", null);
            }
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        } else {
            // The dialog's only button has no listener, so pressing it just dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.label_exchange_tip)
                    .setNegativeButton(R.string.tips_sure, null);
            builder.create().show();
        }


    }
}
