/*
 * Holds the shared string fields of an activity record and copies them into and out of an Android
 * Parcel, for subclasses such as EcpActivityAuction. The Parcel constructor reads the fields in
 * exactly the sequence that writeToParcel writes them. Subclasses call both of these first and
 * then handle their own data, so this class fixes the leading layout of every subclass parcel. The
 * remaining methods only get and set single fields.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EcpActivityBase implements Parcelable{
    /**
     * Every field is a raw string, dates, ids and flags included; nothing in this class parses,
     * trims or validates them, and any of them may be null.
     */
    protected String ActivityContentData;
    protected String ActivityId;
    protected String Attribute1;
    protected String Attribute3;
    protected String Attribute2;
    protected String Attribute5;
    protected String Attribute4;
    protected String Attribute7;
    protected String Attribute6;
    protected String Attribute9;
    protected String ActivityContentType;
    protected String Attribute8;
    protected String EndDateActive;
    protected String Attribute15;
    protected String LastUpdateDate;
    protected String OrgId;
    protected String StartDateActive;
    protected String LastUpdatedBy;
    protected String ActivityContentId;
    protected String LastUpdateLogin;
    protected String Attribute10;
    protected String CreationDate;
    protected String Attribute13;
    protected String Attribute14;
    protected String Attribute11;
    protected String Attribute12;
    protected String EnabledFlag;
    protected String AttributeCategory;
    protected String CreatedBy;
    protected String Remark;
    protected String ActivetyContentDes;

    /**
     * Reads one string per field in the same order that writeToParcel writes them, and that order
     * is neither alphabetical nor numeric, e.g. Attribute1, Attribute3, Attribute2. Swapping
     * Attribute3 and Attribute2 in only one of the two methods would silently put each value into
     * the other field. A new field has to be inserted at the same position in both methods.
     */
    protected EcpActivityBase(Parcel in) {
        ActivityContentData = in.readString();
        ActivityId = in.readString();
        Attribute1 = in.readString();
        Attribute3 = in.readString();
        Attribute2 = in.readString();
        Attribute5 = in.readString();
        Attribute4 = in.readString();
        Attribute7 = in.readString();
        Attribute6 = in.readString();
        Attribute9 = in.readString();
        ActivityContentType = in.readString();
        Attribute8 = in.readString();
        // EndDateActive sits between Attribute8 and Attribute15, so the layout mixes named and
        // numbered fields and cannot be rebuilt from the names alone.
        EndDateActive = in.readString();
        Attribute15 = in.readString();
        LastUpdateDate = in.readString();
        OrgId = in.readString();
        StartDateActive = in.readString();
        LastUpdatedBy = in.readString();
        ActivityContentId = in.readString();
        LastUpdateLogin = in.readString();
        Attribute10 = in.readString();
        CreationDate = in.readString();
        Attribute13 = in.readString();
        Attribute14 = in.readString();
        Attribute11 = in.readString();
        Attribute12 = in.readString();
        EnabledFlag = in.readString();
        AttributeCategory = in.readString();
        CreatedBy = in.readString();
        Remark = in.readString();
        // Subclass constructors call super first, so the parcel position after this last read is
        // where their own data begins.
        ActivetyContentDes = in.readString();
    }

    /**
     * A null field is written as a null, and readString turns it back into null, so a null
     * survives the round trip instead of becoming an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the constructor line for line; subclasses append their data
        // after the last field written here.
        dest.writeString(ActivityContentData);
        dest.writeString(ActivityId);
        dest.writeString(Attribute1);
        dest.writeString(Attribute3);
        dest.writeString(Attribute2);
        dest.writeString(Attribute5);
        dest.writeString(Attribute4);
        dest.writeString(Attribute7);
        dest.writeString(Attribute6);
        dest.writeString(Attribute9);
        dest.writeString(ActivityContentType);
        dest.writeString(Attribute8);
        dest.writeString(EndDateActive);
        dest.writeString(Attribute15);
        dest.writeString(LastUpdateDate);
        dest.writeString(OrgId);
        dest.writeString(StartDateActive);
        dest.writeString(LastUpdatedBy);
        dest.writeString(ActivityContentId);
        dest.writeString(LastUpdateLogin);
        dest.writeString(Attribute10);
        dest.writeString(CreationDate);
        dest.writeString(Attribute13);
        dest.writeString(Attribute14);
        dest.writeString(Attribute11);
        dest.writeString(Attribute12);
        dest.writeString(EnabledFlag);
        dest.writeString(AttributeCategory);
        dest.writeString(CreatedBy);
        dest.writeString(Remark);
        dest.writeString(ActivetyContentDes);
    }

    /**
     * Zero marks that no file descriptors are among the parceled contents, which holds because
     * only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a plain EcpActivityBase. A parcel written by a subclass must be read with that
     * subclass's CREATOR, because this one stops after the base strings and leaves the subclass
     * data unread.
     */
    public static final Creator<EcpActivityBase> CREATOR = new Creator<EcpActivityBase>() {
        @Override
        public EcpActivityBase createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so code outside the package and class
            // hierarchy can still rebuild a base record from a parcel.
            return new EcpActivityBase(in);
        }

        @Override
        public EcpActivityBase[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as the Parcelable contract
            // expects; a size of zero yields an empty array.
            return new EcpActivityBase[size];
        }
    };

    /**
     * The accessors from here down return or replace the field reference as given, with no copy,
     * check or conversion. Changing a field after writeToParcel does not alter a parcel that was
     * already written.
     */
    public String getActivityContentData() {
        return ActivityContentData;
    }

    public void setActivityContentData(String activityContentData) {
        ActivityContentData = activityContentData;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public String getAttribute1() {
        return Attribute1;
    }

    public void setAttribute1(String attribute1) {
        Attribute1 = attribute1;
    }

    public String getAttribute3() {
        return Attribute3;
    }

    public void setAttribute3(String attribute3) {
        Attribute3 = attribute3;
    }

    public String getAttribute2() {
        return Attribute2;
    }

    public void setAttribute2(String attribute2) {
        Attribute2 = attribute2;
    }

    public String getAttribute5() {
        return Attribute5;
    }

    public void setAttribute5(String attribute5) {
        Attribute5 = attribute5;
    }

    public String getAttribute4() {
        return Attribute4;
    }

    public void setAttribute4(String attribute4) {
        Attribute4 = attribute4;
    }

    public String getAttribute7() {
        return Attribute7;
    }

    public void setAttribute7(String attribute7) {
        Attribute7 = attribute7;
    }

    public String getAttribute6() {
        return Attribute6;
    }

    public void setAttribute6(String attribute6) {
        Attribute6 = attribute6;
    }

    public String getAttribute9() {
        return Attribute9;
    }

    public void setAttribute9(String attribute9) {
        Attribute9 = attribute9;
    }

    public String getActivityContentType() {
        return ActivityContentType;
    }

    public void setActivityContentType(String activityContentType) {
        ActivityContentType = activityContentType;
    }

    public String getAttribute8() {
        return Attribute8;
    }

    public void setAttribute8(String attribute8) {
        Attribute8 = attribute8;
    }

    /**
     * Both active dates are plain strings, so any comparison of start and end has to happen
     * outside this class.
     */
    public String getEndDateActive() {
        return EndDateActive;
    }

    public void setEndDateActive(String endDateActive) {
        EndDateActive = endDateActive;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public void setAttribute15(String attribute15) {
        Attribute15 = attribute15;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        LastUpdateDate = lastUpdateDate;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getStartDateActive() {
        return StartDateActive;
    }

    public void setStartDateActive(String startDateActive) {
        StartDateActive = startDateActive;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        LastUpdatedBy = lastUpdatedBy;
    }

    public String getActivityContentId() {
        return ActivityContentId;
    }

    public void setActivityContentId(String activityContentId) {
        ActivityContentId = activityContentId;
    }

    public String getLastUpdateLogin() {
        return LastUpdateLogin;
    }

    public void setLastUpdateLogin(String lastUpdateLogin) {
        LastUpdateLogin = lastUpdateLogin;
    }

    public String getAttribute10() {
        return Attribute10;
    }

    public void setAttribute10(String attribute10) {
        Attribute10 = attribute10;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public String getAttribute13() {
        return Attribute13;
    }

    public void setAttribute13(String attribute13) {
        Attribute13 = attribute13;
    }

    public String getAttribute14() {
        return Attribute14;
    }

    public void setAttribute14(String attribute14) {
        Attribute14 = attribute14;
    }

    public String getAttribute11() {
        return Attribute11;
    }

    public void setAttribute11(String attribute11) {
        Attribute11 = attribute11;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public void setAttribute12(String attribute12) {
        Attribute12 = attribute12;
    }

    /**
     * The flag is kept exactly as received; nothing here tests it or maps it to a boolean.
     */
    public String getEnabledFlag() {
        return EnabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        EnabledFlag = enabledFlag;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public void setAttributeCategory(String attributeCategory) {
        AttributeCategory = attributeCategory;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * The accessor names follow the field spelling exactly, so callers must use this same
     * spelling.
     */
    public String getActivetyContentDes() {
        return ActivetyContentDes;
    }

    public void setActivetyContentDes(String activetyContentDes) {
        ActivetyContentDes = activetyContentDes;
    }
}
