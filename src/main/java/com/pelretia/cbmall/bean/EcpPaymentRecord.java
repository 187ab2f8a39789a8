/*
 * Holds one payment record as a flat set of text fields, each reached through its own getter and
 * setter, plus a clone method that copies the whole record. Every field is a String, including
 * amounts, rates, ids and dates, so the class does no parsing, formatting or range checks: the
 * text a caller sets is exactly what the getter later returns, and a field never set reads as
 * null. No accessor depends on another and no call order is needed. clone returns a second record
 * whose fields start equal to this one's and can then be set independently.
 */
package com.pelretia.cbmall.bean;

/**
 * Implementing Cloneable is what lets Object.clone succeed inside clone(); without it
 * super.clone() would throw CloneNotSupportedException and clone() would return null. No
 * constructor is declared, so only the implicit no-argument one exists and every field starts as
 * null.
 */
public class EcpPaymentRecord implements Cloneable{
    /**
     * Field names start with a capital while the JavaBeans property names derived from the
     * accessors start lower case (getEcVoucherStatus gives the property ecVoucherStatus), so code
     * that binds by field name must use the capitalised form and code that binds through accessors
     * the lower-case one. Fields are declared in a different order from their accessors, which has
     * no effect here.
     */
    private String EcVoucherStatus;
    private String EcCounty;
    /**
     * Dates such as this one, CreationDate, ReceiptDate, GlDate and MaturityDate are kept as raw
     * text, so String.compareTo orders them by character; that matches date order only when all
     * values share one zero-padded format, for example "2-01" sorts after "10-01".
     */
    private String LastUpdateDate;
    private String OrgId;
    private String EcState;
    private String EcStartDateActive;
    /**
     * The numbered Attribute fields are fifteen separate members with no array or map behind them,
     * so there is no lookup by index; each is read and written only through its own accessor pair.
     */
    private String Attribute10;
    private String Attribute11;
    /**
     * Status, EcStatus, VoucherStatus and EcVoucherStatus are four independent fields; setting one
     * never changes another, and no allowed values are enforced for any of them.
     */
    private String EcStatus;
    private String LastUpdatedBy;
    /**
     * Amount is text, so any arithmetic needs the caller to parse it first, for example new
     * BigDecimal(getAmount()); a null value makes that constructor throw NullPointerException and
     * an empty or non-numeric one NumberFormatException.
     */
    private String Amount;
    private String EcCompanyLevel;
    /**
     * Customer and remittance bank details are kept as two number-and-name pairs; nothing ties a
     * number to its name, so updating one leaves the other as it was.
     */
    private String CustomerBankAccountNum;
    private String CustomerBankAccountName;
    private String EcContactPeople;
    private String EcOrgId;
    private String CustomerName;
    private String EcDepartmentId;
    /**
     * ExchangeRate, ExchangeRateType and ExchangeRateDate are stored separately and the class
     * never applies the rate: an Amount of "100" with a rate of "7.1" gives 710 only after the
     * caller parses both and multiplies.
     */
    private String ExchangeRate;
    private String EcApprovedDate;
    private String EcSubmitDate;
    private String Attribute1;
    private String EcPurchasingIntention;
    private String MaturityDate;
    private String Description;
    private String Attribute12;
    private String Attribute13;
    private String EcCommerceRegNo;
    private String ReceiptDate;
    private String ReceiptMethodName;
    private String ReceiptNumber;
    private String EcEndDateActive;
    private String Attribute15;
    private String GlDate;
    /**
     * AttributeCategory is a plain field like the numbered Attribute fields; setting it does not
     * clear or check any of them.
     */
    private String AttributeCategory;
    /**
     * CrDrFlag holds whatever text the caller sets; no set of valid flag values is checked here.
     */
    private String CrDrFlag;
    private String ArReceiptsId;
    private String Attribute14;
    private String CreationDate;
    private String EcRejectReason;
    private String Attribute3;
    private String Attribute2;
    /**
     * FactorDiscountAmount is independent of Amount; no net value is derived from the two, so any
     * subtraction is left to the caller after parsing both.
     */
    private String FactorDiscountAmount;
    /**
     * StartDateActive/EndDateActive and EcStartDateActive/EcEndDateActive form two separate date
     * ranges; nothing checks that a start precedes its end or that the two ranges agree.
     */
    private String StartDateActive;
    private String EcRegAuthority;
    private String ExchangeRateType;
    private String EcRegAddress;
    private String EcBillTo;
    private String EcCity;
    private String Attribute5;
    /**
     * CurrencyCode and CurrencyCodeName are separate fields, so setting a new code leaves the old
     * name in place until it is set too.
     */
    private String CurrencyCode;
    private String EcContractNumber;
    private String LastUpdateLogin;
    private String EcLegalRepresentative;
    private String Attribute4;
    private String Attribute7;
    private String Attribute6;
    private String EcEstablishDate;
    private String CreatedBy;
    private String EcProvince;
    private String EcLiencePicture;
    private String Attribute9;
    private String Attribute8;
    private String EcShipTo;
    private String EcCompanyType;
    private String EcRunDeadline;
    private String Status;
    private String ExchangeRateDate;
    private String RemittanceBankAccountNum;
    private String RemittanceBankAccountName;
    private String VoucherStatus;
    private String EndDateActive;
    private String CustomerId;
    private String CurrencyCodeName;

    public String getEcApprovedDate() {
        return EcApprovedDate;
    }

    /**
     * Each setter assigns its argument directly, with no null, empty or format check, and returns
     * void, so setter calls cannot be chained.
     */
    public void setEcApprovedDate(String ecApprovedDate) {
        EcApprovedDate = ecApprovedDate;
    }

    /**
     * Each getter returns the stored reference; since String is immutable, a caller cannot change
     * the record through the value it gets back.
     */
    public String getEndDateActive() {
        return EndDateActive;
    }

    public void setEndDateActive(String endDateActive) {
        EndDateActive = endDateActive;
    }

    public String getVoucherStatus() {
        return VoucherStatus;
    }

    public void setVoucherStatus(String voucherStatus) {
        VoucherStatus = voucherStatus;
    }

    public String getRemittanceBankAccountName() {
        return RemittanceBankAccountName;
    }

    public void setRemittanceBankAccountName(String remittanceBankAccountName) {
        RemittanceBankAccountName = remittanceBankAccountName;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        LastUpdateDate = lastUpdateDate;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getCurrencyCodeName() {
        return CurrencyCodeName;
    }

    public void setCurrencyCodeName(String currencyCodeName) {
        CurrencyCodeName = currencyCodeName;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getEcState() {
        return EcState;
    }

    public void setEcState(String ecState) {
        EcState = ecState;
    }

    public String getEcStartDateActive() {
        return EcStartDateActive;
    }

    public void setEcStartDateActive(String ecStartDateActive) {
        EcStartDateActive = ecStartDateActive;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        LastUpdatedBy = lastUpdatedBy;
    }

    public String getEcEstablishDate() {
        return EcEstablishDate;
    }

    public void setEcEstablishDate(String ecEstablishDate) {
        EcEstablishDate = ecEstablishDate;
    }

    public String getAmount() {
        return Amount;
    }

    /**
     * Any text is accepted, including "-5" or "abc"; if a value must be numeric or positive, the
     * caller has to check it before this call.
     */
    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getEcCompanyLevel() {
        return EcCompanyLevel;
    }

    public void setEcCompanyLevel(String ecCompanyLevel) {
        EcCompanyLevel = ecCompanyLevel;
    }

    public String getCustomerBankAccountNum() {
        return CustomerBankAccountNum;
    }

    public void setCustomerBankAccountNum(String customerBankAccountNum) {
        CustomerBankAccountNum = customerBankAccountNum;
    }

    public String getEcContactPeople() {
        return EcContactPeople;
    }

    public void setEcContactPeople(String ecContactPeople) {
        EcContactPeople = ecContactPeople;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getEcShipTo() {
        return EcShipTo;
    }

    public void setEcShipTo(String ecShipTo) {
        EcShipTo = ecShipTo;
    }

    public String getEcRegAddress() {
        return EcRegAddress;
    }

    public void setEcRegAddress(String ecRegAddress) {
        EcRegAddress = ecRegAddress;
    }

    public String getEcLegalRepresentative() {
        return EcLegalRepresentative;
    }

    public void setEcLegalRepresentative(String ecLegalRepresentative) {
        EcLegalRepresentative = ecLegalRepresentative;
    }

    public String getExchangeRate() {
        return ExchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        ExchangeRate = exchangeRate;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        ReceiptDate = receiptDate;
    }

    public String getRemittanceBankAccountNum() {
        return RemittanceBankAccountNum;
    }

    public void setRemittanceBankAccountNum(String remittanceBankAccountNum) {
        RemittanceBankAccountNum = remittanceBankAccountNum;
    }

    public String getEcSubmitDate() {
        return EcSubmitDate;
    }

    public void setEcSubmitDate(String ecSubmitDate) {
        EcSubmitDate = ecSubmitDate;
    }

    public String getAttribute1() {
        return Attribute1;
    }

    public void setAttribute1(String attribute1) {
        Attribute1 = attribute1;
    }

    public String getEcPurchasingIntention() {
        return EcPurchasingIntention;
    }

    public void setEcPurchasingIntention(String ecPurchasingIntention) {
        EcPurchasingIntention = ecPurchasingIntention;
    }

    public String getCustomerBankAccountName() {
        return CustomerBankAccountName;
    }

    public void setCustomerBankAccountName(String customerBankAccountName) {
        CustomerBankAccountName = customerBankAccountName;
    }

    public String getAttribute3() {
        return Attribute3;
    }

    public void setAttribute3(String attribute3) {
        Attribute3 = attribute3;
    }

    public String getFactorDiscountAmount() {
        return FactorDiscountAmount;
    }

    public void setFactorDiscountAmount(String factorDiscountAmount) {
        FactorDiscountAmount = factorDiscountAmount;
    }

    public String getAttribute2() {
        return Attribute2;
    }

    public void setAttribute2(String attribute2) {
        Attribute2 = attribute2;
    }

    public String getReceiptMethodName() {
        return ReceiptMethodName;
    }

    public void setReceiptMethodName(String receiptMethodName) {
        ReceiptMethodName = receiptMethodName;
    }

    public String getAttribute5() {
        return Attribute5;
    }

    public void setAttribute5(String attribute5) {
        Attribute5 = attribute5;
    }

    public String getReceiptNumber() {
        return ReceiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        ReceiptNumber = receiptNumber;
    }

    public String getAttribute4() {
        return Attribute4;
    }

    public void setAttribute4(String attribute4) {
        Attribute4 = attribute4;
    }

    public String getArReceiptsId() {
        return ArReceiptsId;
    }

    public void setArReceiptsId(String arReceiptsId) {
        ArReceiptsId = arReceiptsId;
    }

    public String getGlDate() {
        return GlDate;
    }

    public void setGlDate(String glDate) {
        GlDate = glDate;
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

    public String getAttribute8() {
        return Attribute8;
    }

    public void setAttribute8(String attribute8) {
        Attribute8 = attribute8;
    }

    public String getEcCity() {
        return EcCity;
    }

    public void setEcCity(String ecCity) {
        EcCity = ecCity;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public void setAttribute15(String attribute15) {
        Attribute15 = attribute15;
    }

    public String getMaturityDate() {
        return MaturityDate;
    }

    /**
     * No ordering against ReceiptDate or GlDate is checked, so a maturity date earlier than the
     * receipt date is stored as given.
     */
    public void setMaturityDate(String maturityDate) {
        MaturityDate = maturityDate;
    }

    public String getEcEndDateActive() {
        return EcEndDateActive;
    }

    public void setEcEndDateActive(String ecEndDateActive) {
        EcEndDateActive = ecEndDateActive;
    }

    public String getExchangeRateType() {
        return ExchangeRateType;
    }

    public void setExchangeRateType(String exchangeRateType) {
        ExchangeRateType = exchangeRateType;
    }

    public String getEcOrgId() {
        return EcOrgId;
    }

    public void setEcOrgId(String ecOrgId) {
        EcOrgId = ecOrgId;
    }

    public String getEcCounty() {
        return EcCounty;
    }

    public void setEcCounty(String ecCounty) {
        EcCounty = ecCounty;
    }

    public String getStartDateActive() {
        return StartDateActive;
    }

    public void setStartDateActive(String startDateActive) {
        StartDateActive = startDateActive;
    }

    public String getEcProvince() {
        return EcProvince;
    }

    public void setEcProvince(String ecProvince) {
        EcProvince = ecProvince;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getEcDepartmentId() {
        return EcDepartmentId;
    }

    public void setEcDepartmentId(String ecDepartmentId) {
        EcDepartmentId = ecDepartmentId;
    }

    public String getEcBillTo() {
        return EcBillTo;
    }

    public void setEcBillTo(String ecBillTo) {
        EcBillTo = ecBillTo;
    }

    public String getEcLiencePicture() {
        return EcLiencePicture;
    }

    public void setEcLiencePicture(String ecLiencePicture) {
        EcLiencePicture = ecLiencePicture;
    }

    public String getLastUpdateLogin() {
        return LastUpdateLogin;
    }

    public void setLastUpdateLogin(String lastUpdateLogin) {
        LastUpdateLogin = lastUpdateLogin;
    }

    public String getEcRejectReason() {
        return EcRejectReason;
    }

    public void setEcRejectReason(String ecRejectReason) {
        EcRejectReason = ecRejectReason;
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

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public String getAttribute14() {
        return Attribute14;
    }

    public void setAttribute14(String attribute14) {
        Attribute14 = attribute14;
    }

    public String getCrDrFlag() {
        return CrDrFlag;
    }

    public void setCrDrFlag(String crDrFlag) {
        CrDrFlag = crDrFlag;
    }

    public String getAttribute11() {
        return Attribute11;
    }

    public void setAttribute11(String attribute11) {
        Attribute11 = attribute11;
    }

    public String getEcCommerceRegNo() {
        return EcCommerceRegNo;
    }

    public void setEcCommerceRegNo(String ecCommerceRegNo) {
        EcCommerceRegNo = ecCommerceRegNo;
    }

    public String getEcRunDeadline() {
        return EcRunDeadline;
    }

    public void setEcRunDeadline(String ecRunDeadline) {
        EcRunDeadline = ecRunDeadline;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public void setAttribute12(String attribute12) {
        Attribute12 = attribute12;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Writes only Status; EcStatus, VoucherStatus and EcVoucherStatus keep their values.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public String getEcContractNumber() {
        return EcContractNumber;
    }

    public void setEcContractNumber(String ecContractNumber) {
        EcContractNumber = ecContractNumber;
    }

    public String getEcRegAuthority() {
        return EcRegAuthority;
    }

    public void setEcRegAuthority(String ecRegAuthority) {
        EcRegAuthority = ecRegAuthority;
    }

    public String getEcStatus() {
        return EcStatus;
    }

    public void setEcStatus(String ecStatus) {
        EcStatus = ecStatus;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public void setAttributeCategory(String attributeCategory) {
        AttributeCategory = attributeCategory;
    }

    public String getEcVoucherStatus() {
        return EcVoucherStatus;
    }

    public void setEcVoucherStatus(String ecVoucherStatus) {
        EcVoucherStatus = ecVoucherStatus;
    }

    public String getEcCompanyType() {
        return EcCompanyType;
    }

    public void setEcCompanyType(String ecCompanyType) {
        EcCompanyType = ecCompanyType;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getExchangeRateDate() {
        return ExchangeRateDate;
    }

    public void setExchangeRateDate(String exchangeRateDate) {
        ExchangeRateDate = exchangeRateDate;
    }

    /**
     * Overrides with a covariant return type, so callers get an EcpPaymentRecord without a cast.
     */
    @Override
    public EcpPaymentRecord clone() {
        // Starts as null so the method still has a value to return if the catch branch runs.
        EcpPaymentRecord o = null;
        try {
            // Object.clone makes a shallow field-by-field copy; because every field is an
            // immutable String, sharing the references is enough, so calling setAmount("50") on
            // the copy leaves this record's Amount unchanged.
            o = (EcpPaymentRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            // Prints the stack trace and falls through, so the caller receives null instead of an
            // exception; since this class implements Cloneable, Object.clone does not raise this
            // exception for it.
            e.printStackTrace();
        }
        return o;
    }
}
