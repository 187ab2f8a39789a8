/*
 * Describes one property of an item with its list of RelCatPropsValues, read from JSON and passed
 * as a Parcelable, plus a selectPos index that lives only in memory. Lists of these sort by PropId
 * read as a number, the same rule SubProps uses. Only the three strings and the value list travel
 * through a parcel.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyscategoryPropsVO implements Parcelable,Comparable<SyscategoryPropsVO> {

    private String ItemId;
    private String PropName;
    private String PropId;
    /**
     * Marked transient, so Gson skips it, and writeToParcel does not write it either. It starts at
     * -1 and is -1 again on any object rebuilt from a parcel, because the field initializer also
     * runs in that constructor.
     */
    private transient int selectPos = -1;

    @SerializedName("RelCatPropsValues")
    private List<RelCatPropsValues> relCatPropsValues;

    public SyscategoryPropsVO() {
    }

    /**
     * Reads in the order writeToParcel writes: three strings, then the value list.
     */
    protected SyscategoryPropsVO(Parcel in) {
        this.ItemId = in.readString();
        this.PropName = in.readString();
        this.PropId = in.readString();
        this.relCatPropsValues = in.createTypedArrayList(RelCatPropsValues.CREATOR);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public List<RelCatPropsValues> getRelCatPropsValues() {
        return relCatPropsValues;
    }

    public void setRelCatPropsValues(List<RelCatPropsValues> relCatPropsValues) {
        this.relCatPropsValues = relCatPropsValues;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ItemId);
        dest.writeString(this.PropName);
        dest.writeString(this.PropId);
        dest.writeTypedList(this.relCatPropsValues);
    }

    public static final Creator<SyscategoryPropsVO> CREATOR = new Creator<SyscategoryPropsVO>() {
        @Override
        public SyscategoryPropsVO createFromParcel(Parcel source) {
            return new SyscategoryPropsVO(source);
        }

        @Override
        public SyscategoryPropsVO[] newArray(int size) {
            return new SyscategoryPropsVO[size];
        }
    };

    @Override
    public int compareTo(SyscategoryPropsVO another) {
        return Integer.parseInt(PropId) - Integer.parseInt(another.PropId);
    }
}
