/*
 * Describes one property of a variant: an item id, a property id and name, a SkuId and a list of
 * RelCatPropsValues. It is read from JSON and carried across Android components as a Parcelable.
 * Instances order by PropId parsed as an integer, and Sku.compareTo and Sku.toString depend on
 * that ordering and on the first CerValue entry.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.List;

public class SubProps implements Parcelable,Comparable<SubProps> {

    private String ItemId;
    private String PropName;
    private String PropId;
    private String SkuId;
    /**
     * Has no annotation, so Gson reads this list from a JSON key spelled like the field.
     * Sku.toString reads its first element.
     */
    private List<RelCatPropsValues> CerValue;

    public List<RelCatPropsValues> getCerValue() {
        return CerValue;
    }

    public void setCerValue(List<RelCatPropsValues> cerValue) {
        CerValue = cerValue;
    }

    public SubProps() {
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public String getPropName() {
        return PropName;
    }

    public void setPropName(String PropName) {
        this.PropName = PropName;
    }

    public String getPropId() {
        return PropId;
    }

    public void setPropId(String PropId) {
        this.PropId = PropId;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String SkuId) {
        this.SkuId = SkuId;
    }


    @Override
    public int compareTo(@NonNull SubProps another) {
        return Integer.parseInt(PropId) - Integer.parseInt(another.PropId);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ItemId);
        dest.writeString(this.PropName);
        dest.writeString(this.PropId);
        dest.writeString(this.SkuId);
        dest.writeTypedList(this.CerValue);
    }

    protected SubProps(Parcel in) {
        this.ItemId = in.readString();
        this.PropName = in.readString();
        this.PropId = in.readString();
        this.SkuId = in.readString();
        this.CerValue = in.createTypedArrayList(RelCatPropsValues.CREATOR);
    }

    public static final Creator<SubProps> CREATOR = new Creator<SubProps>() {
        @Override
        public SubProps createFromParcel(Parcel source) {
            return new SubProps(source);
        }

        @Override
        public SubProps[] newArray(int size) {
            return new SubProps[size];
        }
    };
}
