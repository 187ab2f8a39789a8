/*
 * Enumerates the message-centre tabs, pairing each with an icon, a label resource and the type
 * code sent when its messages are queried.
 */
package com.pelretia.cbmall.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.pelretia.cbmall.R;

/**
 * 消息中心的标签页, 每页对应一种消息类型(Notification.NotificationType)。values() 的顺序即标签顺序。
 */
public enum MsgTab
{
    /** 系统消息 */
    SYSTEM(R.drawable.ic_msg_system, R.string.acc_label_msg_system, "SYSTEM"),
    /** 订单消息 */
    ORDER(R.drawable.ic_msg_order, R.string.acc_label_msg_order, "ORDER"),
    /** 活动消息 */
    ACTIVITY(R.drawable.ic_msg_activity, R.string.acc_label_msg_activity, "ACTIVITY"),
    /**
     * The lone semicolon closes the constant list; new tabs go above it.
     */
    ;

    /**
     * Fields are set only here and have no setters, so each constant's values are fixed.
     */
    MsgTab(@DrawableRes int iconRes, @StringRes int nameRes, String code)
    {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.code = code;
    }

    private int iconRes;
    private int nameRes;
    /** 消息类型代码, 查询消息时作为 varNotificationType */
    private String code;

    public int getIconRes()
    {
        return iconRes;
    }

    public int getNameRes()
    {
        return nameRes;
    }

    public String getCode()
    {
        return code;
    }
}
