/*
 * Holds a user's account fields, such as ids, names, mobile number and Sid, plus a hasLogin flag,
 * and moves them between Android components as a Parcelable. isExUser and hasRegister classify the
 * record from CustomerName and CustRegisterFlag. anonymous builds a placeholder record whose ids
 * are "-999999", the same value that isExUser treats as no customer name. The twelve strings and
 * the flag must be written by writeToParcel and read by the Parcel constructor in the same order.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserInfo implements ResponseData, Parcelable {
    private String CustRegisterFlag;
    private String CustStatusName;
    private String ResponsibilityId;
    private String CustomerId;
    private String OrgId;
    private String UserName;
    private String UserId;
    private String CustomerName;
    private String ResponsibilityKey;
    private String MobileNumber;
    private String YhbCusFlag;
    private String Sid;
    /**
     * Nothing in this class changes it except its setter and the parcel constructor. It defaults
     * to false, and records made by anonymous keep that value.
     */
    private boolean hasLogin;


    public void setCustRegisterFlag(String CustRegisterFlag) {
        this.CustRegisterFlag = CustRegisterFlag;
    }

    public void setCustStatusName(String CustStatusName) {
        this.CustStatusName = CustStatusName;
    }

    public void setResponsibilityId(String ResponsibilityId) {
        this.ResponsibilityId = ResponsibilityId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setResponsibilityKey(String ResponsibilityKey) {
        this.ResponsibilityKey = ResponsibilityKey;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public String getCustRegisterFlag() {
        return CustRegisterFlag;
    }

    public String getCustStatusName() {
        return CustStatusName;
    }

    public String getResponsibilityId() {
        return ResponsibilityId;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserId() {
        return UserId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getResponsibilityKey() {
        return ResponsibilityKey;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getYhbCusFlag() {
        return YhbCusFlag;
    }

    public void setYhbCusFlag(String yhbCusFlag) {
        YhbCusFlag = yhbCusFlag;
    }

    public String getSid() {
        return Sid;
    }

    public void setSid(String sid) {
        Sid = sid;
    }

    public boolean isHasLogin() {
        return hasLogin;
    }

    public void setHasLogin(boolean hasLogin) {
        this.hasLogin = hasLogin;
    }

    /**
     * True only when CustomerName is neither null nor empty and is not "-999999". For example,
     * null gives false, "-999999" gives false and "abc" gives true. The isEmpty test already
     * covers null before the null-safe TextUtils.equals runs.
     */
    public boolean isExUser() {
        return !TextUtils.isEmpty(getCustomerName()) && !TextUtils.equals(getCustomerName(), "-999999");

    }

    /**
     * True when isExUser is false and CustRegisterFlag equals "Y" exactly, with case counting, so
     * a null flag gives false. A record with CustomerName "abc" therefore never counts as
     * registered here, whatever its flag.
     */
    public boolean hasRegister() {
        return !isExUser() && TextUtils.equals(getCustRegisterFlag(), "Y");
    }

    /**
     * Sets CustomerId and UserId to "-999999" and Sid to an empty string, and leaves every other
     * field null and hasLogin false. Because CustomerName stays null, isExUser and hasRegister
     * both return false for the result.
     */
    public static UserInfo anonymous() {
        UserInfo userInfo = new UserInfo();
        userInfo.setCustomerId("-999999");
        userInfo.setUserId("-999999");
        userInfo.setSid("");

        return userInfo;
    }

    public UserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CustRegisterFlag);
        dest.writeString(this.CustStatusName);
        dest.writeString(this.ResponsibilityId);
        dest.writeString(this.CustomerId);
        dest.writeString(this.OrgId);
        dest.writeString(this.UserName);
        dest.writeString(this.UserId);
        dest.writeString(this.CustomerName);
        dest.writeString(this.ResponsibilityKey);
        dest.writeString(this.MobileNumber);
        dest.writeString(this.YhbCusFlag);
        dest.writeString(this.Sid);
        dest.writeByte(this.hasLogin ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in writeToParcel's order, so a changed sequence on either side assigns every
     * later field the wrong value.
     */
    protected UserInfo(Parcel in) {
        this.CustRegisterFlag = in.readString();
        this.CustStatusName = in.readString();
        this.ResponsibilityId = in.readString();
        this.CustomerId = in.readString();
        this.OrgId = in.readString();
        this.UserName = in.readString();
        this.UserId = in.readString();
        this.CustomerName = in.readString();
        this.ResponsibilityKey = in.readString();
        this.MobileNumber = in.readString();
        this.YhbCusFlag = in.readString();
        this.Sid = in.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.hasLogin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

}
