/*
 * Holds one address record as twenty-two strings and moves it across Android Parcels. The strings
 * cover contact and location parts, a default-address flag, a customer id, audit fields and five
 * attribute slots. writeToParcel writes every field in declaration order and the Parcel
 * constructor reads them back in that same order. A Parcel stores values by position only, so the
 * two lists must stay in lockstep. CREATOR is how the platform rebuilds an Address or allocates an
 * Address array, while the public no-arg constructor lets code build an empty one and fill it with
 * setters.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields never set stay null, and writeString and readString carry null through unchanged.
 */
public class Address implements Parcelable {
    private String AddrId;
    private String LastUpdatedBy;
    /**
     * Attribute1 to Attribute5 are declared in the order 1, 3, 2, 5, 4, and both parcel methods
     * follow that order. Reorder them only in the declaration, writeToParcel and the Parcel
     * constructor together.
     */
    private String Attribute1;
    private String LastUpdateLogin;
    private String Attribute3;
    private String Area;
    private String Attribute2;
    private String Attribute5;
    private String Attribute4;
    private String CreationDate;
    private String City;
    private String Name;
    private String State;
    private String LastUpdateDate;
    private String CustomerId;
    private String AttributeCategory;
    private String Mobile;
    private String CreatedBy;
    /**
     * DefAddr is a string, not a boolean; what it means as a flag depends on the stored text,
     * which this class never checks.
     */
    private String DefAddr;
    private String Zip;
    private String Addr;
    private String Tel;

    public String getAddrId() {
        return AddrId;
    }

    public void setAddrId(String AddrId) {
        this.AddrId = AddrId;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public String getAttribute1() {
        return Attribute1;
    }

    public void setAttribute1(String Attribute1) {
        this.Attribute1 = Attribute1;
    }

    public String getLastUpdateLogin() {
        return LastUpdateLogin;
    }

    public void setLastUpdateLogin(String LastUpdateLogin) {
        this.LastUpdateLogin = LastUpdateLogin;
    }

    public String getAttribute3() {
        return Attribute3;
    }

    public void setAttribute3(String Attribute3) {
        this.Attribute3 = Attribute3;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getAttribute2() {
        return Attribute2;
    }

    public void setAttribute2(String Attribute2) {
        this.Attribute2 = Attribute2;
    }

    public String getAttribute5() {
        return Attribute5;
    }

    public void setAttribute5(String Attribute5) {
        this.Attribute5 = Attribute5;
    }

    public String getAttribute4() {
        return Attribute4;
    }

    public void setAttribute4(String Attribute4) {
        this.Attribute4 = Attribute4;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getDefAddr() {
        return DefAddr;
    }

    public void setDefAddr(String DefAddr) {
        this.DefAddr = DefAddr;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String Zip) {
        this.Zip = Zip;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    @Override
    public int describeContents() {
        // Zero, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor one for one. For example,
        // inserting a new field after Area here but not there shifts every later read: Attribute2
        // would receive the new value and City would receive CreationDate.
        dest.writeString(this.AddrId);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.Attribute1);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Area);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.CreationDate);
        dest.writeString(this.City);
        dest.writeString(this.Name);
        dest.writeString(this.State);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.CustomerId);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.Mobile);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.DefAddr);
        dest.writeString(this.Zip);
        dest.writeString(this.Addr);
        dest.writeString(this.Tel);
    }

    /**
     * Builds an address with every field null, for code that fills it through setters rather than
     * from a Parcel.
     */
    public Address() {
    }

    /**
     * Reads back exactly twenty-two strings. A Parcel whose fields come in a different order
     * produces mismatched fields rather than an error.
     */
    protected Address(Parcel in) {
        this.AddrId = in.readString();
        this.LastUpdatedBy = in.readString();
        this.Attribute1 = in.readString();
        this.LastUpdateLogin = in.readString();
        this.Attribute3 = in.readString();
        this.Area = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.Attribute4 = in.readString();
        this.CreationDate = in.readString();
        this.City = in.readString();
        this.Name = in.readString();
        this.State = in.readString();
        this.LastUpdateDate = in.readString();
        this.CustomerId = in.readString();
        this.AttributeCategory = in.readString();
        this.Mobile = in.readString();
        this.CreatedBy = in.readString();
        this.DefAddr = in.readString();
        this.Zip = in.readString();
        this.Addr = in.readString();
        this.Tel = in.readString();
    }

    /**
     * Must be public, static and named CREATOR because the Parcelable contract looks the field up
     * by that name; without it unparceling fails at run time.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            // Only allocates the array; every slot is null until filled.
            return new Address[size];
        }
    };
}
