/*
 * Base for the app's fragments. onCreateView either reuses a cached root view or inflates
 * getLayoutId, and onViewCreated binds views and then calls afterCreate. The flags isPrepared and
 * hasInit record whether a view exists now and whether one was ever destroyed. The user-visible
 * hint is stored so that ReLogin events are handled only by a visible fragment that opts in
 * through registerReLogin. Action bar and toast helpers work through the host activity.
 */
package com.pelretia.cbmall.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.activity.LoginActivity;
import com.pelretia.cbmall.event.ReLogin;
import com.pelretia.cbmall.event.RxBus;
import com.pelretia.cbmall.net.DefaultObserver;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 所有Fragment的基类
 * todo: 对Fragment的懒加载模式 ViewPager
 */
public abstract class BaseFragment extends RxFragment {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set once the first view is destroyed; isFirst returns its negation.
     */
    private boolean hasInit = false;
    private boolean isPrepared = false;
    protected View mRootView;
    /**
     * Changed only through setUserVisibleHint, so it stays false until the hint is first set.
     */
    protected boolean isVisibleToUser = false;

    protected AppContext app;

    /**
     * 是否保存rootView
     */
    protected boolean cacheRootView() {
        // Returning true keeps mRootView after its view is destroyed, so onCreateView reuses it
        // instead of inflating a new one.
        return false;
    }

    /**
     * 获得Layout id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Override this method to do something you wanted
     * after {@link #onViewCreated(View, Bundle)}
     *
     * @param savedInstanceState the state passed to onViewCreated(View, Bundle)
     */
    @SuppressWarnings("unused")
    protected abstract void afterCreate(@Nullable final Bundle savedInstanceState);

    /**
     * The Fragment's UI is visible or invisible to the user
     * 记录当前是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 是否需要保存时调用
        if (cacheRootView() && mRootView != null) {
            // 缓存的rootView需要判断是否已经被加过parent，
            ViewGroup parent = (ViewGroup) mRootView.getParent();  //如果有 parent 就先消除
            // A view can have only one parent, so the cached view is taken out of its old
            // container before it is returned again.
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            // 不缓存时通过inflate重新加载视图
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Set on both paths, so it means a view was returned, whether cached or new.
        isPrepared = true;
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 绑定View
        ButterKnife.bind(this, view);
        app = AppContext.getInstance();
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 视图销毁后标记为已初始化，并重置准备状态
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Example: for the first view, isFirst() is true. After this runs and the view is made
        // again, isFirst() is false and isPrepared() is true again.
        hasInit = true;
        isPrepared = false;
    }

    protected final boolean isPrepared() {
        return isPrepared;
    }

    protected final boolean isFirst() {
        return !hasInit;
    }

    /***** RxBus *****/
    // 注册ReLogin可用
    public void reLogin() {
        if (isVisibleToUser) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // TAG is the subclass name and goes out as the "Tag" extra; the result comes back to
            // onActivityResult with request code 10001.
            intent.putExtra("Tag", TAG);
            startActivityForResult(intent, 10001);
        }
    }

    protected boolean registerReLogin() {
        return false;
    }

    @Override
    public void onResume() {
        // Subscribes only if registerReLogin returns true and the fragment is visible when it
        // resumes. The subscription ends at pause, and visibility gained later is not picked up
        // until the next resume.
        super.onResume();
        // 接收返回RxBus
        if (registerReLogin() && isVisibleToUser) {
            RxBus.getDefault().toObservable(ReLogin.class)
                    .compose(this.<ReLogin>bindUntilEvent(FragmentEvent.PAUSE))
                    .subscribe(new DefaultObserver<ReLogin>() {
                        @Override
                        public void onNext(ReLogin reLogin) {
                            BaseFragment.this.reLogin();
                        }
                    });
        }
    }

    /***** ActionBar *****/

    protected void setActionBar(@NonNull Toolbar toolbar) {
        // Does nothing when there is no host or the host is not an AppCompatActivity.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }

    @Nullable
    protected ActionBar getActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        // Also reached when getActivity() is null, since instanceof is false for null.
        throw new ClassCastException();
    }

    /***** Toast *****/

    protected void showTipsToast(@DrawableRes int icon, @StringRes int tipsRes) {
        ((BaseActivity) getActivity()).showTipsToast(icon, tipsRes);
    }

    /**
     * The host must be a BaseActivity; any other host makes the cast throw ClassCastException.
     */
    protected void showTipsToast(@DrawableRes int icon, String tips) {
        ((BaseActivity) getActivity()).showTipsToast(icon, tips);
    }

    protected void showTipsToast(String tips) {
        // Falls back to the error outline icon.
        showTipsToast(R.drawable.ic_error_outline, tips);
    }

    protected void showTipsToast(@StringRes int tipsRes) {
        showTipsToast(R.drawable.ic_error_outline, tipsRes);
    }
}
