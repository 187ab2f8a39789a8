/*
 * Lists ten product categories, each tying an icon drawable and a name string resource to a short
 * text code.
 */
package com.pelretia.cbmall.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.pelretia.cbmall.R;

public enum Category {
    ONE(R.drawable.qiyou, R.string.category1, "QY"),
    TWO(R.drawable.chaiyou, R.string.category2, "CY"),
    THREE(R.drawable.qiti, R.string.category3, "QT"),
    FOUR(R.drawable.shiyoujiao, R.string.category4, "SYJ"),
    FIVE(R.drawable.huagong, R.string.category5, "HGYL"),
    SIX(R.drawable.ranshaoyou, R.string.category7, "RLY"),
    SEVEN(R.drawable.rongjiyou, R.string.category6, "RJY"),
    EIGHT(R.drawable.yuanyou, R.string.category8, "yy"),
    NINE(R.drawable.liqing, R.string.category9, "LQ"),
    TEN(R.drawable.gaofenzi, R.string.category10, "GFZCL");

    private int iconRes;
    private int nameRes;
    private String code;

    /**
     * The resource annotations let Android lint flag a wrong resource type passed when a constant
     * is declared.
     */
    Category(@DrawableRes int iconRes, @StringRes int nameRes, String code) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.code = code;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Enum constants are single shared instances, so any setter here changes the value for every
     * user of that constant for the rest of the process.
     */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
