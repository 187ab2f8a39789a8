/*
 * Base for the app's activities. onCreate registers the activity with AppManager, sets the layout
 * from getLayoutId, binds views with ButterKnife, fetches the AppContext and, when loadPreferences
 * returns true, the default SharedPreferences. Only after all of that does it call afterCreate.
 * While resumed, the activity listens on RxBus for ReLogin events and shows at most one login
 * prompt at a time. Loading and wait dialogs are each held in a field, and every show closes the
 * one still showing before replacing it.
 */
package com.pelretia.cbmall.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.AppManager;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.LoginActivity;
import com.pelretia.cbmall.event.ReLogin;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.net.DefaultObserver;
import com.pelretia.cbmall.widget.LoadingDialog;
import com.pelretia.cbmall.widget.TipsToast;
import com.pelretia.cbmall.widget.WaitDialog;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 所有Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    protected AppContext app;
    protected SharedPreferences prefs;
    private LoadingDialog mLoadingDialog;
    private WaitDialog waitDialog;
    /**
     * Last login prompt shown; isShowingRequestLoginDialog checks it so prompts do not stack.
     */
    private JbDialogFragment dialog;

    @LayoutRes
    protected abstract int getLayoutId();

    @DrawableRes
    protected int getNavigationIcon() {
        return R.drawable.ic_arrow_back;
    }

    /**
     * Override this method to do something you wanted
     * after {@link #onCreate(Bundle)}
     *
     * @param savedInstanceState if onCreate(Bundle) was not called with null, it would pass to afterCreate(Bundle)
     */
    protected abstract void afterCreate(@Nullable final Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Add to activity manager
        AppManager.getAppManager().addActivity(this);
        // setContentView must come before ButterKnife.bind so that the bound views exist. Subclass
        // overrides of setContentView, such as AnimActivity's, also run at this point.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        app = AppContext.getInstance();
        // handle default preferences
        if (loadPreferences()) {
            initPreferences();
        }
        // Runs last, so subclasses see bound views, app and, if they asked for it, prefs.
        afterCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // A new subscription is made on every resume and ended at the next pause by
        // bindUntilEvent. So at most one is live, and none exists while the activity is paused.
        super.onResume();
        // 接收返回RxBus
        RxBus.getDefault().toObservable(ReLogin.class)
                .compose(this.<ReLogin>bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new DefaultObserver<ReLogin>() {
                    @Override
                    public void onNext(ReLogin reLogin) {
                        // When several ReLogin events arrive in a row, only the first shows a
                        // prompt; later ones are dropped while that dialog fragment is still
                        // added.
                        if (!BaseActivity.this.isShowingRequestLoginDialog()) {
                            BaseActivity.this.showRequestLoginDialog(reLogin.getTag());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Call with a toolbar that is already bound. After setSupportActionBar, the back arrow, the
     * title and the custom view are each applied only when their hook returns true or a non-zero
     * id.
     */
    protected void initActionBar(@NonNull Toolbar actionBar) {
        // 设置支持ActionBar
        setSupportActionBar(actionBar);
        assert getSupportActionBar() != null;
        // 返回键
        if (hasBackButton()) {
            actionBar.setNavigationIcon(getNavigationIcon());
            actionBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow goes through onBackPressed, so subclasses that override it also
                    // handle the toolbar arrow.
                    BaseActivity.this.onBackPressed();
                }
            });
        }
        // 标题
        int titleRes = getActionBarTitle();
        // 0 means no title, so the toolbar keeps whatever it already shows.
        if (titleRes != 0) {
            getSupportActionBar().setTitle(titleRes);
        }
        // 自定义视图
        int layoutRes = getActionBarCustomView();
        if (layoutRes != 0) {
            View view = inflateView(layoutRes);
            // -1 is MATCH_PARENT, so the custom view fills the toolbar; the padding is cleared so
            // it reaches the edges.
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(-1, -1);
            actionBar.addView(view, params);
            actionBar.setPadding(0, 0, 0, 0);
        }
    }

    protected boolean hasBackButton() {
        return false;
    }

    /**
     * 获得自定义视图
     *
     * @return 布局ID
     */
    @LayoutRes
    protected int getActionBarCustomView() {
        return 0;
    }

    protected View inflateView(@LayoutRes int resId) {
        // Inflated with no parent, so the params of the layout's root are not applied and the
        // caller supplies its own, as initActionBar does.
        return getLayoutInflater().inflate(resId, null);
    }

    @StringRes
    protected int getActionBarTitle() {
        return 0;
    }

    /**
     * get this activity's root view
     */
    public View getRootView() {
        // The decor view is the window's top view; AnimActivity casts it to ViewGroup to add its
        // overlay.
        return getWindow().getDecorView();
    }

    public boolean loadPreferences() {
        // The default false leaves prefs null; a subclass returns true to have onCreate fill it.
        return false;
    }

    protected void initPreferences() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * 初始化Loading的时候调用 {@link com.pelretia.cbmall.widget.LoadingDialog}
     */
    public void showLoading() {
        // Each call dismisses any dialog still showing, then creates a new one and replaces the
        // field.
        hideLoading();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
    }

    /**
     * 关闭Loading
     */
    public void hideLoading() {
        // Only a dialog that is still showing is dismissed and cleared.
        if (isLoading()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Return whether the loading dialog is currently showing.
     */
    public boolean isLoading() {
        // False before the first showLoading and after hideLoading.
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    /**
     * 初始化Wait的时候调用 {@link com.pelretia.cbmall.widget.WaitDialog}
     */
    public void showWaitDialog(String msg) {
        // Same pattern as showLoading: a wait dialog that is still showing is closed before a new
        // one replaces the field.
        hideWaitDialog();
        waitDialog = new WaitDialog(this);
        waitDialog.setMessage(msg);
        waitDialog.show();
    }

    /**
     * 使用字符串资源显示Wait
     *
     * @param msgRes message res
     */
    public void showWaitDialog(@StringRes int msgRes) {
        hideWaitDialog();
        waitDialog = new WaitDialog(this);
        waitDialog.setMessage(msgRes);
        waitDialog.show();
    }

    /**
     * 关闭Wait
     */
    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    /**
     * Return whether the wait dialog is currently showing.
     */
    public boolean isShowingWaitDialog() {
        return waitDialog != null && waitDialog.isShowing();
    }

    /**
     * 显示提示信息
     */
    protected void showTipsToast(@DrawableRes int icon, @StringRes int tipsRes) {
        // Uses the application context in app, which onCreate sets, so these toasts need onCreate
        // to have run.
        TipsToast.makeText(app, tipsRes, Toast.LENGTH_SHORT).setIcon(icon).show();
    }

    /**
     * 显示提示信息
     */
    protected void showTipsToast(@DrawableRes int icon, String tips) {
        TipsToast.makeText(app, tips, Toast.LENGTH_SHORT).setIcon(icon).show();
    }

    /**
     * 显示提示信息
     */
    protected void showTipsToast(String tips) {
        // The overloads without an icon fall back to the error outline icon.
        showTipsToast(R.drawable.ic_error_outline, tips);
    }

    protected void showTipsToast(@StringRes int tipsRes) {
        showTipsToast(R.drawable.ic_error_outline, tipsRes);
    }

    /**
     * 显示登录请求对话框
     */
    public void showRequestLoginDialog(final String tag) {
        RequestLoginDialogFragment requestLoginDialog = new RequestLoginDialogFragment();
        Bundle args = new Bundle();
        // The tag is passed as a fragment argument under "Tag" so it stays with the fragment, and
        // later goes under the same key as an extra to LoginActivity.
        args.putString("Tag", tag);
        requestLoginDialog.setArguments(args);
        // Kept so that isShowingRequestLoginDialog can ask whether this prompt is still added.
        dialog = requestLoginDialog;
        dialog.show(getSupportFragmentManager());
    }

    /**
     * The support library (25.x) adds only public static fragment classes, so the dialog is not an
     * anonymous JbDialogFragment.
     */
    public static class RequestLoginDialogFragment extends JbDialogFragment {
        private String tag;

        @Override
        public AlertDialog createDialog(AlertDialog.Builder builder) {
            if (getArguments() != null) {
                // Read each time the dialog is built; without arguments, tag stays null and no
                // extra is sent.
                tag = getArguments().getString("Tag");
            }
            return builder
                    .setIcon(R.drawable.ic_error_outline_24dp)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(R.string.tips_login_invalid)
                    .setPositiveButton(R.string.label_login, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            // A null or empty tag adds no "Tag" extra.
                            if (!TextUtils.isEmpty(tag)) {
                                intent.putExtra("Tag", tag);
                            }
                            startActivity(intent);
                        }
                    }).create();
        }
    }

    /**
     * Return whether the dialog fragment is currently showing.
     */
    public boolean isShowingRequestLoginDialog() {
        // False if no prompt was ever shown; otherwise it reports whether the last one is still
        // added to its fragment manager.
        return dialog != null && dialog.isAdded();
    }
}
