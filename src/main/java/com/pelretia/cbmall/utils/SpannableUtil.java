/*
 * Builds coloured and struck-through text with Android spans, mainly for price labels.
 * setMoneyTypeText writes into a TextView directly, while the other two helpers return a new
 * span-wrapped copy of the text they are given.
 */
package com.pelretia.cbmall.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.pelretia.cbmall.R;

public class SpannableUtil {

    /**
     * Replaces the view's text with unit, a space, then value, each in its own colour. The unit
     * uses the background colour and the value uses the foreground colour. A null value becomes
     * empty, leaving just the unit and the space.
     */
    public static void setMoneyTypeText(TextView textView, CharSequence value,
                                        CharSequence unit, @ColorRes int foreground, @ColorRes int background) {

        if (value == null) {
            value = "";
        }

        SpannableString sp = new SpannableString(value);

        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), foreground)),
                0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString unitSp = new SpannableString(unit);

        unitSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), background)),
                0, unit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // setText replaces any existing text; the following appends build the rest after the unit.
        textView.setText(unitSp);

        textView.append(" ");

        textView.append(sp);
    }

    public static void setMoneyTypeText(TextView textView, CharSequence value) {

        // Result looks like "￥ 12.50", with the amount in price_color and the symbol in black.
        setMoneyTypeText(textView, value, "￥", R.color.price_color, R.color.black);
    }

    /**
     * The colour span covers the whole text; the input itself is not modified.
     */
    public static CharSequence setTextColor(Context context, CharSequence text, @ColorRes int color) {

        SpannableString sp = new SpannableString(text);

        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0,
                sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return sp;

    }

    /**
     * Strikes through the whole text, for example to show an original price next to a discounted
     * one.
     */
    public static CharSequence setStrikeThrough(CharSequence text) {

        SpannableString sp = new SpannableString(text);

        sp.setSpan(new StrikethroughSpan(), 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return sp;
    }

}
