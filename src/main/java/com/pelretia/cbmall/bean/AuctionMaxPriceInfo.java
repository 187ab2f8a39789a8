/*
 * Carries an auction activity id, a price, and the id, name and mobile number of a user, all as
 * strings, between Android components as a Parcelable. The only constructor reads from a Parcel,
 * so outside this package and its subclasses, instances come from CREATOR. The setters then change
 * fields in place. The price stays a string, so no numeric parsing or rounding happens here.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuctionMaxPriceInfo implements Parcelable {
    public static final Creator<AuctionMaxPriceInfo> CREATOR = new Creator<AuctionMaxPriceInfo>() {
        @Override
        public AuctionMaxPriceInfo createFromParcel(Parcel in) {
            return new AuctionMaxPriceInfo(in);
        }

        @Override
        public AuctionMaxPriceInfo[] newArray(int size) {
            return new AuctionMaxPriceInfo[size];
        }
    };
    private String ActivityId;
    private String Price;
    private String UserName;
    private String UserId;
    private String MobileNumber;

    /**
     * Reads the five strings in the same order writeToParcel writes them, so both sides must
     * change together.
     */
    protected AuctionMaxPriceInfo(Parcel in) {
        ActivityId = in.readString();
        Price = in.readString();
        UserName = in.readString();
        UserId = in.readString();
        MobileNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ActivityId);
        dest.writeString(Price);
        dest.writeString(UserName);
        dest.writeString(UserId);
        dest.writeString(MobileNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    /**
     * Returns the price text as stored, or null if it was never set.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }
}
