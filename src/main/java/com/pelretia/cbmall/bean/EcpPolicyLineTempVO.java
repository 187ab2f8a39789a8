/*
 * Holds one record of text values and carries it across Android's Parcel boundary, for example
 * between components through an Intent or Bundle. Every field is a String. The Parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them, and CREATOR is the entry
 * point Android uses to call that constructor. The getter and setter pairs give plain access to
 * the same fields with no checks, conversion or side effects, so whatever a setter stores is what
 * gets parcelled and what a getter returns after the round trip.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel and is protected, so Java supplies no no-argument
 * constructor. Instances come from CREATOR, from subclasses, or from code in the same package that
 * calls new with a Parcel.
 */
public class EcpPolicyLineTempVO implements Parcelable {
    /**
     * All fields are Strings, including those named for amounts, dates, rates and flags, so any
     * comparison or arithmetic must parse the text and cope with null. Nothing in this class
     * validates or converts a value. The declaration order here matches the read and write order
     * below, which keeps the three lists easy to check against each other.
     */
    private String CurrencyCode;
    private String CustArea;
    private String CustCategoryNumber1;
    private String CustCategoryNumber2;
    private String CustCategoryNumber3;
    private String CustCity;
    private String CustCouty;
    private String CustLevel;
    private String CustProvince;
    private String CustomerId;
    private String DailyDeliveryFrom;
    private String DailyDeliveryTo;
    private String DeliveryType;
    private String EnabledFlag;
    /**
     * Date-named fields hold text in whatever format the setter or parcel supplied. Comparing them
     * as strings orders them correctly only if every value shares the same sortable format.
     */
    private String EndDateActive;
    /**
     * The Epi-prefixed fields are a separate set from the unprefixed fields of similar name, such
     * as EpiCurrencyCode and CurrencyCode. No code here copies or reconciles one into the other,
     * so each must be set and read on its own.
     */
    private String EpiCurrencyCode;
    private String EpiDeliveryAmountFrom;
    private String EpiDeliveryAmountTo;
    private String EpiDeliveryQuantityFrom;
    private String EpiDeliveryQuantityTo;
    private String EpiEnabledFlag;
    private String EpiEndDateActive;
    private String EpiExchangeRate;
    private String EpiExchangeRateDate;
    private String EpiExchangeRateType;
    private String EpiIntervalDateFrom;
    private String EpiIntervalDateTo;
    private String EpiPolicyIntervalName;
    private String EpiStartDateActive;
    private String EpiUomCode;
    private String ExchangeRate;
    private String ExchangeRateDate;
    private String ExchangeRateType;
    private String IntervalGroupId;
    private String IntervalGroupName;
    private String MembersLevelsId;
    private String MonthsDelidayFrom;
    private String MonthsDelidayTo;
    private String OrgId;
    private String PayAmountFrom;
    private String PayAmountTo;
    private String PolicyHeaderId;
    private String PolicyIntervalId;
    private String PolicyLineId;
    private String PreferencesQuantity;
    private String ProductBigCategory;
    private String ProductDiscount;
    private String ProductId;
    private String ProductMiddleCategory;
    private String ProductPrice;
    private String ProductSmallCategory;
    private String StartDateActive;
    /**
     * TempProductDiscount is stored independently of ProductDiscount, and setting either leaves
     * the other unchanged.
     */
    private String TempProductDiscount;
    private String TotalDays;
    private String TotalFlag;
    private String TotalProductFrom;
    private String TotalProductTo;
    private String UomCode;

    /**
     * Rebuilds an object by reading one string per field in the same sequence writeToParcel used,
     * because a Parcel stores values by position with no field names. If one read is moved, added
     * or removed without the matching change in writeToParcel, every later field receives its
     * neighbour's value. For example, swapping the first two reads would put the written
     * CurrencyCode text into CustArea and the reverse, with no error raised. A null written by
     * writeString comes back as null here.
     */
    protected EcpPolicyLineTempVO(Parcel in) {
        // This first read pairs with the first writeString in writeToParcel, and the two sequences
        // must stay aligned down to the last field.
        CurrencyCode = in.readString();
        CustArea = in.readString();
        CustCategoryNumber1 = in.readString();
        CustCategoryNumber2 = in.readString();
        CustCategoryNumber3 = in.readString();
        CustCity = in.readString();
        CustCouty = in.readString();
        CustLevel = in.readString();
        CustProvince = in.readString();
        CustomerId = in.readString();
        DailyDeliveryFrom = in.readString();
        DailyDeliveryTo = in.readString();
        DeliveryType = in.readString();
        EnabledFlag = in.readString();
        EndDateActive = in.readString();
        EpiCurrencyCode = in.readString();
        EpiDeliveryAmountFrom = in.readString();
        EpiDeliveryAmountTo = in.readString();
        EpiDeliveryQuantityFrom = in.readString();
        EpiDeliveryQuantityTo = in.readString();
        EpiEnabledFlag = in.readString();
        EpiEndDateActive = in.readString();
        EpiExchangeRate = in.readString();
        EpiExchangeRateDate = in.readString();
        EpiExchangeRateType = in.readString();
        EpiIntervalDateFrom = in.readString();
        EpiIntervalDateTo = in.readString();
        EpiPolicyIntervalName = in.readString();
        EpiStartDateActive = in.readString();
        EpiUomCode = in.readString();
        ExchangeRate = in.readString();
        ExchangeRateDate = in.readString();
        ExchangeRateType = in.readString();
        IntervalGroupId = in.readString();
        IntervalGroupName = in.readString();
        MembersLevelsId = in.readString();
        MonthsDelidayFrom = in.readString();
        MonthsDelidayTo = in.readString();
        OrgId = in.readString();
        PayAmountFrom = in.readString();
        PayAmountTo = in.readString();
        PolicyHeaderId = in.readString();
        PolicyIntervalId = in.readString();
        PolicyLineId = in.readString();
        PreferencesQuantity = in.readString();
        ProductBigCategory = in.readString();
        ProductDiscount = in.readString();
        ProductId = in.readString();
        ProductMiddleCategory = in.readString();
        ProductPrice = in.readString();
        ProductSmallCategory = in.readString();
        StartDateActive = in.readString();
        TempProductDiscount = in.readString();
        TotalDays = in.readString();
        TotalFlag = in.readString();
        TotalProductFrom = in.readString();
        TotalProductTo = in.readString();
        // UomCode is read last because it is written last. A new field must be appended at the
        // same position in both methods so that earlier fields stay aligned.
        UomCode = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling. Without
     * it, reading this type from a Parcel fails at runtime.
     */
    public static final Creator<EcpPolicyLineTempVO> CREATOR = new Creator<EcpPolicyLineTempVO>() {
        @Override
        public EcpPolicyLineTempVO createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this object's values from the
            // Parcel's current read position onward.
            return new EcpPolicyLineTempVO(in);
        }

        @Override
        public EcpPolicyLineTempVO[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The slots are filled
            // afterward, one createFromParcel result each, when a typed array of this class is
            // read.
            return new EcpPolicyLineTempVO[size];
        }
    };

    /**
     * Writes each field as a string in declaration order, forming the exact layout the Parcel
     * constructor expects. The flags argument is not consulted because every value is a plain
     * String with no nested Parcelable whose writing could depend on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the first value written, and the constructor's first readString must assign the
        // same field.
        dest.writeString(CurrencyCode);
        dest.writeString(CustArea);
        dest.writeString(CustCategoryNumber1);
        dest.writeString(CustCategoryNumber2);
        dest.writeString(CustCategoryNumber3);
        dest.writeString(CustCity);
        dest.writeString(CustCouty);
        dest.writeString(CustLevel);
        dest.writeString(CustProvince);
        dest.writeString(CustomerId);
        dest.writeString(DailyDeliveryFrom);
        dest.writeString(DailyDeliveryTo);
        dest.writeString(DeliveryType);
        dest.writeString(EnabledFlag);
        dest.writeString(EndDateActive);
        dest.writeString(EpiCurrencyCode);
        dest.writeString(EpiDeliveryAmountFrom);
        dest.writeString(EpiDeliveryAmountTo);
        dest.writeString(EpiDeliveryQuantityFrom);
        dest.writeString(EpiDeliveryQuantityTo);
        dest.writeString(EpiEnabledFlag);
        dest.writeString(EpiEndDateActive);
        dest.writeString(EpiExchangeRate);
        dest.writeString(EpiExchangeRateDate);
        dest.writeString(EpiExchangeRateType);
        dest.writeString(EpiIntervalDateFrom);
        dest.writeString(EpiIntervalDateTo);
        dest.writeString(EpiPolicyIntervalName);
        dest.writeString(EpiStartDateActive);
        dest.writeString(EpiUomCode);
        dest.writeString(ExchangeRate);
        dest.writeString(ExchangeRateDate);
        dest.writeString(ExchangeRateType);
        dest.writeString(IntervalGroupId);
        dest.writeString(IntervalGroupName);
        dest.writeString(MembersLevelsId);
        dest.writeString(MonthsDelidayFrom);
        dest.writeString(MonthsDelidayTo);
        dest.writeString(OrgId);
        dest.writeString(PayAmountFrom);
        dest.writeString(PayAmountTo);
        dest.writeString(PolicyHeaderId);
        dest.writeString(PolicyIntervalId);
        dest.writeString(PolicyLineId);
        dest.writeString(PreferencesQuantity);
        dest.writeString(ProductBigCategory);
        dest.writeString(ProductDiscount);
        dest.writeString(ProductId);
        dest.writeString(ProductMiddleCategory);
        dest.writeString(ProductPrice);
        dest.writeString(ProductSmallCategory);
        dest.writeString(StartDateActive);
        dest.writeString(TempProductDiscount);
        dest.writeString(TotalDays);
        dest.writeString(TotalFlag);
        dest.writeString(TotalProductFrom);
        dest.writeString(TotalProductTo);
        // This is the last value written and matches the final read in the constructor. Anything
        // appended here needs a read in the same spot there.
        dest.writeString(UomCode);
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that would need
     * flagging to the Parcel system.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each getter returns the stored reference as is, null included. Each setter overwrites the
     * field with no check, so empty or null values pass straight through to writeToParcel.
     */
    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String CurrencyCode) {
        this.CurrencyCode = CurrencyCode;
    }

    public String getCustArea() {
        return CustArea;
    }

    public void setCustArea(String CustArea) {
        this.CustArea = CustArea;
    }

    public String getCustCategoryNumber1() {
        return CustCategoryNumber1;
    }

    public void setCustCategoryNumber1(String CustCategoryNumber1) {
        this.CustCategoryNumber1 = CustCategoryNumber1;
    }

    public String getCustCategoryNumber2() {
        return CustCategoryNumber2;
    }

    public void setCustCategoryNumber2(String CustCategoryNumber2) {
        this.CustCategoryNumber2 = CustCategoryNumber2;
    }

    public String getCustCategoryNumber3() {
        return CustCategoryNumber3;
    }

    public void setCustCategoryNumber3(String CustCategoryNumber3) {
        this.CustCategoryNumber3 = CustCategoryNumber3;
    }

    public String getCustCity() {
        return CustCity;
    }

    public void setCustCity(String CustCity) {
        this.CustCity = CustCity;
    }

    public String getCustCouty() {
        return CustCouty;
    }

    public void setCustCouty(String CustCouty) {
        this.CustCouty = CustCouty;
    }

    public String getCustLevel() {
        return CustLevel;
    }

    public void setCustLevel(String CustLevel) {
        this.CustLevel = CustLevel;
    }

    public String getCustProvince() {
        return CustProvince;
    }

    public void setCustProvince(String CustProvince) {
        this.CustProvince = CustProvince;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getDailyDeliveryFrom() {
        return DailyDeliveryFrom;
    }

    public void setDailyDeliveryFrom(String DailyDeliveryFrom) {
        this.DailyDeliveryFrom = DailyDeliveryFrom;
    }

    public String getDailyDeliveryTo() {
        return DailyDeliveryTo;
    }

    public void setDailyDeliveryTo(String DailyDeliveryTo) {
        this.DailyDeliveryTo = DailyDeliveryTo;
    }

    public String getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(String DeliveryType) {
        this.DeliveryType = DeliveryType;
    }

    /**
     * EnabledFlag is returned as raw text. Nothing in this class interprets which values mean
     * enabled, so callers decide how to compare it.
     */
    public String getEnabledFlag() {
        return EnabledFlag;
    }

    public void setEnabledFlag(String EnabledFlag) {
        this.EnabledFlag = EnabledFlag;
    }

    public String getEndDateActive() {
        return EndDateActive;
    }

    public void setEndDateActive(String EndDateActive) {
        this.EndDateActive = EndDateActive;
    }

    public String getEpiCurrencyCode() {
        return EpiCurrencyCode;
    }

    public void setEpiCurrencyCode(String EpiCurrencyCode) {
        this.EpiCurrencyCode = EpiCurrencyCode;
    }

    public String getEpiDeliveryAmountFrom() {
        return EpiDeliveryAmountFrom;
    }

    public void setEpiDeliveryAmountFrom(String EpiDeliveryAmountFrom) {
        this.EpiDeliveryAmountFrom = EpiDeliveryAmountFrom;
    }

    public String getEpiDeliveryAmountTo() {
        return EpiDeliveryAmountTo;
    }

    public void setEpiDeliveryAmountTo(String EpiDeliveryAmountTo) {
        this.EpiDeliveryAmountTo = EpiDeliveryAmountTo;
    }

    public String getEpiDeliveryQuantityFrom() {
        return EpiDeliveryQuantityFrom;
    }

    public void setEpiDeliveryQuantityFrom(String EpiDeliveryQuantityFrom) {
        this.EpiDeliveryQuantityFrom = EpiDeliveryQuantityFrom;
    }

    public String getEpiDeliveryQuantityTo() {
        return EpiDeliveryQuantityTo;
    }

    public void setEpiDeliveryQuantityTo(String EpiDeliveryQuantityTo) {
        this.EpiDeliveryQuantityTo = EpiDeliveryQuantityTo;
    }

    /**
     * EpiEnabledFlag is independent of EnabledFlag, and changing one through its setter does not
     * affect the other.
     */
    public String getEpiEnabledFlag() {
        return EpiEnabledFlag;
    }

    public void setEpiEnabledFlag(String EpiEnabledFlag) {
        this.EpiEnabledFlag = EpiEnabledFlag;
    }

    public String getEpiEndDateActive() {
        return EpiEndDateActive;
    }

    public void setEpiEndDateActive(String EpiEndDateActive) {
        this.EpiEndDateActive = EpiEndDateActive;
    }

    public String getEpiExchangeRate() {
        return EpiExchangeRate;
    }

    public void setEpiExchangeRate(String EpiExchangeRate) {
        this.EpiExchangeRate = EpiExchangeRate;
    }

    public String getEpiExchangeRateDate() {
        return EpiExchangeRateDate;
    }

    public void setEpiExchangeRateDate(String EpiExchangeRateDate) {
        this.EpiExchangeRateDate = EpiExchangeRateDate;
    }

    public String getEpiExchangeRateType() {
        return EpiExchangeRateType;
    }

    public void setEpiExchangeRateType(String EpiExchangeRateType) {
        this.EpiExchangeRateType = EpiExchangeRateType;
    }

    public String getEpiIntervalDateFrom() {
        return EpiIntervalDateFrom;
    }

    public void setEpiIntervalDateFrom(String EpiIntervalDateFrom) {
        this.EpiIntervalDateFrom = EpiIntervalDateFrom;
    }

    public String getEpiIntervalDateTo() {
        return EpiIntervalDateTo;
    }

    public void setEpiIntervalDateTo(String EpiIntervalDateTo) {
        this.EpiIntervalDateTo = EpiIntervalDateTo;
    }

    public String getEpiPolicyIntervalName() {
        return EpiPolicyIntervalName;
    }

    public void setEpiPolicyIntervalName(String EpiPolicyIntervalName) {
        this.EpiPolicyIntervalName = EpiPolicyIntervalName;
    }

    public String getEpiStartDateActive() {
        return EpiStartDateActive;
    }

    public void setEpiStartDateActive(String EpiStartDateActive) {
        this.EpiStartDateActive = EpiStartDateActive;
    }

    public String getEpiUomCode() {
        return EpiUomCode;
    }

    public void setEpiUomCode(String EpiUomCode) {
        this.EpiUomCode = EpiUomCode;
    }

    /**
     * ExchangeRate has no link here to ExchangeRateDate or ExchangeRateType. Keeping the three
     * consistent is up to whoever sets them.
     */
    public String getExchangeRate() {
        return ExchangeRate;
    }

    public void setExchangeRate(String ExchangeRate) {
        this.ExchangeRate = ExchangeRate;
    }

    public String getExchangeRateDate() {
        return ExchangeRateDate;
    }

    public void setExchangeRateDate(String ExchangeRateDate) {
        this.ExchangeRateDate = ExchangeRateDate;
    }

    public String getExchangeRateType() {
        return ExchangeRateType;
    }

    public void setExchangeRateType(String ExchangeRateType) {
        this.ExchangeRateType = ExchangeRateType;
    }

    public String getIntervalGroupId() {
        return IntervalGroupId;
    }

    public void setIntervalGroupId(String IntervalGroupId) {
        this.IntervalGroupId = IntervalGroupId;
    }

    public String getIntervalGroupName() {
        return IntervalGroupName;
    }

    public void setIntervalGroupName(String IntervalGroupName) {
        this.IntervalGroupName = IntervalGroupName;
    }

    public String getMembersLevelsId() {
        return MembersLevelsId;
    }

    public void setMembersLevelsId(String MembersLevelsId) {
        this.MembersLevelsId = MembersLevelsId;
    }

    public String getMonthsDelidayFrom() {
        return MonthsDelidayFrom;
    }

    public void setMonthsDelidayFrom(String MonthsDelidayFrom) {
        this.MonthsDelidayFrom = MonthsDelidayFrom;
    }

    public String getMonthsDelidayTo() {
        return MonthsDelidayTo;
    }

    public void setMonthsDelidayTo(String MonthsDelidayTo) {
        this.MonthsDelidayTo = MonthsDelidayTo;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    /**
     * PayAmountFrom and PayAmountTo are separate strings with no range check, so nothing stops
     * From from being larger than To or either from being null.
     */
    public String getPayAmountFrom() {
        return PayAmountFrom;
    }

    public void setPayAmountFrom(String PayAmountFrom) {
        this.PayAmountFrom = PayAmountFrom;
    }

    public String getPayAmountTo() {
        return PayAmountTo;
    }

    public void setPayAmountTo(String PayAmountTo) {
        this.PayAmountTo = PayAmountTo;
    }

    public String getPolicyHeaderId() {
        return PolicyHeaderId;
    }

    public void setPolicyHeaderId(String PolicyHeaderId) {
        this.PolicyHeaderId = PolicyHeaderId;
    }

    public String getPolicyIntervalId() {
        return PolicyIntervalId;
    }

    public void setPolicyIntervalId(String PolicyIntervalId) {
        this.PolicyIntervalId = PolicyIntervalId;
    }

    public String getPolicyLineId() {
        return PolicyLineId;
    }

    /**
     * Identifiers stay text, so leading zeros or non-numeric ids survive the parcel round trip
     * unchanged.
     */
    public void setPolicyLineId(String PolicyLineId) {
        this.PolicyLineId = PolicyLineId;
    }

    public String getPreferencesQuantity() {
        return PreferencesQuantity;
    }

    public void setPreferencesQuantity(String PreferencesQuantity) {
        this.PreferencesQuantity = PreferencesQuantity;
    }

    public String getProductBigCategory() {
        return ProductBigCategory;
    }

    public void setProductBigCategory(String ProductBigCategory) {
        this.ProductBigCategory = ProductBigCategory;
    }

    public String getProductDiscount() {
        return ProductDiscount;
    }

    public void setProductDiscount(String ProductDiscount) {
        this.ProductDiscount = ProductDiscount;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getProductMiddleCategory() {
        return ProductMiddleCategory;
    }

    public void setProductMiddleCategory(String ProductMiddleCategory) {
        this.ProductMiddleCategory = ProductMiddleCategory;
    }

    /**
     * ProductPrice stays text. A caller doing price arithmetic has to parse it, and standard
     * numeric parsing fails on null or non-numeric values.
     */
    public String getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(String ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public String getProductSmallCategory() {
        return ProductSmallCategory;
    }

    public void setProductSmallCategory(String ProductSmallCategory) {
        this.ProductSmallCategory = ProductSmallCategory;
    }

    public String getStartDateActive() {
        return StartDateActive;
    }

    public void setStartDateActive(String StartDateActive) {
        this.StartDateActive = StartDateActive;
    }

    public String getTempProductDiscount() {
        return TempProductDiscount;
    }

    /**
     * Setting TempProductDiscount does not touch ProductDiscount, so code that expects the two to
     * agree must set both.
     */
    public void setTempProductDiscount(String TempProductDiscount) {
        this.TempProductDiscount = TempProductDiscount;
    }

    public String getTotalDays() {
        return TotalDays;
    }

    public void setTotalDays(String TotalDays) {
        this.TotalDays = TotalDays;
    }

    public String getTotalFlag() {
        return TotalFlag;
    }

    public void setTotalFlag(String TotalFlag) {
        this.TotalFlag = TotalFlag;
    }

    public String getTotalProductFrom() {
        return TotalProductFrom;
    }

    public void setTotalProductFrom(String TotalProductFrom) {
        this.TotalProductFrom = TotalProductFrom;
    }

    public String getTotalProductTo() {
        return TotalProductTo;
    }

    public void setTotalProductTo(String TotalProductTo) {
        this.TotalProductTo = TotalProductTo;
    }

    /**
     * UomCode and EpiUomCode are separate fields, and reading one never falls back to the other
     * when it is null.
     */
    public String getUomCode() {
        return UomCode;
    }

    public void setUomCode(String UomCode) {
        this.UomCode = UomCode;
    }
}
