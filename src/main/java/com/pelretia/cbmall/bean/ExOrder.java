/*
 * Holds one order record as plain text fields plus a list of nested PointShopSystradeOrderVO
 * entries, and lets that record cross Android component boundaries as a Parcelable. A Gson-style
 * mapper can fill it through the public no-argument constructor, since the list field carries a
 * SerializedName annotation. writeToParcel flattens the fields into a Parcel in one fixed
 * sequence, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. The two methods share no metadata, only that positional order. The transient
 * action field sits outside both JSON mapping and parcelling, so it exists only on the instance
 * where it was set.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 选兑订单
 */
public class ExOrder implements Parcelable {
    /**
     * The transient modifier makes Gson skip this field by default. writeToParcel does not write
     * it either. An instance rebuilt from a Parcel therefore starts with action set to null,
     * whatever the sender had set.
     */
    private transient String action;

    /**
     * Fees, counts, flags and timestamps below are all kept as String, and nothing in this class
     * parses them. A value such as a fee stays exactly as it was stored, for example "12.50", an
     * empty string or null. Any caller that needs a number or a date must do the conversion and
     * handle null or malformed text itself.
     */
    private String TotalFee;
    private String AreaId;
    private String SellerRate;
    private String SendTime;
    private String DlytmplId;
    private String Payment;
    private String ShopId;
    private String ShopMemo;
    private String LastUpdateDate;
    private String PayTime;
    private String CustomerId;
    private String BuyerRate;
    private String ConsignTime;
    private String Disabled;
    private String ReceiverMobile;
    private String StatusName;
    private String ObtainPointFee;
    private String InvoiceName;
    private String AdjustFee;
    private String LastUpdatedBy;
    private String DiscountFee;
    private String StartActiveDate;
    private String ShippingType;
    private String AgreementCode;
    private String StepPaidFee;
    private String ReceiverAddress;
    private String InvoiceType;
    private String BuyerArea;
    private String CancelReason;
    private String TOrderCode;
    private String NeedInvoice;
    private String TradeMemo;
    private String IsPartConsign;
    private String Ip;
    private String ReceiverZip;
    private String TimeoutActionTime;
    /**
     * The numbered Attribute fields are declared out of numeric order (1, 3, 2, 5, 4, …).
     * writeToParcel and the Parcel constructor repeat that exact interleaving. Reordering the
     * declarations is harmless, but reordering one of those two methods without the other breaks
     * the round trip.
     */
    private String Attribute1;
    private String Attribute3;
    private String Attribute2;
    private String Attribute5;
    private String Attribute4;
    private String Anony;
    private String UserName;
    private String Attribute7;
    private String ReceiverDistrict;
    private String Attribute6;
    private String ConsumePointFee;
    private String Attribute9;
    private String Attribute8;
    private String BuyerMessage;
    private String ZitiAddr;
    private String Attribute15;
    private String ZitiMemo;
    private String IsInterf;
    private String CommitUserName;
    private String ReceiverCity;
    private String RealPointFee;
    private String PostFee;
    private String TradeFrom;
    private String StepTradeStatus;
    private String PayType;
    private String IsClearing;
    private String CreatedTime;
    private String AgreementLineNum;
    private String LastUpdateLogin;
    private String ReceiverState;
    private String PayedFee;
    private String Attribute10;
    private String CreationDate;
    private String ModifiedTime;
    private String UserId;
    private String Tid;
    private String Attribute13;
    private String ReceiverPhone;
    private String Attribute14;
    private String EndActiveDate;
    private String Title;
    private String Attribute11;
    private String Attribute12;
    private String InvoiceMain;
    private String Status;
    private String Itemnum;
    private String AttributeCategory;
    private String CreateDateFormat;
    private String CreatedBy;
    private String ShopFlag;
    private String EndTime;
    private String ReceiverName;
    /**
     * The field name starts lowercase, but the JSON key is pinned to the capitalised
     * "PointShopSystradeOrderVO". That keeps the key matching the capitalised style of the other
     * field names. Without the annotation, Gson's default policy would look for
     * "pointShopSystradeOrderVO" and leave this list null.
     */
    @SerializedName("PointShopSystradeOrderVO")
    private List<PointShopSystradeOrderVO> pointShopSystradeOrderVO;

    /**
     * Returns whatever setAction stored on this same instance. After a Parcel round trip this is
     * null, because action is never written.
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets local, per-instance state only. The value is neither serialised by Gson nor parcelled,
     * so it does not survive a JSON or Parcel round trip.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns the stored text unchanged, possibly null. No trimming, defaulting or numeric
     * conversion happens here.
     */
    public String getTotalFee() {
        return TotalFee;
    }

    /**
     * Stores the reference as given without validation, so null or non-numeric text is accepted
     * and later parcelled as is.
     */
    public void setTotalFee(String TotalFee) {
        this.TotalFee = TotalFee;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String AreaId) {
        this.AreaId = AreaId;
    }

    public String getSellerRate() {
        return SellerRate;
    }

    public void setSellerRate(String SellerRate) {
        this.SellerRate = SellerRate;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String SendTime) {
        this.SendTime = SendTime;
    }

    public String getDlytmplId() {
        return DlytmplId;
    }

    public void setDlytmplId(String DlytmplId) {
        this.DlytmplId = DlytmplId;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String Payment) {
        this.Payment = Payment;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String ShopId) {
        this.ShopId = ShopId;
    }

    public String getShopMemo() {
        return ShopMemo;
    }

    public void setShopMemo(String ShopMemo) {
        this.ShopMemo = ShopMemo;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String PayTime) {
        this.PayTime = PayTime;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getBuyerRate() {
        return BuyerRate;
    }

    public void setBuyerRate(String BuyerRate) {
        this.BuyerRate = BuyerRate;
    }

    public String getConsignTime() {
        return ConsignTime;
    }

    public void setConsignTime(String ConsignTime) {
        this.ConsignTime = ConsignTime;
    }

    public String getDisabled() {
        return Disabled;
    }

    public void setDisabled(String Disabled) {
        this.Disabled = Disabled;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setReceiverMobile(String ReceiverMobile) {
        this.ReceiverMobile = ReceiverMobile;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getObtainPointFee() {
        return ObtainPointFee;
    }

    public void setObtainPointFee(String ObtainPointFee) {
        this.ObtainPointFee = ObtainPointFee;
    }

    public String getInvoiceName() {
        return InvoiceName;
    }

    public void setInvoiceName(String InvoiceName) {
        this.InvoiceName = InvoiceName;
    }

    public String getAdjustFee() {
        return AdjustFee;
    }

    public void setAdjustFee(String AdjustFee) {
        this.AdjustFee = AdjustFee;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public String getDiscountFee() {
        return DiscountFee;
    }

    public void setDiscountFee(String DiscountFee) {
        this.DiscountFee = DiscountFee;
    }

    public String getStartActiveDate() {
        return StartActiveDate;
    }

    public void setStartActiveDate(String StartActiveDate) {
        this.StartActiveDate = StartActiveDate;
    }

    public String getShippingType() {
        return ShippingType;
    }

    public void setShippingType(String ShippingType) {
        this.ShippingType = ShippingType;
    }

    public String getAgreementCode() {
        return AgreementCode;
    }

    public void setAgreementCode(String AgreementCode) {
        this.AgreementCode = AgreementCode;
    }

    public String getStepPaidFee() {
        return StepPaidFee;
    }

    public void setStepPaidFee(String StepPaidFee) {
        this.StepPaidFee = StepPaidFee;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public void setReceiverAddress(String ReceiverAddress) {
        this.ReceiverAddress = ReceiverAddress;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String InvoiceType) {
        this.InvoiceType = InvoiceType;
    }

    public String getBuyerArea() {
        return BuyerArea;
    }

    public void setBuyerArea(String BuyerArea) {
        this.BuyerArea = BuyerArea;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String CancelReason) {
        this.CancelReason = CancelReason;
    }

    public String getTOrderCode() {
        return TOrderCode;
    }

    public void setTOrderCode(String TOrderCode) {
        this.TOrderCode = TOrderCode;
    }

    public String getNeedInvoice() {
        return NeedInvoice;
    }

    public void setNeedInvoice(String NeedInvoice) {
        this.NeedInvoice = NeedInvoice;
    }

    public String getTradeMemo() {
        return TradeMemo;
    }

    public void setTradeMemo(String TradeMemo) {
        this.TradeMemo = TradeMemo;
    }

    public String getIsPartConsign() {
        return IsPartConsign;
    }

    public void setIsPartConsign(String IsPartConsign) {
        this.IsPartConsign = IsPartConsign;
    }

    public String getIp() {
        return Ip;
    }

    public void setIp(String Ip) {
        this.Ip = Ip;
    }

    public String getReceiverZip() {
        return ReceiverZip;
    }

    public void setReceiverZip(String ReceiverZip) {
        this.ReceiverZip = ReceiverZip;
    }

    public String getTimeoutActionTime() {
        return TimeoutActionTime;
    }

    public void setTimeoutActionTime(String TimeoutActionTime) {
        this.TimeoutActionTime = TimeoutActionTime;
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

    public String getAnony() {
        return Anony;
    }

    public void setAnony(String Anony) {
        this.Anony = Anony;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getAttribute7() {
        return Attribute7;
    }

    public void setAttribute7(String Attribute7) {
        this.Attribute7 = Attribute7;
    }

    public String getReceiverDistrict() {
        return ReceiverDistrict;
    }

    public void setReceiverDistrict(String ReceiverDistrict) {
        this.ReceiverDistrict = ReceiverDistrict;
    }

    public String getAttribute6() {
        return Attribute6;
    }

    public void setAttribute6(String Attribute6) {
        this.Attribute6 = Attribute6;
    }

    /**
     * Like the other fee and point fields, this is raw text. Summing it with other amounts
     * requires the caller to parse each value and decide how to treat null.
     */
    public String getConsumePointFee() {
        return ConsumePointFee;
    }

    public void setConsumePointFee(String ConsumePointFee) {
        this.ConsumePointFee = ConsumePointFee;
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

    public String getBuyerMessage() {
        return BuyerMessage;
    }

    public void setBuyerMessage(String BuyerMessage) {
        this.BuyerMessage = BuyerMessage;
    }

    public String getZitiAddr() {
        return ZitiAddr;
    }

    public void setZitiAddr(String ZitiAddr) {
        this.ZitiAddr = ZitiAddr;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public void setAttribute15(String Attribute15) {
        this.Attribute15 = Attribute15;
    }

    public String getZitiMemo() {
        return ZitiMemo;
    }

    public void setZitiMemo(String ZitiMemo) {
        this.ZitiMemo = ZitiMemo;
    }

    public String getIsInterf() {
        return IsInterf;
    }

    public void setIsInterf(String IsInterf) {
        this.IsInterf = IsInterf;
    }

    public String getCommitUserName() {
        return CommitUserName;
    }

    public void setCommitUserName(String CommitUserName) {
        this.CommitUserName = CommitUserName;
    }

    public String getReceiverCity() {
        return ReceiverCity;
    }

    public void setReceiverCity(String ReceiverCity) {
        this.ReceiverCity = ReceiverCity;
    }

    public String getRealPointFee() {
        return RealPointFee;
    }

    public void setRealPointFee(String RealPointFee) {
        this.RealPointFee = RealPointFee;
    }

    public String getPostFee() {
        return PostFee;
    }

    public void setPostFee(String PostFee) {
        this.PostFee = PostFee;
    }

    public String getTradeFrom() {
        return TradeFrom;
    }

    public void setTradeFrom(String TradeFrom) {
        this.TradeFrom = TradeFrom;
    }

    public String getStepTradeStatus() {
        return StepTradeStatus;
    }

    public void setStepTradeStatus(String StepTradeStatus) {
        this.StepTradeStatus = StepTradeStatus;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public String getIsClearing() {
        return IsClearing;
    }

    public void setIsClearing(String IsClearing) {
        this.IsClearing = IsClearing;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public String getAgreementLineNum() {
        return AgreementLineNum;
    }

    public void setAgreementLineNum(String AgreementLineNum) {
        this.AgreementLineNum = AgreementLineNum;
    }

    public String getLastUpdateLogin() {
        return LastUpdateLogin;
    }

    public void setLastUpdateLogin(String LastUpdateLogin) {
        this.LastUpdateLogin = LastUpdateLogin;
    }

    public String getReceiverState() {
        return ReceiverState;
    }

    public void setReceiverState(String ReceiverState) {
        this.ReceiverState = ReceiverState;
    }

    public String getPayedFee() {
        return PayedFee;
    }

    public void setPayedFee(String PayedFee) {
        this.PayedFee = PayedFee;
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

    public String getModifiedTime() {
        return ModifiedTime;
    }

    public void setModifiedTime(String ModifiedTime) {
        this.ModifiedTime = ModifiedTime;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    /**
     * A plain accessor over the raw stored value, with no formatting applied.
     */
    public String getTid() {
        return Tid;
    }

    public void setTid(String Tid) {
        this.Tid = Tid;
    }

    public String getAttribute13() {
        return Attribute13;
    }

    public void setAttribute13(String Attribute13) {
        this.Attribute13 = Attribute13;
    }

    public String getReceiverPhone() {
        return ReceiverPhone;
    }

    public void setReceiverPhone(String ReceiverPhone) {
        this.ReceiverPhone = ReceiverPhone;
    }

    public String getAttribute14() {
        return Attribute14;
    }

    public void setAttribute14(String Attribute14) {
        this.Attribute14 = Attribute14;
    }

    public String getEndActiveDate() {
        return EndActiveDate;
    }

    public void setEndActiveDate(String EndActiveDate) {
        this.EndActiveDate = EndActiveDate;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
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

    public String getInvoiceMain() {
        return InvoiceMain;
    }

    public void setInvoiceMain(String InvoiceMain) {
        this.InvoiceMain = InvoiceMain;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getItemnum() {
        return Itemnum;
    }

    public void setItemnum(String Itemnum) {
        this.Itemnum = Itemnum;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    public String getCreateDateFormat() {
        return CreateDateFormat;
    }

    public void setCreateDateFormat(String CreateDateFormat) {
        this.CreateDateFormat = CreateDateFormat;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getShopFlag() {
        return ShopFlag;
    }

    public void setShopFlag(String ShopFlag) {
        this.ShopFlag = ShopFlag;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String ReceiverName) {
        this.ReceiverName = ReceiverName;
    }

    /**
     * Returns the list instance held by this object rather than a copy. Adding to or removing from
     * the result changes this order's contents and what a later writeToParcel sends.
     */
    public List<PointShopSystradeOrderVO> getPointShopSystradeOrderVO() {
        return pointShopSystradeOrderVO;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up here. Passing null is allowed, and writeToParcel sends a null list as null.
     */
    public void setPointShopSystradeOrderVO(List<PointShopSystradeOrderVO> pointShopSystradeOrderVO) {
        this.pointShopSystradeOrderVO = pointShopSystradeOrderVO;
    }

    /**
     * Returns 0, meaning the flattened form carries no file descriptors. That holds because every
     * parcelled field is a String or a typed list of PointShopSystradeOrderVO.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 88 string fields in declaration order, then the nested list, into the Parcel. A
     * Parcel stores no field names, so this sequence is the format itself and must match the reads
     * in ExOrder(Parcel) one for one. If a new field were written right after TotalFee but not
     * read there, the constructor would put that value into AreaId, AreaId's value into
     * SellerRate, and so on down the chain. The final list read would then start at the wrong
     * position. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and marks it so that readString later returns null.
        // Fields that were never set therefore round-trip as null rather than as empty text.
        dest.writeString(this.TotalFee);
        dest.writeString(this.AreaId);
        dest.writeString(this.SellerRate);
        dest.writeString(this.SendTime);
        dest.writeString(this.DlytmplId);
        dest.writeString(this.Payment);
        dest.writeString(this.ShopId);
        dest.writeString(this.ShopMemo);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.PayTime);
        dest.writeString(this.CustomerId);
        dest.writeString(this.BuyerRate);
        dest.writeString(this.ConsignTime);
        dest.writeString(this.Disabled);
        dest.writeString(this.ReceiverMobile);
        dest.writeString(this.StatusName);
        dest.writeString(this.ObtainPointFee);
        dest.writeString(this.InvoiceName);
        dest.writeString(this.AdjustFee);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.DiscountFee);
        dest.writeString(this.StartActiveDate);
        dest.writeString(this.ShippingType);
        dest.writeString(this.AgreementCode);
        dest.writeString(this.StepPaidFee);
        dest.writeString(this.ReceiverAddress);
        dest.writeString(this.InvoiceType);
        dest.writeString(this.BuyerArea);
        dest.writeString(this.CancelReason);
        dest.writeString(this.TOrderCode);
        dest.writeString(this.NeedInvoice);
        dest.writeString(this.TradeMemo);
        dest.writeString(this.IsPartConsign);
        dest.writeString(this.Ip);
        dest.writeString(this.ReceiverZip);
        dest.writeString(this.TimeoutActionTime);
        // The out-of-order Attribute sequence here must stay identical to the reads that begin in
        // the constructor with Attribute1, then Attribute3, then Attribute2.
        dest.writeString(this.Attribute1);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.Anony);
        dest.writeString(this.UserName);
        dest.writeString(this.Attribute7);
        dest.writeString(this.ReceiverDistrict);
        dest.writeString(this.Attribute6);
        dest.writeString(this.ConsumePointFee);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute8);
        dest.writeString(this.BuyerMessage);
        dest.writeString(this.ZitiAddr);
        // Attribute15 is written between ZitiAddr and ZitiMemo, not beside the other numbered
        // attributes. The read side keeps the same slot, and moving it on only one side shifts
        // every later field.
        dest.writeString(this.Attribute15);
        dest.writeString(this.ZitiMemo);
        dest.writeString(this.IsInterf);
        dest.writeString(this.CommitUserName);
        dest.writeString(this.ReceiverCity);
        dest.writeString(this.RealPointFee);
        dest.writeString(this.PostFee);
        dest.writeString(this.TradeFrom);
        dest.writeString(this.StepTradeStatus);
        dest.writeString(this.PayType);
        dest.writeString(this.IsClearing);
        dest.writeString(this.CreatedTime);
        dest.writeString(this.AgreementLineNum);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.ReceiverState);
        dest.writeString(this.PayedFee);
        dest.writeString(this.Attribute10);
        dest.writeString(this.CreationDate);
        dest.writeString(this.ModifiedTime);
        dest.writeString(this.UserId);
        // Placed between UserId and Attribute13, in the same relative position the constructor
        // reads it from.
        dest.writeString(this.Tid);
        dest.writeString(this.Attribute13);
        dest.writeString(this.ReceiverPhone);
        dest.writeString(this.Attribute14);
        dest.writeString(this.EndActiveDate);
        dest.writeString(this.Title);
        dest.writeString(this.Attribute11);
        dest.writeString(this.Attribute12);
        dest.writeString(this.InvoiceMain);
        dest.writeString(this.Status);
        dest.writeString(this.Itemnum);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.CreateDateFormat);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.ShopFlag);
        dest.writeString(this.EndTime);
        // ReceiverName is the last string written. The constructor expects the typed list to
        // follow immediately after it.
        dest.writeString(this.ReceiverName);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is recorded as a count of -1, which createTypedArrayList
        // reads back as null. An empty list round-trips as an empty list.
        dest.writeTypedList(this.pointShopSystradeOrderVO);
    }

    /**
     * A no-argument constructor that leaves every field null. It lets reflective mappers such as
     * Gson create an instance before filling fields, and it lets callers build an order by hand
     * with the setters.
     */
    public ExOrder() {
    }

    /**
     * Rebuilds an order by reading values in exactly the order writeToParcel wrote them. It is
     * protected so that outside code goes through CREATOR rather than handing it an arbitrary
     * Parcel. action is not read and stays null.
     */
    protected ExOrder(Parcel in) {
        // The first read must line up with the first write (TotalFee). Any Parcel not produced by
        // writeToParcel of this class will fill the fields with misaligned values, not raise an
        // error.
        this.TotalFee = in.readString();
        this.AreaId = in.readString();
        this.SellerRate = in.readString();
        this.SendTime = in.readString();
        this.DlytmplId = in.readString();
        this.Payment = in.readString();
        this.ShopId = in.readString();
        this.ShopMemo = in.readString();
        this.LastUpdateDate = in.readString();
        this.PayTime = in.readString();
        this.CustomerId = in.readString();
        this.BuyerRate = in.readString();
        this.ConsignTime = in.readString();
        this.Disabled = in.readString();
        this.ReceiverMobile = in.readString();
        this.StatusName = in.readString();
        this.ObtainPointFee = in.readString();
        this.InvoiceName = in.readString();
        this.AdjustFee = in.readString();
        this.LastUpdatedBy = in.readString();
        this.DiscountFee = in.readString();
        this.StartActiveDate = in.readString();
        this.ShippingType = in.readString();
        this.AgreementCode = in.readString();
        this.StepPaidFee = in.readString();
        this.ReceiverAddress = in.readString();
        this.InvoiceType = in.readString();
        this.BuyerArea = in.readString();
        this.CancelReason = in.readString();
        this.TOrderCode = in.readString();
        this.NeedInvoice = in.readString();
        this.TradeMemo = in.readString();
        this.IsPartConsign = in.readString();
        this.Ip = in.readString();
        this.ReceiverZip = in.readString();
        this.TimeoutActionTime = in.readString();
        // Mirrors the write side's Attribute1, Attribute3, Attribute2, Attribute5, Attribute4
        // sequence. Sorting these reads numerically would swap the values of Attribute2 and
        // Attribute3, and of Attribute4 and Attribute5.
        this.Attribute1 = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.Attribute4 = in.readString();
        this.Anony = in.readString();
        this.UserName = in.readString();
        this.Attribute7 = in.readString();
        this.ReceiverDistrict = in.readString();
        this.Attribute6 = in.readString();
        this.ConsumePointFee = in.readString();
        this.Attribute9 = in.readString();
        this.Attribute8 = in.readString();
        this.BuyerMessage = in.readString();
        this.ZitiAddr = in.readString();
        this.Attribute15 = in.readString();
        this.ZitiMemo = in.readString();
        this.IsInterf = in.readString();
        this.CommitUserName = in.readString();
        this.ReceiverCity = in.readString();
        this.RealPointFee = in.readString();
        this.PostFee = in.readString();
        this.TradeFrom = in.readString();
        this.StepTradeStatus = in.readString();
        this.PayType = in.readString();
        this.IsClearing = in.readString();
        this.CreatedTime = in.readString();
        this.AgreementLineNum = in.readString();
        this.LastUpdateLogin = in.readString();
        this.ReceiverState = in.readString();
        this.PayedFee = in.readString();
        this.Attribute10 = in.readString();
        this.CreationDate = in.readString();
        this.ModifiedTime = in.readString();
        this.UserId = in.readString();
        this.Tid = in.readString();
        this.Attribute13 = in.readString();
        this.ReceiverPhone = in.readString();
        this.Attribute14 = in.readString();
        this.EndActiveDate = in.readString();
        this.Title = in.readString();
        this.Attribute11 = in.readString();
        this.Attribute12 = in.readString();
        this.InvoiceMain = in.readString();
        this.Status = in.readString();
        this.Itemnum = in.readString();
        this.AttributeCategory = in.readString();
        this.CreateDateFormat = in.readString();
        this.CreatedBy = in.readString();
        this.ShopFlag = in.readString();
        this.EndTime = in.readString();
        // The last string read, matching the last string written. The typed list comes next.
        this.ReceiverName = in.readString();
        // Reads the count written by writeTypedList and builds a new ArrayList, creating each
        // element through PointShopSystradeOrderVO.CREATOR. That type must therefore keep a
        // matching writeToParcel and CREATOR of its own. The receiver gets fresh element objects,
        // not the sender's instances.
        this.pointShopSystradeOrderVO = in.createTypedArrayList(PointShopSystradeOrderVO.CREATOR);
    }

    /**
     * Android looks up a public static field named exactly CREATOR when unparcelling a Parcelable.
     * Renaming it or making it non-static makes reading an ExOrder from a Parcel fail at run time.
     */
    public static final Creator<ExOrder> CREATOR = new Creator<ExOrder>() {
        @Override
        public ExOrder createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so all field order rules live in one place
            // on the read side.
            return new ExOrder(source);
        }

        @Override
        public ExOrder[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Parcel uses it when
            // reading arrays of ExOrder and fills the slots afterwards.
            return new ExOrder[size];
        }
    };
}
