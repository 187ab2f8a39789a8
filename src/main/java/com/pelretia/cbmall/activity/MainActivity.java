/*
 * Hosts the main screen: a bottom bar of five tabs, each showing one fragment in content_frame,
 * plus a version check at start. afterCreate runs the update check and builds the tabs from the
 * BottomTabs enum. It also listens on the event bus for NotifyBadge events addressed to this
 * activity, which update the cart tab's badge. The selected tab comes from the "Position" intent
 * extra, both on creation and when a new intent reaches the running instance. Switching tabs hides
 * the soft keyboard.
 */
package com.pelretia.cbmall.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import butterknife.Bind;

import com.pelretia.cbmall.R;
import com.pelretia.cbmall.base.AnimActivity;
import com.pelretia.cbmall.event.NotifyBadge;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.fragment.ActionFragment;
import com.pelretia.cbmall.fragment.CartFragment;
import com.pelretia.cbmall.fragment.FinanceProdFragment;
import com.pelretia.cbmall.fragment.HomeFragment;
import com.pelretia.cbmall.fragment.UserFragment;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.utils.DeviceUtil;
import com.pelretia.cbmall.widget.BottomTab;
import com.pelretia.cbmall.widget.FragmentTabHost;
import com.trello.rxlifecycle.ActivityEvent;

import im.fir.sdk.FIR;
import im.fir.sdk.VersionCheckCallback;

import java.io.File;

import org.json.JSONObject;

/**
 * 主界面入口.
 */
public class MainActivity extends AnimActivity implements TabHost.OnTabChangeListener {
    @Bind(android.R.id.tabhost)
    FragmentTabHost mTabHost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        checkUpdate();
        //初始化底部tab
        initBottomBar();
        //注册消息
        RxBus.getDefault().toObservable(NotifyBadge.class)
                .compose(this.<NotifyBadge>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<NotifyBadge>() {
                    @Override
                    public void onNext(NotifyBadge notifyBadge) {
                        // Only events whose tag equals this activity's TAG are handled. Of those,
                        // only type 0 does anything: it sets the cart badge from the event's
                        // object; other types are ignored.
                        if (notifyBadge.getTag().equals(TAG)) {
                            switch (notifyBadge.getType()) {
                                case 0:
                                    setBadge(notifyBadge.getObj());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Returns the installed versionCode, or 0 if the package info cannot be read, in which case
     * any positive remote version counts as newer.
     */
    public int getVersionCode() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            if (packInfo == null) {
                return 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
        return packInfo.versionCode;
    }

    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Uses the package-archive MIME type so the system installer handles the file.
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void initBottomBar() {
        // setup must come before addTab; each tab's fragment is placed in the content_frame
        // container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content_frame);
        mTabHost.setOnTabChangedListener(this);

        // setShowDividers exists only from API 11, so older devices keep the default dividers.
        if (Build.VERSION.SDK_INT > 10) {
            mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        }

        // Tabs are added in enum order, so a tab's index is its ordinal: 0 is HOME and 3 is CAR.
        for (BottomTabs tab : BottomTabs.values()) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(tab.getTabName())).setIndicator(getTabItemView(tab));
            mTabHost.addTab(tabSpec, tab.getClz(), null);
        }

        // Defaults to 0, the home tab, when the extra is absent.
        int currentTab = getIntent().getIntExtra("Position", 0);
        mTabHost.setCurrentTab(currentTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an intent reaches the existing instance. afterCreate does not run again, so
        // the tab is selected from Position here.
        int currentTab = intent.getIntExtra("Position", 0);
        mTabHost.setCurrentTab(currentTab);
    }

    View getTabItemView(BottomTabs tab) {
        BottomTab tabView = new BottomTab(this);
        // The view id comes from the enum, which is how setBadge later finds the cart tab with
        // findViewById(R.id.tab_cart_id).
        tabView.setId(tab.getIdx());
        tabView.setIconRes(tab.getTabIcon());
        tabView.setTabName(tab.getTabName());
        return tabView;
    }

    /**
     * A null count adds one to the current badge; otherwise count must be an Integer and replaces
     * the badge. Does nothing if the cart tab view is not found.
     */
    public void setBadge(Object count) {
        BottomTab tabView = (BottomTab) findViewById(R.id.tab_cart_id);
        if (tabView != null) {
            if (count == null) {
                tabView.increase();
            } else {
                tabView.setBadgeCount((Integer) count);
            }
        }
    }

    public void setCurrentTab(int index) {
        mTabHost.setCurrentTab(index);
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        FIR.checkForUpdateInFIR("YOUR_FIR_API_TOKEN", new VersionCheckCallback(){

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(String versionJson) {
                // Example: an installed 12 and a remote "13" show the dialog, while a remote "12"
                // or lower shows nothing. A missing key or a non-numeric version throws into the
                // catch, which only logs, so no dialog appears.
                int curVer = getVersionCode();
                int newVer = 0;
                try {
                    // 在Jsons字符串上解析
                    JSONObject json = new JSONObject(versionJson);
                    // 取得version值
                    newVer = Integer.valueOf(json.getString("version"));
                    json.getString("install_url");

                    if(newVer > curVer){
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("检测到新的应用版本！");
                        builder.setTitle("提示");
                        builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the download page in a browser, then ends this process, so
                                // the old version does not keep running.
                                Uri uri = Uri.parse("http://fir.im/jbsh");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                dialog.dismiss();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        });

                        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Quitting also ends the app, so the dialog gives no way to keep
                                // using the installed version.
                                dialog.dismiss();
                                System.exit(0);
                            }
                        });

                        // Not cancelable, so the user must pick one of the two buttons.
                        builder.setCancelable(false);//点击对话框以外的区域是否让对话框消失
                        android.app.AlertDialog dialog= builder.create();
                        dialog.show();
                    }

                } catch (Exception ex) {
                    // 打印错误日志
                    android.util.Log.i("GetVersion Failed!","获取应用版本失败！");
                }
                // Logs both codes; newVer is still 0 if the version could not be read.
                Log.i("GetVersion", "check from fir.im success : " + curVer +":" + newVer);
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    @Override
    public void onTabChanged(String tabId) {
        // Hides the keyboard on every tab switch so it does not stay open over the next tab's
        // fragment.
        DeviceUtil.hideKeyboard(this);
    }

    /**
     * Each constant holds a tab's view id, label string, icon and fragment class, and
     * initBottomBar uses all four to build the bar.
     */
    enum BottomTabs {
        HOME(R.id.tab_home_id, R.string.home_tab, R.drawable.icon_home_tab, HomeFragment.class),
        ACTIVITY(R.id.tab_activity_id, R.string.act_tab, R.drawable.icon_activity_tab, ActionFragment.class),
        GOODS(R.id.tab_goods_id, R.string.finance_tab, R.drawable.icon_finance_tab, FinanceProdFragment.class),
        CAR(R.id.tab_cart_id, R.string.car_tab, R.drawable.icon_car_tab, CartFragment.class),
        USER(R.id.tab_user_id, R.string.user_tab, R.drawable.icon_user_tab, UserFragment.class);

        private int idx;
        private int tabName;
        private int tabIcon;
        private Class<?> clz;

        BottomTabs(@IdRes int idx, int tabName, int tabIcon, Class<?> clz) {
            this.idx = idx;
            this.tabName = tabName;
            this.tabIcon = tabIcon;
            this.clz = clz;
        }

        public int getIdx() {
            return idx;
        }

        /**
         * These setters change the single shared constant for the whole process, so any change
         * affects every later use of that tab.
         */
        public void setIdx(int idx) {
            this.idx = idx;
        }

        public int getTabName() {
            return tabName;
        }

        public void setTabName(int tabName) {
            this.tabName = tabName;
        }

        public int getTabIcon() {
            return tabIcon;
        }

        public void setTabIcon(int tabIcon) {
            this.tabIcon = tabIcon;
        }

        public Class<?> getClz() {
            return clz;
        }

        public void setClz(Class<?> clz) {
            this.clz = clz;
        }
    }
}
