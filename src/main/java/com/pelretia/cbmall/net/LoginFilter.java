/*
 * Predicate for Observable.filter that passes an item only when the stored user is logged in and
 * isExUser holds. Otherwise it shows an error toast and drops the item, whatever the item's value.
 */
package com.pelretia.cbmall.net;

import com.pelretia.cbmall.AppContext;
import com.pelretia.cbmall.R;
import com.pelretia.cbmall.bean.UserInfo;
import com.pelretia.cbmall.widget.TipsToast;

import rx.functions.Func1;

/**
 * 判断登录
 */
public class LoginFilter<T> implements Func1<T, Boolean> {

    @Override
    public Boolean call(T b) {
        //判断入网
        UserInfo info = AppContext.getInstance().getUserInfo();
        if (!info.isHasLogin() || !info.isExUser()) {
            // A logged-in user who fails isExUser gets tips_unregister, and a user who is not
            // logged in gets tips_login.
            TipsToast.makeText(AppContext.getInstance(), info.isHasLogin() ? R.string.tips_unregister : R.string.tips_login, 0)
                    .setIcon(R.drawable.ic_error_outline).show();
            return false;
        }
        return true;
    }
}
