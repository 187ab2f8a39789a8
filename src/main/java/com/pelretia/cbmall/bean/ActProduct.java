/*
 * Holds one product row of an activity or policy, with identifiers, quantity limits, prices,
 * categories, condition details and fifteen generic attribute slots, all as plain strings. Each
 * field has one getter and one setter. The object is Serializable, so it can go through Java
 * serialization as a whole. The two transient fields, selection and quantity, are left out and
 * lost on a round trip. toString returns the product name, so anything that renders the object by
 * its string form shows that name.
 */
package com.pelretia.cbmall.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that value, and previously serialized instances
 * then fail to load with InvalidClassException.
 */
public class ActProduct implements Serializable {
    /**
     * Every business field is a String, quantities and prices included, so any arithmetic or
     * comparison needs the caller to parse the text and handle null or non-numeric values.
     */
    private String ActivityId;
    private String ActivityProdId;
    /**
     * The F and T fields here and the Policy pair further down are independent strings; this class
     * never checks one against the other.
     */
    private String ActivitySingleQuantityF;
    private String ActivitySingleQuantityT;
    private String ActivityTotalQuantity;
    private String ActureQuantity;
    /**
     * Attribute1 to Attribute15 are fifteen independent slots, declared in text order so
     * Attribute10 follows Attribute1. The accessors below appear in yet another order, which has
     * no effect on behaviour.
     */
    private String Attribute1;
    private String Attribute10;
    private String Attribute11;
    private String Attribute12;
    private String Attribute13;
    private String Attribute14;
    private String Attribute15;
    private String Attribute2;
    private String Attribute3;
    private String Attribute4;
    private String Attribute5;
    private String Attribute6;
    private String Attribute7;
    private String Attribute8;
    private String Attribute9;
    private String AttributeCategory;
    private String ConditionContent;
    private String ConditionFlag;
    private String ConditionName;
    private String ConditionReason;
    /**
     * CreatedBy, CreationDate and the LastUpdate fields are plain strings; no date parsing,
     * validation or ordering happens in this class.
     */
    private String CreatedBy;
    private String CreationDate;
    private String CustomerId;
    private String EnabledFlag;
    private String EndDateActive;
    private String LastUpdateDate;
    private String LastUpdateLogin;
    private String LastUpdatedBy;
    private String PolicyHeaderId;
    private String PolicyLineId;
    private String PolicySingleQuantityF;
    private String PolicySingleQuantityT;
    private String PreferencePrice;
    /**
     * The three category levels are separate strings with nothing here linking one level to
     * another.
     */
    private String ProductBigCategory;
    private String ProductId;
    private String ProductMiddleCategory;
    private String ProductName;
    private String ProductSmallCategory;
    private String Remark;
    private String StartDateActive;
    private String UnitPrice;
    private String UomCode;
    /**
     * Starts at -1 for instances built by the constructor. Because the field is transient and a
     * Serializable class's initializers do not run during deserialization, a deserialized
     * ActProduct has selection 0, not -1. Code that tests for -1 therefore sees 0 after a round
     * trip.
     */
    private transient int selection = -1;
    /**
     * Transient as well, so it is null after deserialization whatever was set before writing.
     */
    private transient String quantity;

    public int getSelection() {
        return selection;
    }

    /**
     * No range check; any int, including values below -1, is stored as given.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Stored as text without parsing, so null, empty or non-numeric input is kept unchanged.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getActivitySingleQuantityT() {
        return ActivitySingleQuantityT;
    }

    /**
     * Each setter's parameter has the same name as its field, so the this. qualifier is what makes
     * the assignment reach the field. Without it the parameter would be assigned to itself and the
     * field left untouched.
     */
    public void setActivitySingleQuantityT(String ActivitySingleQuantityT) {
        this.ActivitySingleQuantityT = ActivitySingleQuantityT;
    }

    public String getPolicySingleQuantityF() {
        return PolicySingleQuantityF;
    }

    public void setPolicySingleQuantityF(String PolicySingleQuantityF) {
        this.PolicySingleQuantityF = PolicySingleQuantityF;
    }

    public String getAttribute1() {
        return Attribute1;
    }

    public void setAttribute1(String Attribute1) {
        this.Attribute1 = Attribute1;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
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

    public String getActivityTotalQuantity() {
        return ActivityTotalQuantity;
    }

    public void setActivityTotalQuantity(String ActivityTotalQuantity) {
        this.ActivityTotalQuantity = ActivityTotalQuantity;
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

    public String getAttribute8() {
        return Attribute8;
    }

    public void setAttribute8(String Attribute8) {
        this.Attribute8 = Attribute8;
    }

    public String getPolicySingleQuantityT() {
        return PolicySingleQuantityT;
    }

    public void setPolicySingleQuantityT(String PolicySingleQuantityT) {
        this.PolicySingleQuantityT = PolicySingleQuantityT;
    }

    public String getProductBigCategory() {
        return ProductBigCategory;
    }

    public void setProductBigCategory(String ProductBigCategory) {
        this.ProductBigCategory = ProductBigCategory;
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

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getPolicyLineId() {
        return PolicyLineId;
    }

    public void setPolicyLineId(String PolicyLineId) {
        this.PolicyLineId = PolicyLineId;
    }

    public String getActivitySingleQuantityF() {
        return ActivitySingleQuantityF;
    }

    public void setActivitySingleQuantityF(String ActivitySingleQuantityF) {
        this.ActivitySingleQuantityF = ActivitySingleQuantityF;
    }

    public String getActivityProdId() {
        return ActivityProdId;
    }

    public void setActivityProdId(String ActivityProdId) {
        this.ActivityProdId = ActivityProdId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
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

    public String getUnitPrice() {
        return UnitPrice;
    }

    /**
     * The price stays as the text it was given; no currency or decimal handling happens here.
     */
    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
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

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public void setAttribute12(String Attribute12) {
        this.Attribute12 = Attribute12;
    }

    public String getProductSmallCategory() {
        return ProductSmallCategory;
    }

    public void setProductSmallCategory(String ProductSmallCategory) {
        this.ProductSmallCategory = ProductSmallCategory;
    }

    /**
     * Unlike the transient quantity field, ActureQuantity is part of the serialized form and
     * survives a round trip.
     */
    public String getActureQuantity() {
        return ActureQuantity;
    }

    public void setActureQuantity(String ActureQuantity) {
        this.ActureQuantity = ActureQuantity;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    /**
     * EnabledFlag, like ConditionFlag, is free-form text; this class enforces no set of allowed
     * values.
     */
    public String getEnabledFlag() {
        return EnabledFlag;
    }

    public void setEnabledFlag(String EnabledFlag) {
        this.EnabledFlag = EnabledFlag;
    }

    public String getProductMiddleCategory() {
        return ProductMiddleCategory;
    }

    public void setProductMiddleCategory(String ProductMiddleCategory) {
        this.ProductMiddleCategory = ProductMiddleCategory;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getUomCode() {
        return UomCode;
    }

    public void setUomCode(String UomCode) {
        this.UomCode = UomCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * PreferencePrice sits beside UnitPrice as a separate string; nothing here derives one from
     * the other.
     */
    public String getPreferencePrice() {
        return PreferencePrice;
    }

    public void setPreferencePrice(String PreferencePrice) {
        this.PreferencePrice = PreferencePrice;
    }

    public String getConditionContent() {
        return ConditionContent;
    }

    public void setConditionContent(String ConditionContent) {
        this.ConditionContent = ConditionContent;
    }

    public String getConditionReason() {
        return ConditionReason;
    }

    public void setConditionReason(String ConditionReason) {
        this.ConditionReason = ConditionReason;
    }

    public String getConditionFlag() {
        return ConditionFlag;
    }

    public void setConditionFlag(String ConditionFlag) {
        this.ConditionFlag = ConditionFlag;
    }

    public String getConditionName() {
        return ConditionName;
    }

    public void setConditionName(String ConditionName) {
        this.ConditionName = ConditionName;
    }

    /**
     * Returns only the product name, so two different products with the same name print
     * identically. The result is null when ProductName was never set.
     */
    @Override
    public String toString() {
        return getProductName();
    }
}
