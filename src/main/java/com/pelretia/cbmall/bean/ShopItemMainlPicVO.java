/*
 * Carries one main-picture record for a shop item as 31 string fields, with a getter and setter
 * for each: picture URL and name, show sequence and type, advertising fields, audit dates and
 * users, and Attribute1 to Attribute15. The fields and their parcel order are identical to
 * ShopItemDetailPicVO, but the two classes share no code, so a change to one does not carry over
 * to the other. writeToParcel and the Parcel constructor must move the strings in the same
 * sequence, and CREATOR is how the Android framework rebuilds instances from a Parcel.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopItemMainlPicVO implements Parcelable {

    /**
     * Declaration order, such as Attribute3 before Attribute2, does not matter for parceling; the
     * capitalised names are used as they stand.
     */
    private String Issued;
    private String Attribute1;
    private String Attribute3;
    private String Attribute2;
    private String Attribute5;
    private String Attribute4;
    private String Attribute7;
    private String Attribute6;
    private String PicUrl;
    private String Attribute9;
    private String Attribute8;
    private String Attribute15;
    private String AdvCode;
    private String LastUpdateDate;
    private String ShowSeq;
    private String PictureName;
    private String LastUpdatedBy;
    private String ItemId;
    private String Description;
    private String AdvertisingId;
    private String LastUpdateLogin;
    private String Attribute10;
    private String CreationDate;
    private String Attribute13;
    private String Attribute14;
    private String ShowType;
    private String Attribute11;
    private String Attribute12;
    private String AttributeCategory;
    private String CreatedBy;
    private String AdvTitle;

    /**
     * Plain accessor; it returns null for a field that was never set or that came from a parcel
     * holding null.
     */
    public String getIssued() {
        return Issued;
    }

    public void setIssued(String Issued) {
        this.Issued = Issued;
    }

    public String getAttribute1() {
        return Attribute1;
    }

    public void setAttribute1(String Attribute1) {
        this.Attribute1 = Attribute1;
    }

    public String getAttribute3() {
        return Attribute3;
    }

    public void setAttribute3(String Attribute3) {
        this.Attribute3 = Attribute3;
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

    public String getAttribute7() {
        return Attribute7;
    }

    public void setAttribute7(String Attribute7) {
        this.Attribute7 = Attribute7;
    }

    public String getAttribute6() {
        return Attribute6;
    }

    public void setAttribute6(String Attribute6) {
        this.Attribute6 = Attribute6;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getAttribute9() {
        return Attribute9;
    }

    public void setAttribute9(String Attribute9) {
        this.Attribute9 = Attribute9;
    }

    public String getAttribute8() {
        return Attribute8;
    }

    public void setAttribute8(String Attribute8) {
        this.Attribute8 = Attribute8;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public void setAttribute15(String Attribute15) {
        this.Attribute15 = Attribute15;
    }

    public String getAdvCode() {
        return AdvCode;
    }

    public void setAdvCode(String AdvCode) {
        this.AdvCode = AdvCode;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    public String getShowSeq() {
        return ShowSeq;
    }

    public void setShowSeq(String ShowSeq) {
        this.ShowSeq = ShowSeq;
    }

    public String getPictureName() {
        return PictureName;
    }

    public void setPictureName(String PictureName) {
        this.PictureName = PictureName;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAdvertisingId() {
        return AdvertisingId;
    }

    public void setAdvertisingId(String AdvertisingId) {
        this.AdvertisingId = AdvertisingId;
    }

    public String getLastUpdateLogin() {
        return LastUpdateLogin;
    }

    public void setLastUpdateLogin(String LastUpdateLogin) {
        this.LastUpdateLogin = LastUpdateLogin;
    }

    public String getAttribute10() {
        return Attribute10;
    }

    public void setAttribute10(String Attribute10) {
        this.Attribute10 = Attribute10;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public String getAttribute13() {
        return Attribute13;
    }

    public void setAttribute13(String Attribute13) {
        this.Attribute13 = Attribute13;
    }

    public String getAttribute14() {
        return Attribute14;
    }

    public void setAttribute14(String Attribute14) {
        this.Attribute14 = Attribute14;
    }

    public String getShowType() {
        return ShowType;
    }

    public void setShowType(String ShowType) {
        this.ShowType = ShowType;
    }

    public String getAttribute11() {
        return Attribute11;
    }

    public void setAttribute11(String Attribute11) {
        this.Attribute11 = Attribute11;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public void setAttribute12(String Attribute12) {
        this.Attribute12 = Attribute12;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getAdvTitle() {
        return AdvTitle;
    }

    public void setAdvTitle(String AdvTitle) {
        this.AdvTitle = AdvTitle;
    }

    /**
     * Returns 0 because nothing here is a file descriptor; only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes all 31 fields as strings in a fixed sequence. Null fields are
     * written as null, because writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First of 31 writes, matched by the first read in the Parcel constructor.
        dest.writeString(this.Issued);
        dest.writeString(this.Attribute1);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.Attribute7);
        dest.writeString(this.Attribute6);
        // PicUrl is the ninth value, between Attribute6 and Attribute9, on both the write side and
        // the read side.
        dest.writeString(this.PicUrl);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute8);
        dest.writeString(this.Attribute15);
        dest.writeString(this.AdvCode);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.ShowSeq);
        dest.writeString(this.PictureName);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.ItemId);
        dest.writeString(this.Description);
        dest.writeString(this.AdvertisingId);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute10);
        dest.writeString(this.CreationDate);
        dest.writeString(this.Attribute13);
        dest.writeString(this.Attribute14);
        dest.writeString(this.ShowType);
        dest.writeString(this.Attribute11);
        dest.writeString(this.Attribute12);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.CreatedBy);
        // Final write. Any new field has to be added at the same position here and in the Parcel
        // constructor, or the reader assigns values to the wrong fields.
        dest.writeString(this.AdvTitle);
    }

    /**
     * Used for objects filled through the setters, with every field null until set.
     */
    public ShopItemMainlPicVO() {
    }

    /**
     * Reads the strings back strictly in write order, since the parcel holds no field names. For
     * example, if one write were removed after ItemId, Description would receive the value meant
     * for AdvertisingId. Every later field would shift by one, and the final read of AdvTitle
     * would run past the last written string. Being protected, it is reached from outside through
     * CREATOR.
     */
    protected ShopItemMainlPicVO(Parcel in) {
        // Position 1, matching the write of Issued.
        this.Issued = in.readString();
        this.Attribute1 = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.Attribute4 = in.readString();
        this.Attribute7 = in.readString();
        this.Attribute6 = in.readString();
        this.PicUrl = in.readString();
        this.Attribute9 = in.readString();
        this.Attribute8 = in.readString();
        this.Attribute15 = in.readString();
        this.AdvCode = in.readString();
        this.LastUpdateDate = in.readString();
        // ShowSeq stays a string after reading; numeric ordering needs parsing elsewhere.
        this.ShowSeq = in.readString();
        this.PictureName = in.readString();
        this.LastUpdatedBy = in.readString();
        this.ItemId = in.readString();
        this.Description = in.readString();
        this.AdvertisingId = in.readString();
        this.LastUpdateLogin = in.readString();
        this.Attribute10 = in.readString();
        this.CreationDate = in.readString();
        this.Attribute13 = in.readString();
        this.Attribute14 = in.readString();
        this.ShowType = in.readString();
        this.Attribute11 = in.readString();
        this.Attribute12 = in.readString();
        this.AttributeCategory = in.readString();
        this.CreatedBy = in.readString();
        // Position 31, matching the final write of AdvTitle.
        this.AdvTitle = in.readString();
    }

    /**
     * The framework locates this public static field by the exact name CREATOR to unmarshal the
     * class, so it cannot be renamed or made non-static.
     */
    public static final Parcelable.Creator<ShopItemMainlPicVO> CREATOR = new Parcelable.Creator<ShopItemMainlPicVO>() {
        @Override
        public ShopItemMainlPicVO createFromParcel(Parcel source) {
            // Hands the parcel to the protected constructor, which reads exactly 31 strings.
            return new ShopItemMainlPicVO(source);
        }

        @Override
        public ShopItemMainlPicVO[] newArray(int size) {
            // Creates an array of the given size with all entries null, for the framework to fill
            // when it reads arrays of this type.
            return new ShopItemMainlPicVO[size];
        }
    };
}
