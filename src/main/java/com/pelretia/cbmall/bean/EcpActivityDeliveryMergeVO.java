/*
 * Holds one delivery line, with product, customer, price, quantity, batch and status fields, all
 * as strings, and copies it into and out of an Android Parcel. Getters and setters each touch a
 * single field. The Parcel constructor and writeToParcel must walk the seventeen fields in the
 * same order, and CREATOR connects them for Android's unparceling.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EcpActivityDeliveryMergeVO implements Parcelable {
    private String Description;
    private String DeliveryDate;
    /**
     * Quantities and prices are strings, so no arithmetic or comparison happens here. For example,
     * a DeliveryQuantity of "10" and an ApprovedQuantity of "8" must be parsed by the caller
     * before they can be compared, and a non-numeric value is kept as it is.
     */
    private String DeliveryQuantity;
    private String CreationDate;
    private String UnitPrice;
    private String ProductId;
    private String CustomerId;
    private String ExecutionPrice;
    private String DeliveryNumber;
    private String CreatedBy;
    /**
     * DeliveryHeaderId and DeliveryLineId are separate strings; nothing here links a line to its
     * header beyond holding both values.
     */
    private String DeliveryHeaderId;
    private String ProductName;
    private String StatusMeaning;
    private String ApprovedQuantity;
    private String DeliveryLineId;
    private String UomName;
    private String BatchNumber;

    /**
     * Each accessor below returns or replaces the stored reference with no check, so null and
     * empty strings pass through unchanged.
     */
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getDeliveryQuantity() {
        return DeliveryQuantity;
    }

    public void setDeliveryQuantity(String deliveryQuantity) {
        DeliveryQuantity = deliveryQuantity;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getExecutionPrice() {
        return ExecutionPrice;
    }

    public void setExecutionPrice(String executionPrice) {
        ExecutionPrice = executionPrice;
    }

    public String getDeliveryNumber() {
        return DeliveryNumber;
    }

    public void setDeliveryNumber(String deliveryNumber) {
        DeliveryNumber = deliveryNumber;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getDeliveryHeaderId() {
        return DeliveryHeaderId;
    }

    public void setDeliveryHeaderId(String deliveryHeaderId) {
        DeliveryHeaderId = deliveryHeaderId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getStatusMeaning() {
        return StatusMeaning;
    }

    public void setStatusMeaning(String statusMeaning) {
        StatusMeaning = statusMeaning;
    }

    public String getApprovedQuantity() {
        return ApprovedQuantity;
    }

    public void setApprovedQuantity(String approvedQuantity) {
        ApprovedQuantity = approvedQuantity;
    }

    public String getDeliveryLineId() {
        return DeliveryLineId;
    }

    public void setDeliveryLineId(String deliveryLineId) {
        DeliveryLineId = deliveryLineId;
    }

    public String getUomName() {
        return UomName;
    }

    public void setUomName(String uomName) {
        UomName = uomName;
    }

    public String getBatchNumber() {
        return BatchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        BatchNumber = batchNumber;
    }

    /**
     * Reads in field declaration order, and writeToParcel uses the same order. A field added to
     * only one of the two methods would shift every later value into the next field.
     */
    protected EcpActivityDeliveryMergeVO(Parcel in) {
        Description = in.readString();
        DeliveryDate = in.readString();
        DeliveryQuantity = in.readString();
        CreationDate = in.readString();
        UnitPrice = in.readString();
        ProductId = in.readString();
        CustomerId = in.readString();
        ExecutionPrice = in.readString();
        DeliveryNumber = in.readString();
        CreatedBy = in.readString();
        DeliveryHeaderId = in.readString();
        ProductName = in.readString();
        StatusMeaning = in.readString();
        ApprovedQuantity = in.readString();
        DeliveryLineId = in.readString();
        UomName = in.readString();
        BatchNumber = in.readString();
    }

    /**
     * A null is written as a null and read back as null, so a missing price stays null rather than
     * becoming "0" or an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Description);
        dest.writeString(DeliveryDate);
        dest.writeString(DeliveryQuantity);
        dest.writeString(CreationDate);
        dest.writeString(UnitPrice);
        dest.writeString(ProductId);
        dest.writeString(CustomerId);
        dest.writeString(ExecutionPrice);
        dest.writeString(DeliveryNumber);
        dest.writeString(CreatedBy);
        dest.writeString(DeliveryHeaderId);
        dest.writeString(ProductName);
        dest.writeString(StatusMeaning);
        dest.writeString(ApprovedQuantity);
        dest.writeString(DeliveryLineId);
        dest.writeString(UomName);
        dest.writeString(BatchNumber);
    }

    /**
     * Zero because only strings are parceled and no file descriptors are included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances through the protected constructor; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<EcpActivityDeliveryMergeVO> CREATOR = new Creator<EcpActivityDeliveryMergeVO>() {
        @Override
        public EcpActivityDeliveryMergeVO createFromParcel(Parcel in) {
            return new EcpActivityDeliveryMergeVO(in);
        }

        @Override
        public EcpActivityDeliveryMergeVO[] newArray(int size) {
            return new EcpActivityDeliveryMergeVO[size];
        }
    };
}
