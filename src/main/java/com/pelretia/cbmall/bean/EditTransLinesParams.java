/*
 * Carries the inputs for editing a delivery transport line as a mutable bean of plain string
 * properties, adding them to whatever RequestParams supplies. Callers fill it through the setters
 * and read it back through the getters. Each pair only stores or returns its own field, so the
 * object holds no logic, no cross-field checks and no conversions. Every value stays text,
 * including the tank quantities, pack quantity and amount, so null, empty or non-numeric input is
 * kept as given and must be handled by whoever reads it. Nothing is synchronized, so sharing one
 * instance across threads while setting fields needs outside coordination.
 */
package com.pelretia.cbmall.bean;

public class EditTransLinesParams extends RequestParams {
    /**
     * Identify the delivery, its transport line, the product and the organization; an id and a
     * number or name are kept for each, and nothing here keeps them consistent with one another.
     */
    private String deliveryHeaderId;
    private String deliveryNumber;
    private String deliveryTransLineId;
    private String deliveryTransLineNumber;
    private String productId;
    private String productName;
    private String organizationId;

    /**
     * Driver and vehicle details plus a free-text note, stored unformatted and unchecked.
     */
    private String idCardNumber;
    private String driverName;
    private String phoneNumber;
    private String plateNumber;
    private String description;

    /**
     * Held as a string like the quantities below; no unit or range is enforced here.
     */
    private String tankVolume;

    private String uomCode;
    private String uomName;
    /**
     * Four tank readings are kept as separate fields rather than a list, so adding a tank means a
     * new field plus its setter and getter.
     */
    private String firstTankQuantity;
    private String secondTankQuantity;
    private String thirdTankQuantity;
    private String lastTankQuantity;
    private String packQuantity;
    private String amount;
    /**
     * Kept as free text; this class defines no allowed values, so any string is accepted.
     */
    private String editType;
    private String varUserId;

    /**
     * Each setter overwrites its field with no copy or check, so passing null clears a previously
     * set value.
     */
    public void setDeliveryHeaderId(String deliveryHeaderId) {
        this.deliveryHeaderId = deliveryHeaderId;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        this.deliveryNumber = deliveryNumber;
    }

    public void setDeliveryTransLineId(String deliveryTransLineId) {
        this.deliveryTransLineId = deliveryTransLineId;
    }

    public void setDeliveryTransLineNumber(String deliveryTransLineNumber) {
        this.deliveryTransLineNumber = deliveryTransLineNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTankVolume(String tankVolume) {
        this.tankVolume = tankVolume;
    }

    public void setUomCode(String uomCode) {
        this.uomCode = uomCode;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public void setFirstTankQuantity(String firstTankQuantity) {
        this.firstTankQuantity = firstTankQuantity;
    }

    public void setSecondTankQuantity(String secondTankQuantity) {
        this.secondTankQuantity = secondTankQuantity;
    }

    public void setThirdTankQuantity(String thirdTankQuantity) {
        this.thirdTankQuantity = thirdTankQuantity;
    }

    public void setLastTankQuantity(String lastTankQuantity) {
        this.lastTankQuantity = lastTankQuantity;
    }

    public void setPackQuantity(String packQuantity) {
        this.packQuantity = packQuantity;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    /**
     * Each getter returns the stored value unchanged, which is null for any property never set.
     */
    public String getDeliveryHeaderId() {
        return deliveryHeaderId;
    }

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public String getDeliveryTransLineId() {
        return deliveryTransLineId;
    }

    public String getDeliveryTransLineNumber() {
        return deliveryTransLineNumber;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getTankVolume() {
        return tankVolume;
    }

    public String getUomCode() {
        return uomCode;
    }

    public String getUomName() {
        return uomName;
    }

    public String getFirstTankQuantity() {
        return firstTankQuantity;
    }

    public String getSecondTankQuantity() {
        return secondTankQuantity;
    }

    public String getThirdTankQuantity() {
        return thirdTankQuantity;
    }

    public String getLastTankQuantity() {
        return lastTankQuantity;
    }

    public String getPackQuantity() {
        return packQuantity;
    }

    public String getAmount() {
        return amount;
    }

    public String getEditType() {
        return editType;
    }

    public String getVarUserId() {
        return varUserId;
    }
}
