/*
 * Parcelable pairing of a middle category code and name with a small category code and name, all
 * strings. The Parcel constructor and writeToParcel share one field order, and the getters and
 * setters read and replace fields with no checks.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryNumberMiddleToSmallVO implements Parcelable {
    private String SmallCategoryName;
    private String MiddleCategoryCode;
    private String SmallCategoryCode;
    private String MiddleCategoryName;

    /**
     * Leaves all four fields null until setters fill them.
     */
    public CategoryNumberMiddleToSmallVO() {
        super();
    }

    /**
     * The parcel order is small name, middle code, small code, middle name, which mixes the two
     * levels. It must match writeToParcel exactly, or names and codes swap places.
     */
    protected CategoryNumberMiddleToSmallVO(Parcel in) {
        SmallCategoryName = in.readString();
        MiddleCategoryCode = in.readString();
        SmallCategoryCode = in.readString();
        MiddleCategoryName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SmallCategoryName);
        dest.writeString(MiddleCategoryCode);
        dest.writeString(SmallCategoryCode);
        dest.writeString(MiddleCategoryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild objects; newArray returns an array
     * with every slot null.
     */
    public static final Creator<CategoryNumberMiddleToSmallVO> CREATOR = new Creator<CategoryNumberMiddleToSmallVO>() {
        @Override
        public CategoryNumberMiddleToSmallVO createFromParcel(Parcel in) {
            return new CategoryNumberMiddleToSmallVO(in);
        }

        @Override
        public CategoryNumberMiddleToSmallVO[] newArray(int size) {
            return new CategoryNumberMiddleToSmallVO[size];
        }
    };

    public String getSmallCategoryName() {
        return SmallCategoryName;
    }

    public void setSmallCategoryName(String smallCategoryName) {
        SmallCategoryName = smallCategoryName;
    }

    public String getMiddleCategoryCode() {
        return MiddleCategoryCode;
    }

    public void setMiddleCategoryCode(String middleCategoryCode) {
        MiddleCategoryCode = middleCategoryCode;
    }

    public String getSmallCategoryCode() {
        return SmallCategoryCode;
    }

    public void setSmallCategoryCode(String smallCategoryCode) {
        SmallCategoryCode = smallCategoryCode;
    }

    public String getMiddleCategoryName() {
        return MiddleCategoryName;
    }

    public void setMiddleCategoryName(String middleCategoryName) {
        MiddleCategoryName = middleCategoryName;
    }
}
