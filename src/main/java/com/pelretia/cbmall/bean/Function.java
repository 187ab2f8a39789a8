/*
 * Defines a fixed set of entries, each pairing a drawable resource id with a string resource id.
 */
package com.pelretia.cbmall.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.pelretia.cbmall.R;

public enum Function
{
    /** 我的订单 ORDER */
    ORDER(R.drawable.ic_order, R.string.label_my_order),
    /** 采购意向书 PROTOCOL */
    PROTOCOL(R.drawable.ic_doc, R.string.label_protocol),
    /** 拍卖专区 AUCTION */
    AUCTION(R.drawable.ic_auction, R.string.label_auction),
    /** 我的购物车 CARS */
    CARS(R.drawable.ic_my_cart, R.string.label_my_car),
    /** 预存费用 ADVANCE */
    ADVANCE(R.drawable.ic_bag, R.string.label_advance),
    /** 荣誉证书 HONOUR */
    HONOUR(R.drawable.ic_honour, R.string.label_honour),
    /** 客户服务中心 CS */
    CS(R.drawable.ic_cs_center, R.string.label_cs_center),
    /** 邀请好友 INVITE */
    INVITE(R.drawable.ic_invite, R.string.label_invite),
    /** 系统设置 SETTING */
    SETTING(R.drawable.ic_setting, R.string.label_setting),
    /**
     * The lone semicolon closes the constant list. Declaration order is the order returned by
     * values() and ordinal(), so reordering changes any list built from them.
     */
    ;

    Function(@DrawableRes int iconRes, @StringRes int nameRes)
    {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    private int iconRes;
    private int nameRes;

    public int getIconRes()
    {
        return iconRes;
    }

    /**
     * Setters change a shared enum constant, so a new id is seen by every user of that constant
     * for the rest of the process. The resource annotations check only the constructor arguments.
     */
    public void setIconRes(int iconRes)
    {
        this.iconRes = iconRes;
    }

    public int getNameRes()
    {
        return nameRes;
    }

    public void setNameRes(int nameRes)
    {
        this.nameRes = nameRes;
    }
}
