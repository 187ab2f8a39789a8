/*
 * Holds one delivery line read from JSON by Gson, keeping every value as a String, and lets it be
 * passed between Android components as a Parcelable. Gson fills all fields when reading. When the
 * Gson instance honours @Expose, only DeliveryQuantity and DeliveryLineId are written back on
 * serialization, so outgoing JSON carries just those two values. Parceling copies all 45 fields
 * through writeToParcel and the Parcel constructor in one fixed order. CREATOR rebuilds instances,
 * including when ExDeliveryListHeader restores its list of lines.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

/**
 * A plain bean with no validation or conversion on set, so quantities, prices and dates stay as
 * text and may be null or empty. Only getDeliveryQuantity and getDeliveryLineId turn missing
 * values into empty strings.
 */
public class ExDeliveryLines implements Parcelable {

    @Expose(serialize = false)
    private String Attribute1;
    @Expose(serialize = false)
    private String Attribute3;
    @Expose(serialize = false)
    private String Attribute2;
    @Expose(serialize = false)
    private String Attribute5;
    @Expose
    private String DeliveryQuantity;
    @Expose(serialize = false)
    private String Attribute4;
    @Expose(serialize = false)
    private String Attribute7;
    @Expose(serialize = false)
    private String Attribute6;
    @Expose(serialize = false)
    private String Attribute9;
    @Expose(serialize = false)
    private String Attribute8;
    @Expose(serialize = false)
    private String EndDateActive;
    @Expose(serialize = false)
    private String Attribute15;
    @Expose(serialize = false)
    private String VoucherStatus;
    @Expose(serialize = false)
    private String LastUpdateDate;
    @Expose(serialize = false)
    private String OrderHeaderId;
    @Expose(serialize = false)
    private String PreferentialPrice;
    @Expose(serialize = false)
    private String DetailPicUrl;
    @Expose(serialize = false)
    private String ProductName;
    @Expose(serialize = false)
    private String ApprovedQuantity;
    @Expose(serialize = false)
    private String ShortPicUrl;
    /**
     * The other field Gson writes out. Adding or removing serialize = false on any field changes
     * which values this object's JSON output contains.
     */
    @Expose
    private String DeliveryLineId;
    @Expose(serialize = false)
    private String StartDateActive;
    @Expose(serialize = false)
    private String LastUpdatedBy;
    @Expose(serialize = false)
    private String Description;
    @Expose(serialize = false)
    private String LastUpdateLogin;
    @Expose(serialize = false)
    private String Attribute10;
    @Expose(serialize = false)
    private String CreationDate;
    @Expose(serialize = false)
    private String UnitPrice;
    @Expose(serialize = false)
    private String Attribute13;
    @Expose(serialize = false)
    private String OrganizationId;
    @Expose(serialize = false)
    private String Attribute14;
    @Expose(serialize = false)
    private String Attribute11;
    @Expose(serialize = false)
    private String ProductId;
    @Expose(serialize = false)
    private String MiddleCategory;
    @Expose(serialize = false)
    private String Attribute12;
    @Expose(serialize = false)
    private String Status;
    @Expose(serialize = false)
    private String AttributeCategory;
    @Expose(serialize = false)
    private String ExecutionPrice;
    @Expose(serialize = false)
    private String DeliveryHeaderId;
    @Expose(serialize = false)
    private String CreatedBy;
    @Expose(serialize = false)
    private String UomCode;
    @Expose(serialize = false)
    private String StatusMeaning;
    @Expose(serialize = false)
    private String UomName;
    @Expose(serialize = false)
    private String TransportCost;
    @Expose(serialize = false)
    private String PolicyName;

    public String getPolicyName() {
        return PolicyName;
    }

    public void setPolicyName(String policyName) {
        PolicyName = policyName;
    }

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

    /**
     * Stores the value as given. Both null and "" later read back as "" through
     * getDeliveryQuantity, but the raw value is what gets serialized and parceled.
     */
    public void setDeliveryQuantity(String DeliveryQuantity) {
        this.DeliveryQuantity = DeliveryQuantity;
    }

    public void setAttribute4(String Attribute4) {
        this.Attribute4 = Attribute4;
    }

    public void setAttribute7(String Attribute7) {
        this.Attribute7 = Attribute7;
    }

    public void setAttribute6(String Attribute6) {
        this.Attribute6 = Attribute6;
    }

    public void setAttribute9(String Attribute9) {
        this.Attribute9 = Attribute9;
    }

    public void setAttribute8(String Attribute8) {
        this.Attribute8 = Attribute8;
    }

    public void setEndDateActive(String EndDateActive) {
        this.EndDateActive = EndDateActive;
    }

    public void setAttribute15(String Attribute15) {
        this.Attribute15 = Attribute15;
    }

    public void setVoucherStatus(String VoucherStatus) {
        this.VoucherStatus = VoucherStatus;
    }

    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    public void setOrderHeaderId(String OrderHeaderId) {
        this.OrderHeaderId = OrderHeaderId;
    }

    public void setPreferentialPrice(String PreferentialPrice) {
        this.PreferentialPrice = PreferentialPrice;
    }

    public void setDetailPicUrl(String DetailPicUrl) {
        this.DetailPicUrl = DetailPicUrl;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setApprovedQuantity(String ApprovedQuantity) {
        this.ApprovedQuantity = ApprovedQuantity;
    }

    public void setShortPicUrl(String ShortPicUrl) {
        this.ShortPicUrl = ShortPicUrl;
    }

    public void setDeliveryLineId(String DeliveryLineId) {
        this.DeliveryLineId = DeliveryLineId;
    }

    public void setStartDateActive(String StartDateActive) {
        this.StartDateActive = StartDateActive;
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

    public void setAttribute10(String Attribute10) {
        this.Attribute10 = Attribute10;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public void setAttribute13(String Attribute13) {
        this.Attribute13 = Attribute13;
    }

    public void setOrganizationId(String OrganizationId) {
        this.OrganizationId = OrganizationId;
    }

    public void setAttribute14(String Attribute14) {
        this.Attribute14 = Attribute14;
    }

    public void setAttribute11(String Attribute11) {
        this.Attribute11 = Attribute11;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setMiddleCategory(String MiddleCategory) {
        this.MiddleCategory = MiddleCategory;
    }

    public void setAttribute12(String Attribute12) {
        this.Attribute12 = Attribute12;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    public void setExecutionPrice(String ExecutionPrice) {
        this.ExecutionPrice = ExecutionPrice;
    }

    public void setDeliveryHeaderId(String DeliveryHeaderId) {
        this.DeliveryHeaderId = DeliveryHeaderId;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setUomCode(String UomCode) {
        this.UomCode = UomCode;
    }

    public void setStatusMeaning(String StatusMeaning) {
        this.StatusMeaning = StatusMeaning;
    }

    public void setUomName(String UomName) {
        this.UomName = UomName;
    }

    public void setTransportCost(String TransportCost) {
        this.TransportCost = TransportCost;
    }

    /**
     * Unlike the two normalising getters, this one and the other plain getters return the field
     * unchanged, so a key absent from the JSON comes back as null.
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

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing quantity reads as "" rather
     * than null. For example, a line parsed without a DeliveryQuantity key returns "" here, while
     * getApprovedQuantity on the same line returns null.
     */
    public String getDeliveryQuantity() {
        return TextUtils.isEmpty(DeliveryQuantity)?"":DeliveryQuantity;
    }

    public String getAttribute4() {
        return Attribute4;
    }

    public String getAttribute7() {
        return Attribute7;
    }

    public String getAttribute6() {
        return Attribute6;
    }

    public String getAttribute9() {
        return Attribute9;
    }

    public String getAttribute8() {
        return Attribute8;
    }

    public String getEndDateActive() {
        return EndDateActive;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public String getVoucherStatus() {
        return VoucherStatus;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public String getOrderHeaderId() {
        return OrderHeaderId;
    }

    public String getPreferentialPrice() {
        return PreferentialPrice;
    }

    public String getDetailPicUrl() {
        return DetailPicUrl;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getApprovedQuantity() {
        return ApprovedQuantity;
    }

    public String getShortPicUrl() {
        return ShortPicUrl;
    }

    /**
     * Same rule as getDeliveryQuantity: callers can compare or concatenate the id without a null
     * check. However, they cannot tell a missing id from an empty one.
     */
    public String getDeliveryLineId() {
        return TextUtils.isEmpty(DeliveryLineId)? "":DeliveryLineId;
    }

    public String getStartDateActive() {
        return StartDateActive;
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

    public String getAttribute10() {
        return Attribute10;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public String getAttribute13() {
        return Attribute13;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public String getAttribute14() {
        return Attribute14;
    }

    public String getAttribute11() {
        return Attribute11;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getMiddleCategory() {
        return MiddleCategory;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public String getStatus() {
        return Status;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public String getExecutionPrice() {
        return ExecutionPrice;
    }

    public String getDeliveryHeaderId() {
        return DeliveryHeaderId;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getUomCode() {
        return UomCode;
    }

    public String getStatusMeaning() {
        return StatusMeaning;
    }

    public String getUomName() {
        return UomName;
    }

    public String getTransportCost() {
        return TransportCost;
    }

    /**
     * Returns 0 because every field is a String and none holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel strings carry no names, so the values are matched to fields purely by position. The
     * write order here must be identical to the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping two writes without swapping the matching reads moves values silently. For
        // example, exchanging this line with the next would restore Attribute3's value into
        // Attribute1 and the reverse, with no error raised.
        dest.writeString(this.Attribute1);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        // Writes the raw field, not getDeliveryQuantity, so a null quantity stays null after a
        // parcel round trip.
        dest.writeString(this.DeliveryQuantity);
        dest.writeString(this.Attribute4);
        dest.writeString(this.Attribute7);
        dest.writeString(this.Attribute6);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute8);
        dest.writeString(this.EndDateActive);
        dest.writeString(this.Attribute15);
        dest.writeString(this.VoucherStatus);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.OrderHeaderId);
        dest.writeString(this.PreferentialPrice);
        dest.writeString(this.DetailPicUrl);
        dest.writeString(this.ProductName);
        dest.writeString(this.ApprovedQuantity);
        dest.writeString(this.ShortPicUrl);
        dest.writeString(this.DeliveryLineId);
        dest.writeString(this.StartDateActive);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.Description);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute10);
        dest.writeString(this.CreationDate);
        dest.writeString(this.UnitPrice);
        dest.writeString(this.Attribute13);
        dest.writeString(this.OrganizationId);
        dest.writeString(this.Attribute14);
        dest.writeString(this.Attribute11);
        dest.writeString(this.ProductId);
        dest.writeString(this.MiddleCategory);
        dest.writeString(this.Attribute12);
        dest.writeString(this.Status);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.ExecutionPrice);
        dest.writeString(this.DeliveryHeaderId);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.UomCode);
        dest.writeString(this.StatusMeaning);
        dest.writeString(this.UomName);
        dest.writeString(this.TransportCost);
        // PolicyName is written last here and read last in the constructor. A new field must be
        // appended at the same position in both methods.
        dest.writeString(this.PolicyName);
    }

    /**
     * Leaves every field null. Gson can use this constructor when building instances from JSON,
     * and callers can then fill fields through the setters.
     */
    public ExDeliveryLines() {
    }

    /**
     * Reads the 45 strings in exactly the order writeToParcel wrote them. readString returns null
     * where null was written, so null fields survive a round trip. Reached through CREATOR when a
     * parcel is unpacked.
     */
    protected ExDeliveryLines(Parcel in) {
        this.Attribute1 = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.DeliveryQuantity = in.readString();
        this.Attribute4 = in.readString();
        this.Attribute7 = in.readString();
        this.Attribute6 = in.readString();
        this.Attribute9 = in.readString();
        this.Attribute8 = in.readString();
        this.EndDateActive = in.readString();
        this.Attribute15 = in.readString();
        this.VoucherStatus = in.readString();
        this.LastUpdateDate = in.readString();
        this.OrderHeaderId = in.readString();
        this.PreferentialPrice = in.readString();
        this.DetailPicUrl = in.readString();
        this.ProductName = in.readString();
        this.ApprovedQuantity = in.readString();
        this.ShortPicUrl = in.readString();
        this.DeliveryLineId = in.readString();
        this.StartDateActive = in.readString();
        this.LastUpdatedBy = in.readString();
        this.Description = in.readString();
        this.LastUpdateLogin = in.readString();
        this.Attribute10 = in.readString();
        this.CreationDate = in.readString();
        this.UnitPrice = in.readString();
        this.Attribute13 = in.readString();
        this.OrganizationId = in.readString();
        this.Attribute14 = in.readString();
        this.Attribute11 = in.readString();
        this.ProductId = in.readString();
        this.MiddleCategory = in.readString();
        this.Attribute12 = in.readString();
        this.Status = in.readString();
        this.AttributeCategory = in.readString();
        this.ExecutionPrice = in.readString();
        this.DeliveryHeaderId = in.readString();
        this.CreatedBy = in.readString();
        this.UomCode = in.readString();
        this.StatusMeaning = in.readString();
        this.UomName = in.readString();
        this.TransportCost = in.readString();
        this.PolicyName = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling.
     * ExDeliveryListHeader also passes it to createTypedArrayList to rebuild its list of lines.
     */
    public static final Creator<ExDeliveryLines> CREATOR = new Creator<ExDeliveryLines>() {
        @Override
        public ExDeliveryLines createFromParcel(Parcel source) {
            return new ExDeliveryLines(source);
        }

        @Override
        public ExDeliveryLines[] newArray(int size) {
            return new ExDeliveryLines[size];
        }
    };
}
