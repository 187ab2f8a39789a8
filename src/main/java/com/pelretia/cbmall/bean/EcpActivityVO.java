/*
 * Holds one activity record as forty-two string properties, each with a plain getter and setter,
 * and lets Android pass it between components by flattening it into a Parcel. writeToParcel writes
 * every field as a string in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. No value is checked, parsed or converted
 * anywhere, so dates, identifiers and quantities stay exactly as the caller set them, and any of
 * them may be null. The only coupling between the methods is that shared field order, which must
 * stay identical on both sides.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable so an instance can travel in an Intent extra or a Bundle; the class keeps
 * no state beyond its fields and does no validation.
 */
public class EcpActivityVO implements Parcelable {

    /**
     * Fields are declared in the same sequence that writeToParcel and the Parcel constructor use,
     * which makes a side-by-side check of the three lists easy; the declaration order itself has
     * no effect on parcelling. Every field starts as null and stays null until its setter or the
     * Parcel constructor assigns it.
     */
    private String ActivityDataDate;
    private String ActivityId;
    private String ActivityBatchId;
    private String AuctionMargin;
    /**
     * The Attribute fields are not in numeric order (1, 3, 2, 5, ...), and both parcel methods
     * follow this same shuffled order. Renumbering or sorting them in only one of those methods
     * would cross values between fields.
     */
    private String Attribute1;
    private String Attribute3;
    private String Attribute2;
    private String Attribute5;
    private String ActivityType;
    private String Attribute4;
    private String ActivityDataNumFrom;
    private String Attribute7;
    private String Attribute6;
    private String Attribute9;
    private String ParticipationType;
    private String Attribute8;
    private String EndDateActive;
    private String Attribute15;
    private String LastUpdateDate;
    private String OrgId;
    /**
     * Kept as a String like every other field, so any arithmetic must parse it where it is used
     * and handle null or non-numeric text there.
     */
    private String AllQuantity;
    private String StartDateActive;
    private String LastUpdatedBy;
    private String ActivityNo;
    private String ActivityDataChar;
    private String DeliverySourceType;
    private String PolicyHeaderId;
    private String LastUpdateLogin;
    private String Attribute10;
    private String CreationDate;
    private String Attribute13;
    private String Attribute14;
    private String Attribute11;
    private String ParticipationData;
    private String Attribute12;
    private String EnabledFlag;
    private String AttributeCategory;
    private String CreatedBy;
    private String Remark;
    private String ActivityDataNumTo;
    private String ActivityName;
    /**
     * Despite its name this is a plain String, parcelled like the others as the last entry.
     */
    private String EcpAuctionActivityProductVO;

    /**
     * Returns the stored text unchanged: null if it was never set, or if null was written into the
     * parcel it came from.
     */
    public String getEcpAuctionActivityProductVO() {

        return EcpAuctionActivityProductVO;
    }

    /**
     * The parameter name differs from the field only in case, so the assignment reaches the field
     * without needing this.
     */
    public void setEcpAuctionActivityProductVO(String ecpAuctionActivityProductVO) {
        EcpAuctionActivityProductVO = ecpAuctionActivityProductVO;
    }

    /**
     * Each getter and setter from here on is a direct read or write of one field with no copying,
     * trimming or null check, so a setter accepts null and an empty string alike.
     */
    public String getActivityBatchId() {
        return ActivityBatchId;
    }

    public void setActivityBatchId(String ActivityBatchId) {
        this.ActivityBatchId = ActivityBatchId;
    }

    public String getAuctionMargin() {
        return AuctionMargin;
    }

    public void setAuctionMargin(String AuctionMargin) {
        this.AuctionMargin = AuctionMargin;
    }

    public String getActivityDataDate() {
        return ActivityDataDate;
    }

    public void setActivityDataDate(String ActivityDataDate) {
        this.ActivityDataDate = ActivityDataDate;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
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

    public String getActivityType() {
        return ActivityType;
    }

    public void setActivityType(String ActivityType) {
        this.ActivityType = ActivityType;
    }

    public String getAttribute4() {
        return Attribute4;
    }

    public void setAttribute4(String Attribute4) {
        this.Attribute4 = Attribute4;
    }

    public String getActivityDataNumFrom() {
        return ActivityDataNumFrom;
    }

    public void setActivityDataNumFrom(String ActivityDataNumFrom) {
        this.ActivityDataNumFrom = ActivityDataNumFrom;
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

    public String getAttribute9() {
        return Attribute9;
    }

    public void setAttribute9(String Attribute9) {
        this.Attribute9 = Attribute9;
    }

    public String getParticipationType() {
        return ParticipationType;
    }

    public void setParticipationType(String ParticipationType) {
        this.ParticipationType = ParticipationType;
    }

    public String getAttribute8() {
        return Attribute8;
    }

    public void setAttribute8(String Attribute8) {
        this.Attribute8 = Attribute8;
    }

    public String getEndDateActive() {
        return EndDateActive;
    }

    public void setEndDateActive(String EndDateActive) {
        this.EndDateActive = EndDateActive;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public void setAttribute15(String Attribute15) {
        this.Attribute15 = Attribute15;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getAllQuantity() {
        return AllQuantity;
    }

    /**
     * Stores whatever text is given; nothing here confirms that it is a number.
     */
    public void setAllQuantity(String AllQuantity) {
        this.AllQuantity = AllQuantity;
    }

    public String getStartDateActive() {
        return StartDateActive;
    }

    public void setStartDateActive(String StartDateActive) {
        this.StartDateActive = StartDateActive;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public String getActivityNo() {
        return ActivityNo;
    }

    public void setActivityNo(String ActivityNo) {
        this.ActivityNo = ActivityNo;
    }

    public String getActivityDataChar() {
        return ActivityDataChar;
    }

    public void setActivityDataChar(String ActivityDataChar) {
        this.ActivityDataChar = ActivityDataChar;
    }

    public String getDeliverySourceType() {
        return DeliverySourceType;
    }

    public void setDeliverySourceType(String DeliverySourceType) {
        this.DeliverySourceType = DeliverySourceType;
    }

    public String getPolicyHeaderId() {
        return PolicyHeaderId;
    }

    public void setPolicyHeaderId(String PolicyHeaderId) {
        this.PolicyHeaderId = PolicyHeaderId;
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

    public String getAttribute11() {
        return Attribute11;
    }

    public void setAttribute11(String Attribute11) {
        this.Attribute11 = Attribute11;
    }

    public String getParticipationData() {
        return ParticipationData;
    }

    public void setParticipationData(String ParticipationData) {
        this.ParticipationData = ParticipationData;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public void setAttribute12(String Attribute12) {
        this.Attribute12 = Attribute12;
    }

    public String getEnabledFlag() {
        return EnabledFlag;
    }

    /**
     * No fixed set of values is enforced, so callers comparing this flag must handle null and
     * whatever spelling the source supplies.
     */
    public void setEnabledFlag(String EnabledFlag) {
        this.EnabledFlag = EnabledFlag;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getActivityDataNumTo() {
        return ActivityDataNumTo;
    }

    public void setActivityDataNumTo(String ActivityDataNumTo) {
        this.ActivityDataNumTo = ActivityDataNumTo;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors, which matches the fact that
     * only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each of the 42 fields with writeString, which also accepts null and records it, so
     * the matching readString later returns null. A Parcel stores no field names, only a sequence
     * of values, so position is the only link between a value and its field. For example, if
     * Attribute3 and Attribute2 were written in the opposite order to how the constructor reads
     * them, a record with Attribute2 = "a" and Attribute3 = "b" would come back with the two
     * values swapped and no error raised. The flags argument is ignored because plain strings need
     * no special handling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ActivityDataDate);
        dest.writeString(this.ActivityId);
        dest.writeString(this.ActivityBatchId);
        dest.writeString(this.AuctionMargin);
        dest.writeString(this.Attribute1);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.ActivityType);
        dest.writeString(this.Attribute4);
        dest.writeString(this.ActivityDataNumFrom);
        dest.writeString(this.Attribute7);
        dest.writeString(this.Attribute6);
        dest.writeString(this.Attribute9);
        dest.writeString(this.ParticipationType);
        dest.writeString(this.Attribute8);
        dest.writeString(this.EndDateActive);
        dest.writeString(this.Attribute15);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.OrgId);
        dest.writeString(this.AllQuantity);
        dest.writeString(this.StartDateActive);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.ActivityNo);
        dest.writeString(this.ActivityDataChar);
        dest.writeString(this.DeliverySourceType);
        dest.writeString(this.PolicyHeaderId);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute10);
        dest.writeString(this.CreationDate);
        dest.writeString(this.Attribute13);
        dest.writeString(this.Attribute14);
        dest.writeString(this.Attribute11);
        dest.writeString(this.ParticipationData);
        dest.writeString(this.Attribute12);
        dest.writeString(this.EnabledFlag);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.Remark);
        dest.writeString(this.ActivityDataNumTo);
        dest.writeString(this.ActivityName);
        // Written last, so a new field appended after it must also be read after
        // EcpAuctionActivityProductVO in the Parcel constructor.
        dest.writeString(this.EcpAuctionActivityProductVO);
    }

    /**
     * Leaves every field null; callers fill the object through the setters.
     */
    public EcpActivityVO() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Reading one string too
     * few or too many shifts every later field by one position; for instance, dropping the Remark
     * read would put the ActivityDataNumTo value into ActivityDataNumTo's neighbour ActivityName's
     * slot order, leaving each later field holding its predecessor's text. Protected rather than
     * public; CREATOR is the entry point Android uses to call it.
     */
    protected EcpActivityVO(Parcel in) {
        this.ActivityDataDate = in.readString();
        this.ActivityId = in.readString();
        this.ActivityBatchId = in.readString();
        this.AuctionMargin = in.readString();
        this.Attribute1 = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.ActivityType = in.readString();
        this.Attribute4 = in.readString();
        this.ActivityDataNumFrom = in.readString();
        this.Attribute7 = in.readString();
        this.Attribute6 = in.readString();
        this.Attribute9 = in.readString();
        this.ParticipationType = in.readString();
        this.Attribute8 = in.readString();
        this.EndDateActive = in.readString();
        this.Attribute15 = in.readString();
        this.LastUpdateDate = in.readString();
        this.OrgId = in.readString();
        this.AllQuantity = in.readString();
        this.StartDateActive = in.readString();
        this.LastUpdatedBy = in.readString();
        this.ActivityNo = in.readString();
        this.ActivityDataChar = in.readString();
        this.DeliverySourceType = in.readString();
        this.PolicyHeaderId = in.readString();
        this.LastUpdateLogin = in.readString();
        this.Attribute10 = in.readString();
        this.CreationDate = in.readString();
        this.Attribute13 = in.readString();
        this.Attribute14 = in.readString();
        this.Attribute11 = in.readString();
        this.ParticipationData = in.readString();
        this.Attribute12 = in.readString();
        this.EnabledFlag = in.readString();
        this.AttributeCategory = in.readString();
        this.CreatedBy = in.readString();
        this.Remark = in.readString();
        this.ActivityDataNumTo = in.readString();
        this.ActivityName = in.readString();
        // Last read, matching the last write, so the two lists end on the same field.
        this.EcpAuctionActivityProductVO = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unparcelling, so
     * its name, modifiers and type must stay as they are.
     */
    public static final Creator<EcpActivityVO> CREATOR = new Creator<EcpActivityVO>() {
        @Override
        public EcpActivityVO createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the strings from the parcel's
            // current read position onward.
            return new EcpActivityVO(source);
        }

        @Override
        public EcpActivityVO[] newArray(int size) {
            // Returns an array of the requested size with every slot null; filling it is left to
            // the caller.
            return new EcpActivityVO[size];
        }
    };
}
