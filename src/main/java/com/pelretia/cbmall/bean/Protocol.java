/*
 * Holds one order header as string fields plus its list of order-line records, and lets Android
 * pass the whole record through a Parcel. The setters and getters only store and return
 * references. writeToParcel writes the 55 strings in a fixed sequence and then the line list. The
 * Parcel constructor, which CREATOR calls, reads them back in exactly that sequence. The two
 * sequences are kept in step by hand, so adding, removing or moving a field means changing both
 * places together.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Plain data holder with no validation or derived values; every field starts as null until a
 * setter or the Parcel constructor fills it.
 */
public class Protocol implements Parcelable {
    /**
     * Every value here, including quantities, rates, dates and flags, is kept as a String; nothing
     * in this class parses it, so callers must convert text such as an order quantity of "12.5"
     * themselves.
     */
    private String OrderStatus;
    private String BuilToSiteId;
    private String EndDateActive;
    private String VoucherStatus;
    private String LastUpdateDate;
    private String OrderHeaderId;
    private String CustomerId;
    private String OrgId;
    private String FluctuateQuantity;
    private String AccountMethodMeaning;
    private String LastUpdatedBy;
    private String VoucherSource;
    private String OuName;
    private String CommitDate;
    private String CustomerName;
    private String ClosedFlag;
    private String ExchangeRate;
    private String CloseDate;
    private String AccountMethod;
    /**
     * The numbered Attribute fields are declared out of numeric order and there is no Attribute11;
     * the parcel sequence follows this declaration order, not the numbers.
     */
    private String Attribute1;
    private String Attribute3;
    private String Attribute2;
    private String Attribute5;
    private String CloseReason;
    private String Attribute4;
    private String CommitUserId;
    private String Attribute7;
    private String UserName;
    private String Attribute6;
    private String Attribute9;
    private String Attribute8;
    private String VoucherSourceMeaning;
    private String Attribute15;
    private String ExchangeRateType;
    private String CommitUserName;
    private String OrderQuantity;
    private String StartDateActive;
    private String SiteId;
    private String Description;
    private String CloseUserId;
    private String LastUpdateLogin;
    private String Attribute10;
    private String CreationDate;
    private String UserId;
    private String Attribute13;
    private String CurrencyCode;
    private String Attribute14;
    private String Attribute12;
    private String Status;
    private String SalesContractNo;
    private String AttributeCategory;
    private String OrderNumber;
    private String CreatedBy;
    private String OrderQtyBalance;
    private String ExchangeRateDate;
    /**
     * May be null; writeTypedList records a null list as a null marker and createTypedArrayList
     * turns that marker back into null, so a null list survives a round trip as null rather than
     * as an empty list.
     */
    private java.util.List<ExSearchOrderLine> EcpExSearchOrderLineVO;

    /**
     * Each setter assigns the given reference with no checks, so null is accepted and is later
     * written to the parcel as a null string and read back as null.
     */
    public void setOrderStatus(String OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public void setBuilToSiteId(String BuilToSiteId) {
        this.BuilToSiteId = BuilToSiteId;
    }

    public void setEndDateActive(String EndDateActive) {
        this.EndDateActive = EndDateActive;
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

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public void setFluctuateQuantity(String FluctuateQuantity) {
        this.FluctuateQuantity = FluctuateQuantity;
    }

    public void setAccountMethodMeaning(String AccountMethodMeaning) {
        this.AccountMethodMeaning = AccountMethodMeaning;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public void setVoucherSource(String VoucherSource) {
        this.VoucherSource = VoucherSource;
    }

    public void setOuName(String OuName) {
        this.OuName = OuName;
    }

    public void setCommitDate(String CommitDate) {
        this.CommitDate = CommitDate;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setClosedFlag(String ClosedFlag) {
        this.ClosedFlag = ClosedFlag;
    }

    public void setExchangeRate(String ExchangeRate) {
        this.ExchangeRate = ExchangeRate;
    }

    public void setCloseDate(String CloseDate) {
        this.CloseDate = CloseDate;
    }

    public void setAccountMethod(String AccountMethod) {
        this.AccountMethod = AccountMethod;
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

    public void setCloseReason(String CloseReason) {
        this.CloseReason = CloseReason;
    }

    public void setAttribute4(String Attribute4) {
        this.Attribute4 = Attribute4;
    }

    public void setCommitUserId(String CommitUserId) {
        this.CommitUserId = CommitUserId;
    }

    public void setAttribute7(String Attribute7) {
        this.Attribute7 = Attribute7;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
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

    public void setVoucherSourceMeaning(String VoucherSourceMeaning) {
        this.VoucherSourceMeaning = VoucherSourceMeaning;
    }

    public void setAttribute15(String Attribute15) {
        this.Attribute15 = Attribute15;
    }

    public void setExchangeRateType(String ExchangeRateType) {
        this.ExchangeRateType = ExchangeRateType;
    }

    public void setCommitUserName(String CommitUserName) {
        this.CommitUserName = CommitUserName;
    }

    public void setOrderQuantity(String OrderQuantity) {
        this.OrderQuantity = OrderQuantity;
    }

    public void setStartDateActive(String StartDateActive) {
        this.StartDateActive = StartDateActive;
    }

    public void setSiteId(String SiteId) {
        this.SiteId = SiteId;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setCloseUserId(String CloseUserId) {
        this.CloseUserId = CloseUserId;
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

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setAttribute13(String Attribute13) {
        this.Attribute13 = Attribute13;
    }

    public void setCurrencyCode(String CurrencyCode) {
        this.CurrencyCode = CurrencyCode;
    }

    public void setAttribute14(String Attribute14) {
        this.Attribute14 = Attribute14;
    }

    public void setAttribute12(String Attribute12) {
        this.Attribute12 = Attribute12;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setSalesContractNo(String SalesContractNo) {
        this.SalesContractNo = SalesContractNo;
    }

    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setOrderQtyBalance(String OrderQtyBalance) {
        this.OrderQtyBalance = OrderQtyBalance;
    }

    public void setExchangeRateDate(String ExchangeRateDate) {
        this.ExchangeRateDate = ExchangeRateDate;
    }

    /**
     * Each getter returns the stored reference directly; it is null if the value was never set or
     * arrived as null from a parcel.
     */
    public String getOrderStatus() {
        return OrderStatus;
    }

    public String getBuilToSiteId() {
        return BuilToSiteId;
    }

    public String getEndDateActive() {
        return EndDateActive;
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

    public String getCustomerId() {
        return CustomerId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public String getFluctuateQuantity() {
        return FluctuateQuantity;
    }

    public String getAccountMethodMeaning() {
        return AccountMethodMeaning;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public String getVoucherSource() {
        return VoucherSource;
    }

    public String getOuName() {
        return OuName;
    }

    public String getCommitDate() {
        return CommitDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getClosedFlag() {
        return ClosedFlag;
    }

    public String getExchangeRate() {
        return ExchangeRate;
    }

    public String getCloseDate() {
        return CloseDate;
    }

    public String getAccountMethod() {
        return AccountMethod;
    }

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

    public String getCloseReason() {
        return CloseReason;
    }

    public String getAttribute4() {
        return Attribute4;
    }

    public String getCommitUserId() {
        return CommitUserId;
    }

    public String getAttribute7() {
        return Attribute7;
    }

    public String getUserName() {
        return UserName;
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

    public String getVoucherSourceMeaning() {
        return VoucherSourceMeaning;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public String getExchangeRateType() {
        return ExchangeRateType;
    }

    public String getCommitUserName() {
        return CommitUserName;
    }

    public String getOrderQuantity() {
        return OrderQuantity;
    }

    public String getStartDateActive() {
        return StartDateActive;
    }

    public String getSiteId() {
        return SiteId;
    }

    public String getDescription() {
        return Description;
    }

    public String getCloseUserId() {
        return CloseUserId;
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

    public String getUserId() {
        return UserId;
    }

    public String getAttribute13() {
        return Attribute13;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public String getAttribute14() {
        return Attribute14;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public String getStatus() {
        return Status;
    }

    public String getSalesContractNo() {
        return SalesContractNo;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getOrderQtyBalance() {
        return OrderQtyBalance;
    }

    public String getExchangeRateDate() {
        return ExchangeRateDate;
    }

    /**
     * Returns the same list instance this bean holds, so a caller that adds or removes lines
     * changes what writeToParcel will later send.
     */
    public java.util.List<ExSearchOrderLine> getEcpExSearchOrderLineVO() {
        return EcpExSearchOrderLineVO;
    }

    /**
     * Stores the caller's list without copying it; later changes the caller makes to that list
     * show up in this bean.
     */
    public void setEcpExSearchOrderLineVO(List<ExSearchOrderLine> ecpExSearchOrderLineVO) {
        EcpExSearchOrderLineVO = ecpExSearchOrderLineVO;
    }

    @Override
    public int describeContents() {
        // Zero means no special contents are flagged; no field here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderStatus);
        dest.writeString(this.BuilToSiteId);
        dest.writeString(this.EndDateActive);
        dest.writeString(this.VoucherStatus);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.OrderHeaderId);
        dest.writeString(this.CustomerId);
        dest.writeString(this.OrgId);
        dest.writeString(this.FluctuateQuantity);
        dest.writeString(this.AccountMethodMeaning);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.VoucherSource);
        dest.writeString(this.OuName);
        dest.writeString(this.CommitDate);
        dest.writeString(this.CustomerName);
        dest.writeString(this.ClosedFlag);
        dest.writeString(this.ExchangeRate);
        dest.writeString(this.CloseDate);
        dest.writeString(this.AccountMethod);
        dest.writeString(this.Attribute1);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.CloseReason);
        dest.writeString(this.Attribute4);
        dest.writeString(this.CommitUserId);
        dest.writeString(this.Attribute7);
        dest.writeString(this.UserName);
        dest.writeString(this.Attribute6);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute8);
        dest.writeString(this.VoucherSourceMeaning);
        dest.writeString(this.Attribute15);
        dest.writeString(this.ExchangeRateType);
        dest.writeString(this.CommitUserName);
        dest.writeString(this.OrderQuantity);
        dest.writeString(this.StartDateActive);
        dest.writeString(this.SiteId);
        dest.writeString(this.Description);
        dest.writeString(this.CloseUserId);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute10);
        dest.writeString(this.CreationDate);
        dest.writeString(this.UserId);
        dest.writeString(this.Attribute13);
        dest.writeString(this.CurrencyCode);
        dest.writeString(this.Attribute14);
        dest.writeString(this.Attribute12);
        dest.writeString(this.Status);
        dest.writeString(this.SalesContractNo);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.OrderNumber);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.OrderQtyBalance);
        dest.writeString(this.ExchangeRateDate);
        // The list is written last and each element writes itself through its own writeToParcel;
        // the reader must rebuild it with the matching creator at the same position.
        dest.writeTypedList(this.EcpExSearchOrderLineVO);
    }

    /**
     * Leaves every field null; code that builds the bean step by step uses this together with the
     * setters.
     */
    public Protocol() {
    }

    /**
     * Because every value before the list is a String, a mismatch with writeToParcel would not
     * throw. It would silently shift data; for example, swapping the first two reads would put the
     * site id into OrderStatus.
     */
    protected Protocol(Parcel in) {
        this.OrderStatus = in.readString();
        this.BuilToSiteId = in.readString();
        this.EndDateActive = in.readString();
        this.VoucherStatus = in.readString();
        this.LastUpdateDate = in.readString();
        this.OrderHeaderId = in.readString();
        this.CustomerId = in.readString();
        this.OrgId = in.readString();
        this.FluctuateQuantity = in.readString();
        this.AccountMethodMeaning = in.readString();
        this.LastUpdatedBy = in.readString();
        this.VoucherSource = in.readString();
        this.OuName = in.readString();
        this.CommitDate = in.readString();
        this.CustomerName = in.readString();
        this.ClosedFlag = in.readString();
        this.ExchangeRate = in.readString();
        this.CloseDate = in.readString();
        this.AccountMethod = in.readString();
        this.Attribute1 = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.CloseReason = in.readString();
        this.Attribute4 = in.readString();
        this.CommitUserId = in.readString();
        this.Attribute7 = in.readString();
        this.UserName = in.readString();
        this.Attribute6 = in.readString();
        this.Attribute9 = in.readString();
        this.Attribute8 = in.readString();
        this.VoucherSourceMeaning = in.readString();
        this.Attribute15 = in.readString();
        this.ExchangeRateType = in.readString();
        this.CommitUserName = in.readString();
        this.OrderQuantity = in.readString();
        this.StartDateActive = in.readString();
        this.SiteId = in.readString();
        this.Description = in.readString();
        this.CloseUserId = in.readString();
        this.LastUpdateLogin = in.readString();
        this.Attribute10 = in.readString();
        this.CreationDate = in.readString();
        this.UserId = in.readString();
        this.Attribute13 = in.readString();
        this.CurrencyCode = in.readString();
        this.Attribute14 = in.readString();
        this.Attribute12 = in.readString();
        this.Status = in.readString();
        this.SalesContractNo = in.readString();
        this.AttributeCategory = in.readString();
        this.OrderNumber = in.readString();
        this.CreatedBy = in.readString();
        this.OrderQtyBalance = in.readString();
        this.ExchangeRateDate = in.readString();
        // Read last to mirror the final write. ExSearchOrderLine.CREATOR rebuilds each element,
        // and a list written as null comes back as null.
        this.EcpExSearchOrderLineVO = in.createTypedArrayList(ExSearchOrderLine.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a Protocol, for
     * example from Intent extras, so the field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Protocol> CREATOR = new Parcelable.Creator<Protocol>() {
        @Override
        public Protocol createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the parcel from its current
            // read position.
            return new Protocol(source);
        }

        @Override
        public Protocol[] newArray(int size) {
            // Gives back an array of the requested size filled with nulls; Parcel fills it when it
            // reads arrays of this type.
            return new Protocol[size];
        }
    };
}
