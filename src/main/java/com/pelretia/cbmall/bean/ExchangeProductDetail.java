/*
 * Adds a list of category property objects to the product record. It stays Parcelable by writing
 * and reading the whole parent layout first and its own list after that, and its own CREATOR
 * builds this subclass.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeProductDetail extends ExchangeProduct
{
    /**
     * Gson maps the JSON key SyscategoryPropsVO onto this lower-case field.
     */
    @SerializedName("SyscategoryPropsVO")
    private List<SyscategoryPropsVO> syscategoryPropsVO;

    public List<SyscategoryPropsVO> getSyscategoryPropsVO()
    {
        return syscategoryPropsVO;
    }

    public void setSyscategoryPropsVO(List<SyscategoryPropsVO> syscategoryPropsVO)
    {
        this.syscategoryPropsVO = syscategoryPropsVO;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Parent fields are written first, then the extra list. The Parcel constructor reads in
        // the same order, so swapping these two steps would misalign every value.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(syscategoryPropsVO);
    }

    public ExchangeProductDetail()
    {
    }

    protected ExchangeProductDetail(Parcel in)
    {
        super(in);
        this.syscategoryPropsVO = in.createTypedArrayList(SyscategoryPropsVO.CREATOR);
    }

    /**
     * Redeclared because unparcelling looks up CREATOR on the concrete class. The inherited one
     * would build a plain ExchangeProduct and leave the extra list unread.
     */
    public static final Parcelable.Creator<ExchangeProductDetail> CREATOR = new Parcelable
            .Creator<ExchangeProductDetail>()
    {
        @Override
        public ExchangeProductDetail createFromParcel(Parcel source)
        {
            return new ExchangeProductDetail(source);
        }

        @Override
        public ExchangeProductDetail[] newArray(int size)
        {
            return new ExchangeProductDetail[size];
        }
    };
}
