/*
 * Carries six string values for one DeliveryHeaderId through an Android Parcel; no method here
 * computes, parses or checks them. writeToParcel and the protected Parcel constructor must use the
 * same field order, and CREATOR connects the Parcel to that constructor.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EcpExDeliveryLinesSumVO implements Parcelable {

    private String SumDeliveryQuantity;
    private String SumTransportCost;
    private String SumUnitPrice;
    private String DeliveryHeaderId;
    private String SumApprovedQuantity;
    private String SumExecutionPrice;

    public String getSumDeliveryQuantity() {
        return SumDeliveryQuantity;
    }

    public void setSumDeliveryQuantity(String SumDeliveryQuantity) {
        this.SumDeliveryQuantity = SumDeliveryQuantity;
    }

    public String getSumTransportCost() {
        return SumTransportCost;
    }

    public void setSumTransportCost(String SumTransportCost) {
        this.SumTransportCost = SumTransportCost;
    }

    public String getSumUnitPrice() {
        return SumUnitPrice;
    }

    public void setSumUnitPrice(String SumUnitPrice) {
        this.SumUnitPrice = SumUnitPrice;
    }

    public String getDeliveryHeaderId() {
        return DeliveryHeaderId;
    }

    public void setDeliveryHeaderId(String DeliveryHeaderId) {
        this.DeliveryHeaderId = DeliveryHeaderId;
    }

    public String getSumApprovedQuantity() {
        return SumApprovedQuantity;
    }

    public void setSumApprovedQuantity(String SumApprovedQuantity) {
        this.SumApprovedQuantity = SumApprovedQuantity;
    }

    public String getSumExecutionPrice() {
        return SumExecutionPrice;
    }

    public void setSumExecutionPrice(String SumExecutionPrice) {
        this.SumExecutionPrice = SumExecutionPrice;
    }

    /**
     * Zero because only strings are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format; the Parcel constructor reads the same six fields in the
        // same sequence.
        dest.writeString(this.SumDeliveryQuantity);
        dest.writeString(this.SumTransportCost);
        dest.writeString(this.SumUnitPrice);
        dest.writeString(this.DeliveryHeaderId);
        dest.writeString(this.SumApprovedQuantity);
        dest.writeString(this.SumExecutionPrice);
    }

    /**
     * Leaves all six fields null until Gson or the setters fill them, and a null field parcels and
     * reads back as null.
     */
    public EcpExDeliveryLinesSumVO() {}

    /**
     * Reads the values by position: if SumDeliveryQuantity and SumTransportCost were read in
     * swapped order, values written as "10" and "3" would come back exchanged, with no error
     * raised.
     */
    protected EcpExDeliveryLinesSumVO(Parcel source) {
        this.SumDeliveryQuantity = source.readString();
        this.SumTransportCost = source.readString();
        this.SumUnitPrice = source.readString();
        this.DeliveryHeaderId = source.readString();
        this.SumApprovedQuantity = source.readString();
        this.SumExecutionPrice = source.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel, so it must
     * keep that name and stay public static.
     */
    public static final Parcelable.Creator<EcpExDeliveryLinesSumVO> CREATOR = new Parcelable.Creator<EcpExDeliveryLinesSumVO>() {
        @Override
        public EcpExDeliveryLinesSumVO createFromParcel(Parcel source) {
            return new EcpExDeliveryLinesSumVO(source);
        }

        @Override
        public EcpExDeliveryLinesSumVO[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new EcpExDeliveryLinesSumVO[size];
        }
    };
}
