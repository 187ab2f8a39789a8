/*
 * Holds one property value tied to an item, a property and a SKU, and can be passed through a
 * Parcel. writeToParcel writes its five strings in the same order that the Parcel constructor
 * reads them, and CREATOR links the two. toString returns only the property value, so any code
 * that turns the object into text shows just that value.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表示该商品有哪些属性
 */
public class RelCatPropsValues implements Parcelable {
    /**
     * Declared before the fields but used only through the name CREATOR, so its position in the
     * class does not matter; Android looks it up by name when it rebuilds the object.
     */
    public static final Creator<RelCatPropsValues> CREATOR = new Creator<RelCatPropsValues>() {
        @Override
        public RelCatPropsValues createFromParcel(Parcel source) {
            return new RelCatPropsValues(source);
        }

        @Override
        public RelCatPropsValues[] newArray(int size) {
            return new RelCatPropsValues[size];
        }
    };

    private String PropValue;
    private String ItemId;
    private String PropId;
    private String PropValueId;
    private String SkuId;

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }

    public String getPropValue() {
        return PropValue;
    }

    public void setPropValue(String PropValue) {
        this.PropValue = PropValue;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public String getPropId() {
        return PropId;
    }

    public void setPropId(String PropId) {
        this.PropId = PropId;
    }

    public String getPropValueId() {
        return PropValueId;
    }

    public void setPropValueId(String PropValueId) {
        this.PropValueId = PropValueId;
    }

    public RelCatPropsValues() {
    }

    @Override
    public String toString() {
        // Returns the field itself, which is null when no property value was set or when null was
        // parceled.
        return PropValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PropValue);
        dest.writeString(this.ItemId);
        dest.writeString(this.PropId);
        dest.writeString(this.PropValueId);
        dest.writeString(this.SkuId);
    }

    /**
     * Reads in the same order as writeToParcel; every value is a String, so a mismatch would not
     * fail and would simply shift the data.
     */
    protected RelCatPropsValues(Parcel in) {
        this.PropValue = in.readString();
        this.ItemId = in.readString();
        this.PropId = in.readString();
        this.PropValueId = in.readString();
        this.SkuId = in.readString();
    }


}
