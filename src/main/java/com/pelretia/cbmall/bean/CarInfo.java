/*
 * Holds one vehicle record made of 43 string fields: a car id, plate number, driver name, phone
 * and id card numbers, user id, description, creation and update audit fields, an attribute
 * category and thirty numbered attribute slots. Values enter through setters or a Parcel and leave
 * through getters or writeToParcel. The Parcel constructor and writeToParcel list every field in
 * one shared order, which is the order of the declarations rather than numeric order, and that
 * order is the wire format between them. Only getDriverName and getPlateNumber turn a missing
 * value into an empty string; every other getter can return null.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CarInfo implements Parcelable {
    /**
     * The numbered slots are declared out of numeric order (1, 3, 2, 5, 4, 20, ...), and the
     * parcel code copies that order. A new field must therefore be placed at the same position in
     * both writeToParcel and the Parcel constructor.
     */
    private String Attribute1;
    private String Attribute3;
    private String Attribute2;
    private String Attribute5;
    private String Attribute4;
    private String Attribute20;
    private String Attribute7;
    private String Attribute21;
    private String Attribute6;
    private String Attribute22;
    private String Attribute9;
    private String Attribute23;
    private String Attribute8;
    private String Attribute24;
    private String Attribute25;
    private String Attribute16;
    private String Attribute15;
    private String Attribute18;
    private String Attribute17;
    /**
     * Dates are kept as plain text; nothing in this class parses or compares them.
     */
    private String LastUpdateDate;
    private String Attribute19;
    private String LastUpdatedBy;
    private String Description;
    private String LastUpdateLogin;
    /**
     * May be null or empty internally; getDriverName hides both cases from callers.
     */
    private String DriverName;
    private String Attribute10;
    /**
     * Phone and id card numbers are stored as given, with no format check, and are written to
     * parcels unchanged.
     */
    private String PhoneNumber;
    private String CreationDate;
    private String UserId;
    private String IdCardNumber;
    private String Attribute13;
    private String Attribute14;
    private String Attribute11;
    private String Attribute30;
    private String Attribute12;
    /**
     * CarId is the 36th value in the parcel order, between Attribute12 and Attribute29.
     */
    private String CarId;
    private String Attribute29;
    private String Attribute28;
    private String AttributeCategory;
    private String Attribute27;
    /**
     * Like DriverName, this is read through a getter that maps null or empty to an empty string.
     */
    private String PlateNumber;
    private String Attribute26;
    private String CreatedBy;

    /**
     * Every setter stores its argument as given, including null or an empty string, with no
     * trimming or validation.
     */
    public void setAttribute1(String Attribute1) {
        this.Attribute1 = Attribute1;
    }

    public void setAttribute3(String Attribute3) {
        this.Attribute3 = Attribute3;
    }

    public void setAttribute2(String Attribute2) {
        this.Attribute2 = Attribute2;
    }

    public void setAttribute5(String Attribute5) {
        this.Attribute5 = Attribute5;
    }

    public void setAttribute4(String Attribute4) {
        this.Attribute4 = Attribute4;
    }

    public void setAttribute20(String Attribute20) {
        this.Attribute20 = Attribute20;
    }

    public void setAttribute7(String Attribute7) {
        this.Attribute7 = Attribute7;
    }

    public void setAttribute21(String Attribute21) {
        this.Attribute21 = Attribute21;
    }

    public void setAttribute6(String Attribute6) {
        this.Attribute6 = Attribute6;
    }

    public void setAttribute22(String Attribute22) {
        this.Attribute22 = Attribute22;
    }

    public void setAttribute9(String Attribute9) {
        this.Attribute9 = Attribute9;
    }

    public void setAttribute23(String Attribute23) {
        this.Attribute23 = Attribute23;
    }

    public void setAttribute8(String Attribute8) {
        this.Attribute8 = Attribute8;
    }

    public void setAttribute24(String Attribute24) {
        this.Attribute24 = Attribute24;
    }

    public void setAttribute25(String Attribute25) {
        this.Attribute25 = Attribute25;
    }

    public void setAttribute16(String Attribute16) {
        this.Attribute16 = Attribute16;
    }

    public void setAttribute15(String Attribute15) {
        this.Attribute15 = Attribute15;
    }

    public void setAttribute18(String Attribute18) {
        this.Attribute18 = Attribute18;
    }

    public void setAttribute17(String Attribute17) {
        this.Attribute17 = Attribute17;
    }

    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    public void setAttribute19(String Attribute19) {
        this.Attribute19 = Attribute19;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setLastUpdateLogin(String LastUpdateLogin) {
        this.LastUpdateLogin = LastUpdateLogin;
    }

    /**
     * Storing null or "" here still makes getDriverName return "", so callers cannot tell the two
     * apart.
     */
    public void setDriverName(String DriverName) {
        this.DriverName = DriverName;
    }

    public void setAttribute10(String Attribute10) {
        this.Attribute10 = Attribute10;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setIdCardNumber(String IdCardNumber) {
        this.IdCardNumber = IdCardNumber;
    }

    public void setAttribute13(String Attribute13) {
        this.Attribute13 = Attribute13;
    }

    public void setAttribute14(String Attribute14) {
        this.Attribute14 = Attribute14;
    }

    public void setAttribute11(String Attribute11) {
        this.Attribute11 = Attribute11;
    }

    public void setAttribute30(String Attribute30) {
        this.Attribute30 = Attribute30;
    }

    public void setAttribute12(String Attribute12) {
        this.Attribute12 = Attribute12;
    }

    /**
     * Overwrites the id with no check, so a null id, or the same id on several objects, is
     * accepted.
     */
    public void setCarId(String CarId) {
        this.CarId = CarId;
    }

    public void setAttribute29(String Attribute29) {
        this.Attribute29 = Attribute29;
    }

    public void setAttribute28(String Attribute28) {
        this.Attribute28 = Attribute28;
    }

    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    public void setAttribute27(String Attribute27) {
        this.Attribute27 = Attribute27;
    }

    /**
     * Works like setDriverName: null and "" both read back as "" through getPlateNumber.
     */
    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public void setAttribute26(String Attribute26) {
        this.Attribute26 = Attribute26;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    /**
     * Plain getters return the raw field, which is null until a setter or the Parcel constructor
     * fills it.
     */
    public String getAttribute1() {
        return Attribute1;
    }

    public String getAttribute3() {
        return Attribute3;
    }

    public String getAttribute2() {
        return Attribute2;
    }

    public String getAttribute5() {
        return Attribute5;
    }

    public String getAttribute4() {
        return Attribute4;
    }

    public String getAttribute20() {
        return Attribute20;
    }

    public String getAttribute7() {
        return Attribute7;
    }

    public String getAttribute21() {
        return Attribute21;
    }

    public String getAttribute6() {
        return Attribute6;
    }

    public String getAttribute22() {
        return Attribute22;
    }

    public String getAttribute9() {
        return Attribute9;
    }

    public String getAttribute23() {
        return Attribute23;
    }

    public String getAttribute8() {
        return Attribute8;
    }

    public String getAttribute24() {
        return Attribute24;
    }

    public String getAttribute25() {
        return Attribute25;
    }

    public String getAttribute16() {
        return Attribute16;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public String getAttribute18() {
        return Attribute18;
    }

    public String getAttribute17() {
        return Attribute17;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public String getAttribute19() {
        return Attribute19;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public String getDescription() {
        return Description;
    }

    public String getLastUpdateLogin() {
        return LastUpdateLogin;
    }

    /**
     * TextUtils.isEmpty is true for null and for length 0, so a null or "" name yields "". A name
     * of two spaces is returned as is, because its length is 2.
     */
    public String getDriverName() {
        return TextUtils.isEmpty(DriverName) ? "" : DriverName;
    }

    public String getAttribute10() {
        return Attribute10;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public String getUserId() {
        return UserId;
    }

    public String getIdCardNumber() {
        return IdCardNumber;
    }

    public String getAttribute13() {
        return Attribute13;
    }

    public String getAttribute14() {
        return Attribute14;
    }

    public String getAttribute11() {
        return Attribute11;
    }

    public String getAttribute30() {
        return Attribute30;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public String getCarId() {
        return CarId;
    }

    public String getAttribute29() {
        return Attribute29;
    }

    public String getAttribute28() {
        return Attribute28;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public String getAttribute27() {
        return Attribute27;
    }

    /**
     * Example: with PlateNumber null, getPlateNumber returns "", while getCarId on the same unset
     * object returns null. A value such as "A1" comes back unchanged.
     */
    public String getPlateNumber() {
        return TextUtils.isEmpty(PlateNumber) ? "" : PlateNumber;
    }

    public String getAttribute26() {
        return Attribute26;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    /**
     * Leaves all 43 fields null. The explicit declaration keeps a public no-argument constructor
     * alongside the protected Parcel one.
     */
    public CarInfo() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which holds here since every field is a
        // string.
        return 0;
    }

    /**
     * Writes the raw fields, not the getter results. A null DriverName or PlateNumber therefore
     * stays null on the other side and only becomes "" when read through its getter.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor line for line, because the 43 writes
        // and 43 reads pair up by position, not by name.
        dest.writeString(this.Attribute1);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.Attribute20);
        dest.writeString(this.Attribute7);
        dest.writeString(this.Attribute21);
        dest.writeString(this.Attribute6);
        dest.writeString(this.Attribute22);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute23);
        dest.writeString(this.Attribute8);
        dest.writeString(this.Attribute24);
        dest.writeString(this.Attribute25);
        dest.writeString(this.Attribute16);
        dest.writeString(this.Attribute15);
        dest.writeString(this.Attribute18);
        dest.writeString(this.Attribute17);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.Attribute19);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.Description);
        dest.writeString(this.LastUpdateLogin);
        // Writes the raw DriverName, possibly null; writeString accepts null, and readString
        // returns null for it.
        dest.writeString(this.DriverName);
        dest.writeString(this.Attribute10);
        dest.writeString(this.PhoneNumber);
        dest.writeString(this.CreationDate);
        dest.writeString(this.UserId);
        dest.writeString(this.IdCardNumber);
        dest.writeString(this.Attribute13);
        dest.writeString(this.Attribute14);
        dest.writeString(this.Attribute11);
        dest.writeString(this.Attribute30);
        dest.writeString(this.Attribute12);
        dest.writeString(this.CarId);
        dest.writeString(this.Attribute29);
        dest.writeString(this.Attribute28);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.Attribute27);
        dest.writeString(this.PlateNumber);
        dest.writeString(this.Attribute26);
        dest.writeString(this.CreatedBy);
    }

    /**
     * Reads the 43 strings in the order writeToParcel wrote them. If one side gains or loses a
     * field, every value after that point lands in the wrong field.
     */
    protected CarInfo(Parcel in) {
        this.Attribute1 = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.Attribute4 = in.readString();
        this.Attribute20 = in.readString();
        this.Attribute7 = in.readString();
        this.Attribute21 = in.readString();
        this.Attribute6 = in.readString();
        this.Attribute22 = in.readString();
        this.Attribute9 = in.readString();
        this.Attribute23 = in.readString();
        this.Attribute8 = in.readString();
        this.Attribute24 = in.readString();
        this.Attribute25 = in.readString();
        this.Attribute16 = in.readString();
        this.Attribute15 = in.readString();
        this.Attribute18 = in.readString();
        this.Attribute17 = in.readString();
        this.LastUpdateDate = in.readString();
        this.Attribute19 = in.readString();
        this.LastUpdatedBy = in.readString();
        this.Description = in.readString();
        this.LastUpdateLogin = in.readString();
        // This lands in DriverName only because it is the 25th read and DriverName is the 25th
        // write.
        this.DriverName = in.readString();
        this.Attribute10 = in.readString();
        this.PhoneNumber = in.readString();
        this.CreationDate = in.readString();
        this.UserId = in.readString();
        this.IdCardNumber = in.readString();
        this.Attribute13 = in.readString();
        this.Attribute14 = in.readString();
        this.Attribute11 = in.readString();
        this.Attribute30 = in.readString();
        this.Attribute12 = in.readString();
        this.CarId = in.readString();
        this.Attribute29 = in.readString();
        this.Attribute28 = in.readString();
        this.AttributeCategory = in.readString();
        this.Attribute27 = in.readString();
        this.PlateNumber = in.readString();
        this.Attribute26 = in.readString();
        // CreatedBy is the last field both written and read, so the 43rd string of the parcel ends
        // up here.
        this.CreatedBy = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild CarInfo objects from a
     * Parcel.
     */
    public static final Creator<CarInfo> CREATOR = new Creator<CarInfo>() {
        @Override
        public CarInfo createFromParcel(Parcel source) {
            return new CarInfo(source);
        }

        @Override
        public CarInfo[] newArray(int size) {
            // Returns an array of the given size whose slots all start as null.
            return new CarInfo[size];
        }
    };
}
