/*
 * Shows a payment summary and a bar chart of recent payment records. afterCreate configures the
 * chart and the button handlers, then getData zips the summary request with a request for the
 * first 30 records. The combining step stores the first summary and splits the records into pay
 * and income lists, after which onSuccess fills the text views and charts the pay list. The pay
 * and income buttons switch the chart between those two lists, and tapping a bar shows that
 * record's date and amount in dataInfo.
 */
package com.pelretia.cbmall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jakewharton.rxbinding.view.RxView;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.BaseActivity;
import com.pelretia.cbmall.bean.EcpPaymentRecord;
import com.pelretia.cbmall.bean.ExPaymentSumInfo;
import com.pelretia.cbmall.bean.PaymentSumInfoParams;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.net.PelretiaObserver;
import com.pelretia.cbmall.net.NetworkHelper;
import com.pelretia.cbmall.utils.StringUtils;
import com.pelretia.cbmall.widget.loadingandretrymanager.LoadingAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class AdvanceActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.label_advance;
    }
    @Bind(R.id.app_bar)
    Toolbar toolbar;
    @Bind(R.id.bar_chart)
    BarChart barChart;
    @Bind(R.id.custAmount)
    TextView custAmount;
    @Bind(R.id.validAmount)
    TextView validAmount;
    @Bind(R.id.inFactoryAmount)
    TextView inFactoryAmount;
    @Bind(R.id.onlineEffectable)
    TextView onlineEffectable;
    @Bind(R.id.sumYfbAmount)
    TextView sumYfbAmount;
    @Bind(R.id.sumIncomeAmount)
    TextView sumIncomeAmount;
    @Bind(R.id.content)
    View content;
    @Bind(R.id.more_button)
    View moreButton;
    @Bind(R.id.pay_record_btn)
    TextView payRecordBtn;
    @Bind(R.id.income_record_btn)
    TextView incomeRecordBtn;
    @Bind(R.id.dataInfo)
    TextView dataInfo;
    /**
     * Wraps the content view and switches it between loading, content and empty states while data
     * is fetched.
     */
    private LoadingAndRetryManager mLoadingAndRetryManager;
    /**
     * Set inside the zip combiner before onSuccess runs, then read by setInfo; it stays null until
     * the first response arrives.
     */
    private ExPaymentSumInfo exPaymentSumInfo;
    private final int RECORD_COUNT = 30;
    /**
     * Both lists are null until formatInfo runs, so a button tap before loading finishes passes
     * null to setChartData, which then only clears the chart.
     */
    private List<EcpPaymentRecord> recordsInCome;
    private List<EcpPaymentRecord> recrodsPay;
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(toolbar);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setDragEnabled(true);
        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        barChart.setDescription(null);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getLegend().setEnabled(false);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Each bar's entry carries its EcpPaymentRecord as data, attached in setChartData, and
        // that is how a selection finds the record to describe.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                System.out.println("TEST_onValueSelected");
                EcpPaymentRecord ecp = (EcpPaymentRecord) e.getData();
                if(ecp != null){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // Parsing with yyyy-MM-dd and formatting again keeps only the date part,
                        // since parse ignores any text after the matched pattern. An unparsable
                        // date prints the stack trace and leaves dataInfo unchanged.
                        Date date = sdf.parse(ecp.getCreationDate());
                        String str = sdf.format(date);
                        dataInfo.setText(getResources().getString(R.string.label_pay_date)+": "+str+"\n"+getResources().getString(R.string.label_amount)+": "+ecp.getAmount());
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                System.out.println("TEST_onNothingSelected");
            }
        });
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(content,null);
        // Opens the full payment list; the chart here only shows the first page of RECORD_COUNT
        // records.
        RxView.clicks(moreButton).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                Intent intent = new Intent(AdvanceActivity.this, PayInfoListActivity.class);
                startActivity(intent);
            }
        });
        RxView.clicks(payRecordBtn).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // The selected button gets the primary color and the other turns transparent,
                // marking which list the chart shows.
                payRecordBtn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                incomeRecordBtn.setBackgroundColor(Color.TRANSPARENT);
                setChartData(recrodsPay);
            }
        });
        RxView.clicks(incomeRecordBtn).subscribe(new DefaultObserver<Void>() {
            @Override
            public void onNext(Void aVoid) {
                incomeRecordBtn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                payRecordBtn.setBackgroundColor(Color.TRANSPARENT);
                setChartData(recordsInCome);
            }
        });
        getData();
    }
    private void getData(){
        mLoadingAndRetryManager.showLoading();
        // zip calls the combiner only after both the summary and the records responses arrive.
        // Results are delivered on the main thread, and the subscription is dropped at the DESTROY
        // event.
        Observable.zip(
                NetworkHelper.getApi().getEcpExPaymentSumInfo(app.getUserInfo().getSid(),new PaymentSumInfoParams().toString()),
                NetworkHelper.getApi().getEcpPaymentRecord(app.getUserInfo().getSid(),1,RECORD_COUNT),
                new Func2<ResponseWrapper<List<ExPaymentSumInfo>>, ResponseWrapper<List<EcpPaymentRecord>>, ResponseWrapper<?>>() {
                    @Override
                    public ResponseWrapper<?> call(ResponseWrapper<List<ExPaymentSumInfo>> rsp1, ResponseWrapper<List<EcpPaymentRecord>> rsp2) {
                        // A null or empty summary list closes the screen and emits null instead of
                        // a response.
                        if(rsp1.getData()!= null && rsp1.getData().size() >0) {
                            exPaymentSumInfo = rsp1.getData().get(0);
                            formatInfo(rsp2.getData());
                            // When the summary status is "S" the records response is passed on,
                            // otherwise the summary response. Either way, both lists and the
                            // summary were already stored above.
                            if (rsp1.getStatus().equals("S"))
                                return rsp2;
                            else
                                return rsp1;
                        }else{
                            finish();
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResponseWrapper<?>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PelretiaObserver<ResponseWrapper<?>>(TAG) {
                    @Override
                    public void onSuccess(ResponseWrapper<?> response) {
                        // setInfo and setChartData read the fields stored by the combiner, so they
                        // must run after it, which zip ensures here.
                        mLoadingAndRetryManager.showContent();
                        setInfo();
                        setChartData(recrodsPay);
                        // Bars grow in from left to right over 1500 ms.
                        barChart.animateX(1500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the superclass error handling, the loading view gives way to the
                        // empty state.
                        mLoadingAndRetryManager.showEmpty();
                    }
                });
    }
    /**
     * Splits the fetched records by the sign of their amount. Negative amounts become income with
     * the sign flipped, and all others, zero included, go to the pay list. For example, "-12.5" is
     * stored as "12.5" in recordsInCome and "30" goes to recrodsPay. A non-numeric amount makes
     * Float.valueOf throw. Both lists are rebuilt from scratch on each call, and each holds clones
     * of the records.
     */
    private void formatInfo(List<EcpPaymentRecord> list){
        recrodsPay = new ArrayList<>();
        recordsInCome = new ArrayList<>();
        for(EcpPaymentRecord ecp: list){
            float amount = Float.valueOf(ecp.getAmount());
            EcpPaymentRecord temp = ecp.clone();
            if(amount < 0){
                temp.setAmount(String.valueOf(0 - amount));
                recordsInCome.add(temp);
            }else{
                recrodsPay.add(temp);
            }
        }
    }
    /**
     * Writes each summary amount through StringUtils.floatFormat behind a fixed prefix character;
     * with no summary, the text views keep their layout values.
     */
    private void setInfo(){
        if(exPaymentSumInfo != null){
            custAmount.setText("\uffe5"+StringUtils.floatFormat(exPaymentSumInfo.getCustAmount()));
            validAmount.setText("\uffe5"+StringUtils.floatFormat(exPaymentSumInfo.getValidAmount()));
            inFactoryAmount.setText("\uffe5"+StringUtils.floatFormat(exPaymentSumInfo.getInfactoryAmount()));
            onlineEffectable.setText("\uffe5"+StringUtils.floatFormat(exPaymentSumInfo.getOnlineEffectable()));
            sumYfbAmount.setText("\uffe5"+StringUtils.floatFormat(exPaymentSumInfo.getSumYfbAmount()));
            sumIncomeAmount.setText("\uffe5"+StringUtils.floatFormat(exPaymentSumInfo.getSumIncomeAmount()));
        }
    }
    /**
     * 设置图表数据
     * @param result
     */
    private void setChartData(List<EcpPaymentRecord> result){
        // Clearing first means a null list leaves the chart empty rather than showing the previous
        // list.
        barChart.clear();
        if(result != null){
            int len = result.size();
            ArrayList<String> xVals = new ArrayList<String>();
            // x-axis labels are the record indexes
            for (int index=0;index < len; index++){
                xVals.add(String.valueOf(index));
            }
            ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
            float max = 0;
            // newest record last: bars are filled from the end of the list
            for(int j = 0 ,i = len - 1 ; j < len; j++,i--){
                float y = 0;
                if(i > result.size()-1){
                    y = 0;
                }else {
                    // Amounts are parsed again as floats, so income records show their flipped
                    // positive value.
                    y = Float.valueOf(result.get(i).getAmount());
                }
                max = Math.max(y,max);
                yVals.add(new BarEntry(y,j,result.get(i)));
            }
            BarDataSet set1 = new BarDataSet(yVals,"DataSet");
            // 35 percent of each bar slot is left as spacing.
            set1.setBarSpacePercent(35f);
            set1.setHighLightColor(ContextCompat.getColor(this,R.color.colorAccent));
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals,dataSets);
            data.setValueTextSize(10f);
            data.setValueTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
            barChart.setData(data);
        }
    }
}
