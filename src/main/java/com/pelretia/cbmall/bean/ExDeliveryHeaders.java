/*
 * Holds one delivery header record as a flat set of string fields plus two child lists, and lets
 * it travel between Android components as a Parcelable. Values come in through setters or through
 * the parcel constructor, and go out through getters or writeToParcel. Three getters replace a
 * null or empty value with a default; no other method checks, converts or computes anything.
 * writeToParcel writes every field in one fixed sequence, and the protected Parcel constructor
 * reads them back in that same sequence, so the two must always be edited together.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Every scalar field is a String, including amounts, quantities, rates and dates. Numeric or date
 * handling is therefore left to the code that reads them; this class only stores and transports
 * them.
 */
public class ExDeliveryHeaders implements Parcelable {
    /**
     * Kept raw as received. The zero default comes from getOrderHeadersBalance, not from this
     * field, so writeToParcel can still send a null here.
     */
    private String OrderHeadersBalance;// 合同剩余量
    private String RendeceFlag;// 业权转移标记：Y-仅供内部使用
    private String EndDateActive;// 有效失效日期
    private String VoucherStatus;// 状态：提交申请[10]，审核通过[20]，驳回[30]，已付款[40]，已完成[50]，已取消[60]
    private String LastUpdateDate;// 最后更新日期
    private String CustomerId;// 客户ID
    private String ApprovedUserId;// 业务员ID
    private String TransportMode;// 通平标记
    /**
     * Amounts and quantities such as this one are held as text, so no rounding, parsing or number
     * formatting happens anywhere in this class.
     */
    private String SumExecutionPrice;// 累计支付金额
    private String LastUpdatedBy;// 最后更新人
    private String DeliveryDate;// 发货日期
    private String TransportMethod;// 运输方式
    private String VoucherSource;// 来源：平台[P],传统[T]
    private String CommitDate;// 提交日期
    private String CustomerName;// 客户名称
    private String SumApprovedQuantity;// 累计提货量
    private String ExchangeRate;// 汇率
    private String ApprovedDate;// 审核通过日期
    private String SumDeliveryQuantity;// 累计发货量
    private String AccountMethod;// 结算方式
    private String SumTransportCost;// 累计运费
    private String Attribute1;// 支付单号
    private String SumUnitPrice;// 累计吨价
    private String Attribute3;// 结算客户ID
    private String Attribute2;// 拍卖场ID
    private String Attribute5;// 录单人名字
    private String Attribute4;// 客户名称全称
    private String CommitUserId;// 录单人
    private String Attribute7;// 打款银行
    private String UserName;// 业务员
    private String Attribute6;// 电子回单
    private String Attribute9;// 交易类型-场内交易[1],点价交易[2],竞价交易[3],议价交易[4]
    private String Attribute8;// 运单日期
    private String Attribute15;// 来源: Mobile-移动端确认
    /**
     * ExchangeRateType, LastUpdateLogin, Attribute14, AttributeCategory and EcpPayoutPercent carry
     * no note. Like the other fields, they are only stored, returned and parceled.
     */
    private String ExchangeRateType;
    private String DeliveryNumber;// 运输单数
    private String EliveryMode;// 发货方式
    private String CommitUserName;// 录单人名称
    private String ShipAddress;// 收货地址
    private String SumPaymentAmount;// 累计转账金额
    private String StartDateActive;// 生效日期
    private String SiteId;// 组织ID
    private String Description;// 备注
    /**
     * Holds the child line records by reference, with no copy made. Changes made through the list
     * that getSearchEcpExDeliveryLinesVO returns therefore affect this object. It is parceled
     * between Description and LastUpdateLogin as a typed list, which requires its element type to
     * be Parcelable.
     */
    private List<ExDeliveryLines> SearchEcpExDeliveryLinesVO;
    private String LastUpdateLogin;
    private String Attribute10;// 高新板标识：若为YES，则是高新板
    private String CreationDate;// 创建日期
    private String UserId;// 业务代表ID
    private String Attribute13;// 二维码图片
    private String CurrencyCode;// 币种
    private String Attribute14;
    private String Attribute11;// 是否二次结算：若为YES，则进行二次结算
    private String Attribute12;// 系数
    /**
     * Status and VoucherStatus are separate fields with the same documented codes. Nothing in this
     * class keeps them in step, and each is parceled on its own. StatusMeaning is likewise stored
     * independently and is never derived from Status here.
     */
    private String Status;// 状态：提交申请[10]，审核通过[20]，驳回[30]，已付款[40]，已完成[50]，已取消[60]
    private String AttributeCategory;
    private String OrderNumber;// 订单号
    private String CreatedBy;// 创建人
    private String DeliveryHeaderId;// 交货单头表ID
    private String EcpPayoutPercent;
    private String StatusMeaning;// 状态含义
    private String ExchangeRateDate;// 汇率日期
    /**
     * Holds the second child list, also by reference. In the parcel it comes after
     * ExchangeRateDate and before LoadingType, and it is rebuilt with
     * ExDeliveryTransLinesVO.CREATOR.
     */
    private List<ExDeliveryTransLinesVO> SearchEcpExDeliveryTransLinesVO;
    //<editor-fold desc="该转运单的装载方式">
    private String LoadingType;
    /**
     * LoadingType and LoadingTypeName are written as a pair right after the trans lines list.
     * Nothing here ties one value to the other.
     */
    private String LoadingTypeName;
    //</editor-fold>
    //<editor-fold desc="地址信息">
    private String SrcProvince;
    /**
     * The source address parts are written and read in the order city, county, province, after the
     * three destination parts, not in their declaration order.
     */
    private String SrcCounty;
    private String SrcCity;

    public String getSrcProvince() {
        return SrcProvince;
    }

    public void setSrcProvince(String srcProvince) {
        SrcProvince = srcProvince;
    }

    public String getLoadingType() {
        return LoadingType;
    }

    public void setLoadingType(String loadingType) {
        LoadingType = loadingType;
    }

    public String getLoadingTypeName() {
        return LoadingTypeName;
    }

    public void setLoadingTypeName(String loadingTypeName) {
        LoadingTypeName = loadingTypeName;
    }

    public String getDstCity() {
        return DstCity;
    }

    public void setDstCity(String dstCity) {
        DstCity = dstCity;
    }

    public String getDstCounty() {
        return DstCounty;
    }

    public void setDstCounty(String dstCounty) {
        DstCounty = dstCounty;
    }

    public String getDstProvince() {
        return DstProvince;
    }

    public void setDstProvince(String dstProvince) {
        DstProvince = dstProvince;
    }

    /**
     * The destination fields are declared after the getters that use them, which Java allows
     * because fields are visible throughout the class body. Moving them changes nothing in the
     * parcel layout.
     */
    private String DstProvince;
    private String DstCity;
    private String DstCounty;

    public String getSrcCity() {
        return SrcCity;
    }

    public void setSrcCity(String srcCity) {
        SrcCity = srcCity;
    }

    public String getSrcCounty() {
        return SrcCounty;
    }

    public void setSrcCounty(String srcCounty) {
        SrcCounty = srcCounty;
    }

    //</editor-fold>

    public void setOrderHeadersBalance(String OrderHeadersBalance) {
        // Stores the value as given, empty string included. Only the getter maps null or empty to
        // "0".
        this.OrderHeadersBalance = OrderHeadersBalance;
    }

    public void setRendeceFlag(String RendeceFlag) {
        this.RendeceFlag = RendeceFlag;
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

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public void setApprovedUserId(String ApprovedUserId) {
        this.ApprovedUserId = ApprovedUserId;
    }

    public void setTransportMode(String TransportMode) {
        this.TransportMode = TransportMode;
    }

    public void setSumExecutionPrice(String SumExecutionPrice) {
        this.SumExecutionPrice = SumExecutionPrice;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public void setDeliveryDate(String DeliveryDate) {
        this.DeliveryDate = DeliveryDate;
    }

    public void setTransportMethod(String TransportMethod) {
        this.TransportMethod = TransportMethod;
    }

    public void setVoucherSource(String VoucherSource) {
        this.VoucherSource = VoucherSource;
    }

    public void setCommitDate(String CommitDate) {
        this.CommitDate = CommitDate;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setSumApprovedQuantity(String SumApprovedQuantity) {
        this.SumApprovedQuantity = SumApprovedQuantity;
    }

    public void setExchangeRate(String ExchangeRate) {
        this.ExchangeRate = ExchangeRate;
    }

    public void setApprovedDate(String ApprovedDate) {
        this.ApprovedDate = ApprovedDate;
    }

    public void setSumDeliveryQuantity(String SumDeliveryQuantity) {
        // An empty string is stored unchanged here. getSumDeliveryQuantity is what turns null or
        // empty into "0" at read time.
        this.SumDeliveryQuantity = SumDeliveryQuantity;
    }

    public void setAccountMethod(String AccountMethod) {
        this.AccountMethod = AccountMethod;
    }

    public void setSumTransportCost(String SumTransportCost) {
        this.SumTransportCost = SumTransportCost;
    }

    public void setAttribute1(String Attribute1) {
        this.Attribute1 = Attribute1;
    }

    public void setSumUnitPrice(String SumUnitPrice) {
        this.SumUnitPrice = SumUnitPrice;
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

    public void setAttribute15(String Attribute15) {
        this.Attribute15 = Attribute15;
    }

    public void setExchangeRateType(String ExchangeRateType) {
        this.ExchangeRateType = ExchangeRateType;
    }

    public void setDeliveryNumber(String DeliveryNumber) {
        this.DeliveryNumber = DeliveryNumber;
    }

    public void setEliveryMode(String EliveryMode) {
        this.EliveryMode = EliveryMode;
    }

    public void setCommitUserName(String CommitUserName) {
        this.CommitUserName = CommitUserName;
    }

    public void setShipAddress(String ShipAddress) {
        // Null is stored as null. The getter, not this setter, turns it into an empty string.
        this.ShipAddress = ShipAddress;
    }

    public void setSumPaymentAmount(String SumPaymentAmount) {
        this.SumPaymentAmount = SumPaymentAmount;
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

    /**
     * Returns the stored list itself, which is null if neither the setter nor the parcel supplied
     * one. A parcel written with a null list also reads back as null.
     */
    public List<ExDeliveryLines> getSearchEcpExDeliveryLinesVO() {
        return SearchEcpExDeliveryLinesVO;
    }

    public void setSearchEcpExDeliveryLinesVO(List<ExDeliveryLines> searchEcpExDeliveryLinesVO) {
        SearchEcpExDeliveryLinesVO = searchEcpExDeliveryLinesVO;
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

    public void setAttribute11(String Attribute11) {
        this.Attribute11 = Attribute11;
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

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setDeliveryHeaderId(String DeliveryHeaderId) {
        this.DeliveryHeaderId = DeliveryHeaderId;
    }

    public void setEcpPayoutPercent(String EcpPayoutPercent) {
        this.EcpPayoutPercent = EcpPayoutPercent;
    }

    public void setStatusMeaning(String StatusMeaning) {
        this.StatusMeaning = StatusMeaning;
    }

    public void setExchangeRateDate(String ExchangeRateDate) {
        this.ExchangeRateDate = ExchangeRateDate;
    }

    /**
     * Stores the reference; null is accepted and survives a parcel round trip as null.
     */
    public void setSearchEcpExDeliveryTransLinesVO(List<ExDeliveryTransLinesVO> SearchEcpExDeliveryTransLinesVO) {
        this.SearchEcpExDeliveryTransLinesVO = SearchEcpExDeliveryTransLinesVO;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing balance reads as "0". For
     * example, a header whose field stays null returns "0" here. A value of " " is not empty and
     * is returned unchanged.
     */
    public String getOrderHeadersBalance() {
        return TextUtils.isEmpty(OrderHeadersBalance) ? "0" : OrderHeadersBalance;
    }

    public String getRendeceFlag() {
        return RendeceFlag;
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

    public String getCustomerId() {
        return CustomerId;
    }

    public String getApprovedUserId() {
        return ApprovedUserId;
    }

    public String getTransportMode() {
        return TransportMode;
    }

    public String getSumExecutionPrice() {
        return SumExecutionPrice;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public String getTransportMethod() {
        return TransportMethod;
    }

    public String getVoucherSource() {
        return VoucherSource;
    }

    public String getCommitDate() {
        return CommitDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getSumApprovedQuantity() {
        return SumApprovedQuantity;
    }

    public String getExchangeRate() {
        return ExchangeRate;
    }

    public String getApprovedDate() {
        return ApprovedDate;
    }

    /**
     * Applies the same rule as getOrderHeadersBalance: null or "" gives "0", and any other text,
     * even non-numeric text, is passed through.
     */
    public String getSumDeliveryQuantity() {
        return TextUtils.isEmpty(SumDeliveryQuantity) ? "0" : SumDeliveryQuantity;
    }

    public String getAccountMethod() {
        return AccountMethod;
    }

    public String getSumTransportCost() {
        return SumTransportCost;
    }

    public String getAttribute1() {
        return Attribute1;
    }

    public String getSumUnitPrice() {
        return SumUnitPrice;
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

    public String getAttribute15() {
        return Attribute15;
    }

    public String getExchangeRateType() {
        return ExchangeRateType;
    }

    public String getDeliveryNumber() {
        return DeliveryNumber;
    }

    public String getEliveryMode() {
        return EliveryMode;
    }

    public String getCommitUserName() {
        return CommitUserName;
    }

    /**
     * Null becomes "". An empty string already equals the fallback, so the only effect is that
     * callers never receive null for the ship address.
     */
    public String getShipAddress() {
        return TextUtils.isEmpty(ShipAddress) ? "" : ShipAddress;
    }

    public String getSumPaymentAmount() {
        return SumPaymentAmount;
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

    public String getAttribute11() {
        return Attribute11;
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

    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getDeliveryHeaderId() {
        return DeliveryHeaderId;
    }

    public String getEcpPayoutPercent() {
        return EcpPayoutPercent;
    }

    public String getStatusMeaning() {
        return StatusMeaning;
    }

    public String getExchangeRateDate() {
        return ExchangeRateDate;
    }

    public List<ExDeliveryTransLinesVO> getSearchEcpExDeliveryTransLinesVO() {
        return SearchEcpExDeliveryTransLinesVO;
    }

    /**
     * Leaves every field null. Until setters run, all getters return null except the three
     * defaulting ones, which return "0", "0" and "".
     */
    public ExDeliveryHeaders() {
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors. Every field written is a string
     * or a typed list.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores no field names, only values in sequence. Swapping two writes here without
     * swapping the matching reads in the Parcel constructor does not fail; it silently puts each
     * string into the wrong field. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw field, not the getter result, so a null balance is still null after the
        // round trip.
        dest.writeString(this.OrderHeadersBalance);
        dest.writeString(this.RendeceFlag);
        dest.writeString(this.EndDateActive);
        dest.writeString(this.VoucherStatus);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.CustomerId);
        dest.writeString(this.ApprovedUserId);
        dest.writeString(this.TransportMode);
        dest.writeString(this.SumExecutionPrice);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.DeliveryDate);
        dest.writeString(this.TransportMethod);
        dest.writeString(this.VoucherSource);
        dest.writeString(this.CommitDate);
        dest.writeString(this.CustomerName);
        dest.writeString(this.SumApprovedQuantity);
        dest.writeString(this.ExchangeRate);
        dest.writeString(this.ApprovedDate);
        // Written raw as well, so the "0" default is applied again only when the receiving side
        // calls the getter.
        dest.writeString(this.SumDeliveryQuantity);
        dest.writeString(this.AccountMethod);
        dest.writeString(this.SumTransportCost);
        dest.writeString(this.Attribute1);
        dest.writeString(this.SumUnitPrice);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.CommitUserId);
        dest.writeString(this.Attribute7);
        dest.writeString(this.UserName);
        dest.writeString(this.Attribute6);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute8);
        dest.writeString(this.Attribute15);
        dest.writeString(this.ExchangeRateType);
        dest.writeString(this.DeliveryNumber);
        dest.writeString(this.EliveryMode);
        dest.writeString(this.CommitUserName);
        // Written raw; a null ship address stays null in the parcel.
        dest.writeString(this.ShipAddress);
        dest.writeString(this.SumPaymentAmount);
        dest.writeString(this.StartDateActive);
        dest.writeString(this.SiteId);
        dest.writeString(this.Description);
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList turns that
        // back into null. A non-null list is written as its size followed by each element's own
        // parcel data.
        dest.writeTypedList(this.SearchEcpExDeliveryLinesVO);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute10);
        dest.writeString(this.CreationDate);
        dest.writeString(this.UserId);
        dest.writeString(this.Attribute13);
        dest.writeString(this.CurrencyCode);
        dest.writeString(this.Attribute14);
        dest.writeString(this.Attribute11);
        dest.writeString(this.Attribute12);
        dest.writeString(this.Status);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.OrderNumber);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.DeliveryHeaderId);
        dest.writeString(this.EcpPayoutPercent);
        dest.writeString(this.StatusMeaning);
        dest.writeString(this.ExchangeRateDate);
        dest.writeTypedList(this.SearchEcpExDeliveryTransLinesVO);
        // The entries from here on follow the trans lines list. A new field must be added at the
        // same position in both writeToParcel and the Parcel constructor, and the end of both is
        // the simplest place.
        dest.writeString(this.LoadingType);
        dest.writeString(this.LoadingTypeName);
        // Destination parts go city, county, province, followed by the source parts in the same
        // order. The constructor mirrors this exact order.
        dest.writeString(this.DstCity);
        dest.writeString(this.DstCounty);
        dest.writeString(this.DstProvince);
        dest.writeString(this.SrcCity);
        dest.writeString(this.SrcCounty);
        dest.writeString(this.SrcProvince);
    }

    /**
     * Called only by CREATOR here. It must consume exactly what writeToParcel produced, in the
     * same order. Reading one value too few or too many shifts every later read, so the lists and
     * address fields would receive wrong data.
     */
    protected ExDeliveryHeaders(Parcel in) {
        // Each readString returns what the matching writeString sent, null included. No defaults
        // are applied during unparceling.
        this.OrderHeadersBalance = in.readString();
        this.RendeceFlag = in.readString();
        this.EndDateActive = in.readString();
        this.VoucherStatus = in.readString();
        this.LastUpdateDate = in.readString();
        this.CustomerId = in.readString();
        this.ApprovedUserId = in.readString();
        this.TransportMode = in.readString();
        this.SumExecutionPrice = in.readString();
        this.LastUpdatedBy = in.readString();
        this.DeliveryDate = in.readString();
        this.TransportMethod = in.readString();
        this.VoucherSource = in.readString();
        this.CommitDate = in.readString();
        this.CustomerName = in.readString();
        this.SumApprovedQuantity = in.readString();
        this.ExchangeRate = in.readString();
        this.ApprovedDate = in.readString();
        this.SumDeliveryQuantity = in.readString();
        this.AccountMethod = in.readString();
        this.SumTransportCost = in.readString();
        this.Attribute1 = in.readString();
        this.SumUnitPrice = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.Attribute4 = in.readString();
        this.CommitUserId = in.readString();
        this.Attribute7 = in.readString();
        this.UserName = in.readString();
        this.Attribute6 = in.readString();
        this.Attribute9 = in.readString();
        this.Attribute8 = in.readString();
        this.Attribute15 = in.readString();
        this.ExchangeRateType = in.readString();
        this.DeliveryNumber = in.readString();
        this.EliveryMode = in.readString();
        this.CommitUserName = in.readString();
        // Read back raw; getShipAddress still applies its empty-string fallback afterwards.
        this.ShipAddress = in.readString();
        this.SumPaymentAmount = in.readString();
        this.StartDateActive = in.readString();
        this.SiteId = in.readString();
        this.Description = in.readString();
        // ExDeliveryLines.CREATOR rebuilds each element. The result is a new ArrayList, not the
        // list object the sender held.
        this.SearchEcpExDeliveryLinesVO = in.createTypedArrayList(ExDeliveryLines.CREATOR);
        this.LastUpdateLogin = in.readString();
        this.Attribute10 = in.readString();
        this.CreationDate = in.readString();
        this.UserId = in.readString();
        this.Attribute13 = in.readString();
        this.CurrencyCode = in.readString();
        this.Attribute14 = in.readString();
        this.Attribute11 = in.readString();
        this.Attribute12 = in.readString();
        this.Status = in.readString();
        this.AttributeCategory = in.readString();
        this.OrderNumber = in.readString();
        this.CreatedBy = in.readString();
        this.DeliveryHeaderId = in.readString();
        this.EcpPayoutPercent = in.readString();
        this.StatusMeaning = in.readString();
        this.ExchangeRateDate = in.readString();
        // Read at the same position where writeToParcel wrote it, between ExchangeRateDate and
        // LoadingType.
        this.SearchEcpExDeliveryTransLinesVO = in.createTypedArrayList(ExDeliveryTransLinesVO.CREATOR);
        this.LoadingType = in.readString();
        this.LoadingTypeName = in.readString();
        // Follows the write order exactly: destination city, county, province, then source city,
        // county, province.
        this.DstCity = in.readString();
        this.DstCounty = in.readString();
        this.DstProvince = in.readString();
        this.SrcCity = in.readString();
        this.SrcCounty = in.readString();
        this.SrcProvince = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, for example
     * from an Intent extra or a Bundle. Without it, unparceling fails at run time.
     */
    public static final Parcelable.Creator<ExDeliveryHeaders> CREATOR = new Parcelable.Creator<ExDeliveryHeaders>() {
        @Override
        public ExDeliveryHeaders createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so all of the field order rules live there.
            return new ExDeliveryHeaders(source);
        }

        @Override
        public ExDeliveryHeaders[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return new ExDeliveryHeaders[size];
        }
    };
}
