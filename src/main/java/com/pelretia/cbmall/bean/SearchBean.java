/*
 * Holds a middle category code and name with its list of child category entries, and can be passed
 * through a Parcel. The parcel layout puts the list first, then the code, then the name, which
 * differs from the field declaration order. writeToParcel and the Parcel constructor both use that
 * layout.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchBean implements Parcelable {

    private String MiddleCategoryCode;
    private String MiddleCategoryName;
    /**
     * The field name is the same as its element type's name, which is why the Parcel constructor
     * has to use the fully qualified type name to reach that type's CREATOR.
     */
    private List<CategoryNumberMiddleToSmallVO> CategoryNumberMiddleToSmallVO;

    public SearchBean() {
    }

    protected SearchBean(Parcel in) {
        // Read first because writeToParcel writes the list first. The type is fully qualified
        // because a plain CategoryNumberMiddleToSmallVO here would refer to this field, not the
        // class. A list written as null comes back as null.
        this.CategoryNumberMiddleToSmallVO = in.createTypedArrayList(com.pelretia.cbmall.bean.CategoryNumberMiddleToSmallVO.CREATOR);
        this.MiddleCategoryCode = in.readString();
        this.MiddleCategoryName = in.readString();
    }

    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            return new SearchBean(in);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the list before the two strings is the layout the Parcel constructor expects;
        // moving it in only one of the two methods would misread every later value.
        dest.writeTypedList(this.CategoryNumberMiddleToSmallVO);
        dest.writeString(this.MiddleCategoryCode);
        dest.writeString(this.MiddleCategoryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<CategoryNumberMiddleToSmallVO> getCategoryNumberMiddleToSmallVO() {
        return CategoryNumberMiddleToSmallVO;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list also change this
     * bean and what it parcels.
     */
    public void setCategoryNumberMiddleToSmallVO(List<CategoryNumberMiddleToSmallVO> categoryNumberMiddleToSmallVO) {
        CategoryNumberMiddleToSmallVO = categoryNumberMiddleToSmallVO;
    }

    public String getMiddleCategoryCode() {
        return MiddleCategoryCode;
    }

    public void setMiddleCategoryCode(String middleCategoryCode) {
        MiddleCategoryCode = middleCategoryCode;
    }

    public String getMiddleCategoryName() {
        return MiddleCategoryName;
    }

    public void setMiddleCategoryName(String middleCategoryName) {
        MiddleCategoryName = middleCategoryName;
    }
}
