/*
 * Holds one auction activity record as string fields plus a list of its products, filled from JSON
 * through Gson and passed between Android components as a Parcelable. Gson or the setters fill the
 * fields. writeToParcel flattens them into a Parcel, and the protected constructor, reached
 * through CREATOR, reads them back. The write and read sequences form a pair: each field sits at
 * the same position in both, with the product list last. A field added to one method must be added
 * to the other at the same place. Every value, quantities, margins and dates included, stays text,
 * and no method here parses or checks it.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcpActivityVOAuction implements Parcelable{

    /**
     * Unless the Gson instance sets a naming policy, Gson matches these fields to JSON keys by
     * their exact names, capitals included, so renaming a field changes which key fills it.
     */
    private String ActivityDataDate;
    private String ActivityId;
    private String ActivityType;
    private String ParticipationType;
    private String AllQuantity;
    private String OrgId;
    private String LastUpdatedBy;
    private String ActivityNo;
    private String CreationDate;
    private String EnabledFlag;
    private String CreatedBy;
    private String ActivityName;
    /**
     * The annotation binds the JSON key EcpAuctionActivityProductVO to this list, so parsing
     * follows the annotation value and not the field name; the key matches the accessor names
     * while the field carries a List suffix.
     */
    @SerializedName("EcpAuctionActivityProductVO")
    private List<EcpAuctionActivityProductVO> ecpAuctionActivityProductVOList;

    /**
     * Returns the stored list itself, so changes made through it show up in this record and in the
     * next writeToParcel; it is null when neither the JSON nor a setter supplied one.
     */
    public List<EcpAuctionActivityProductVO> getEcpAuctionActivityProductVO() {
        return ecpAuctionActivityProductVOList;
    }

    /**
     * Stores the given reference as is; null is accepted and is carried through parceling as null.
     */
    public void setEcpAuctionActivityProductVO(List<EcpAuctionActivityProductVO> EcpAuctionActivityProductVO) {
        this.ecpAuctionActivityProductVOList = EcpAuctionActivityProductVO;
    }
    /**
     * Declared after the list accessors, yet in the parcel sequence it is written and read third,
     * right after ActivityId.
     */
    private String ActivityBatchId;
    /**
     * Kept as text; callers that compare or add margins must parse it themselves and handle null
     * or empty values, which reach them unchanged.
     */
    private String AuctionMargin;
    private String Attribute1;
    private String Attribute3;
    private String Attribute2;
    private String Attribute5;

    private String Attribute4;
    /**
     * Kept as a string; no method here converts it or compares it with ActivityDataNumTo.
     */
    private String ActivityDataNumFrom;
    private String Attribute7;
    private String Attribute6;
    private String Attribute9;

    private String Attribute8;
    /**
     * Stored in whatever text format the JSON used; nothing here parses it or checks it against
     * StartDateActive.
     */
    private String EndDateActive;
    private String Attribute15;
    private String LastUpdateDate;

    private String StartDateActive;

    private String DeliverySourceType;
    private String PolicyHeaderId;
    private String LastUpdateLogin;
    private String Attribute10;

    private String Attribute13;
    private String Attribute14;
    private String Attribute11;
    private String ParticipationData;
    private String Attribute12;

    private String AttributeCategory;

    private String Remark;
    private String ActivityDataNumTo;

    public String getActivityBatchId() {
        return ActivityBatchId;
    }

    public void setActivityBatchId(String activityBatchId) {
        ActivityBatchId = activityBatchId;
    }

    public String getAuctionMargin() {
        return AuctionMargin;
    }

    public void setAuctionMargin(String auctionMargin) {
        AuctionMargin = auctionMargin;
    }

    /**
     * Returns the raw string; no date parsing or formatting happens in this class.
     */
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

    /**
     * Returns the quantity as text; a caller wanting a number must parse it, and Integer.parseInt
     * on a null value throws NumberFormatException.
     */
    public String getAllQuantity() {
        return AllQuantity;
    }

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

    /**
     * Reads a field that is declared further down the class; Java allows this, and the position
     * has no effect on parceling.
     */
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

    /**
     * The flag is a string, not a boolean, so any test of it is a string comparison done by the
     * caller.
     */
    public String getEnabledFlag() {
        return EnabledFlag;
    }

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
     * Written and read 25th in the parcel sequence, between ActivityNo and DeliverySourceType,
     * whatever its place in the class.
     */
    private String ActivityDataChar;

    /**
     * Leaves every field null, the list included; parceling such an instance writes 41 null
     * strings and a null list, and reading it back gives the same all-null record.
     */
    public EcpActivityVOAuction() {}

    /**
     * Reads the 41 strings in exactly the order writeToParcel wrote them, then the product list.
     * Only the position ties each value to its field. If ActivityId and ActivityBatchId were read
     * in swapped order, a record written with "7" and "9" would come back with ActivityId "9" and
     * ActivityBatchId "7", and no error would occur because both are strings.
     */
    protected EcpActivityVOAuction(Parcel source) {
        this.ActivityDataDate = source.readString();
        this.ActivityId = source.readString();
        this.ActivityBatchId = source.readString();
        this.AuctionMargin = source.readString();
        this.Attribute1 = source.readString();
        this.Attribute3 = source.readString();
        this.Attribute2 = source.readString();
        this.Attribute5 = source.readString();
        this.ActivityType = source.readString();
        this.Attribute4 = source.readString();
        this.ActivityDataNumFrom = source.readString();
        this.Attribute7 = source.readString();
        this.Attribute6 = source.readString();
        this.Attribute9 = source.readString();
        this.ParticipationType = source.readString();
        this.Attribute8 = source.readString();
        this.EndDateActive = source.readString();
        this.Attribute15 = source.readString();
        this.LastUpdateDate = source.readString();
        this.OrgId = source.readString();
        this.AllQuantity = source.readString();
        this.StartDateActive = source.readString();
        this.LastUpdatedBy = source.readString();
        this.ActivityNo = source.readString();
        this.ActivityDataChar = source.readString();
        this.DeliverySourceType = source.readString();
        this.PolicyHeaderId = source.readString();
        this.LastUpdateLogin = source.readString();
        this.Attribute10 = source.readString();
        this.CreationDate = source.readString();
        this.Attribute13 = source.readString();
        this.Attribute14 = source.readString();
        this.Attribute11 = source.readString();
        this.ParticipationData = source.readString();
        this.Attribute12 = source.readString();
        this.EnabledFlag = source.readString();
        this.AttributeCategory = source.readString();
        this.CreatedBy = source.readString();
        this.Remark = source.readString();
        this.ActivityDataNumTo = source.readString();
        this.ActivityName = source.readString();
        // Rebuilds each product through EcpAuctionActivityProductVO.CREATOR, so the result is a
        // new list of new product objects, not the instances that were written; a list written as
        // null comes back as null.
        this.ecpAuctionActivityProductVOList = source.createTypedArrayList(EcpAuctionActivityProductVO.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when it unmarshals the type, so
     * renaming or removing it breaks reading this class from a Parcel.
     */
    public static final Parcelable.Creator<EcpActivityVOAuction> CREATOR = new Parcelable.Creator<EcpActivityVOAuction>() {
        @Override
        public EcpActivityVOAuction createFromParcel(Parcel source) {
            return new EcpActivityVOAuction(source);
        }

        @Override
        public EcpActivityVOAuction[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for callers that fill
            // it element by element.
            return new EcpActivityVOAuction[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because nothing written holds a file descriptor; every value is a String or a list
        // of Parcelables that hold Strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the read order in the Parcel constructor; it follows
        // neither the field declaration order nor the getter order.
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
        // Written last: the count, then each product in turn through its own writeToParcel, so two
        // products add 16 strings after the count.
        dest.writeTypedList(this.ecpAuctionActivityProductVOList);

    }
}
