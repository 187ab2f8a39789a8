/*
 * Holds the fields of a points-exchange order (receiver address and contacts, exchange count,
 * item, sku and property values) and moves them between Android components as a Parcelable. Field
 * values are copied one by one into a Parcel by writeToParcel and read back in the same order by
 * the protected Parcel constructor, which CREATOR calls. Only the fields declared here go into the
 * Parcel, so any state held by RequestParams does not survive parcelling.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WritePointExOrderParams extends RequestParams implements Parcelable {
    /**
     * Every order field is plain text with no default and no checks, so any value not set stays
     * null and is parcelled as null.
     */
    private String varReceiverName,varReceiverState,varReceiverCity,
            varReceiverDistrict,varReceiverAddress,varReceiverZip,varReceiverMobile,
            varReceiverPhone,varExchCount,varItemId,varSkuId,varBn,varInvaildPoint;
    /**
     * varUserId : Y
     * varCustomerId : Y
     */
    private String varUserId = "Y";
    /**
     * Together with varUserId, this keeps "Y" from construction with the no-argument constructor
     * unless a setter replaces it.
     */
    private String varCustomerId = "Y";
    /**
     * Sent as a typed list and rebuilt with RelCatPropsValues.CREATOR, so each element must be
     * Parcelable. A null list is written as null and comes back null, not empty.
     */
    private List<RelCatPropsValues> allProps;

    public List<RelCatPropsValues> getAllProps() {
        return allProps;
    }

    public void setAllProps(List<RelCatPropsValues> allProps) {
        this.allProps = allProps;
    }

    public String getVarReceiverName() {
        return varReceiverName;
    }

    public void setVarReceiverName(String varReceiverName) {
        this.varReceiverName = varReceiverName;
    }

    public String getVarReceiverState() {
        return varReceiverState;
    }

    public void setVarReceiverState(String varReceiverState) {
        this.varReceiverState = varReceiverState;
    }

    public String getVarReceiverCity() {
        return varReceiverCity;
    }

    public void setVarReceiverCity(String varReceiverCity) {
        this.varReceiverCity = varReceiverCity;
    }

    public String getVarReceiverDistrict() {
        return varReceiverDistrict;
    }

    public void setVarReceiverDistrict(String varReceiverDistrict) {
        this.varReceiverDistrict = varReceiverDistrict;
    }

    public String getVarReceiverAddress() {
        return varReceiverAddress;
    }

    public void setVarReceiverAddress(String varReceiverAddress) {
        this.varReceiverAddress = varReceiverAddress;
    }

    public String getVarReceiverZip() {
        return varReceiverZip;
    }

    public void setVarReceiverZip(String varReceiverZip) {
        this.varReceiverZip = varReceiverZip;
    }

    public String getVarReceiverMobile() {
        return varReceiverMobile;
    }

    public void setVarReceiverMobile(String varReceiverMobile) {
        this.varReceiverMobile = varReceiverMobile;
    }

    public String getVarReceiverPhone() {
        return varReceiverPhone;
    }

    public void setVarReceiverPhone(String varReceiverPhone) {
        this.varReceiverPhone = varReceiverPhone;
    }

    public String getVarExchCount() {
        return varExchCount;
    }

    public void setVarExchCount(String varExchCount) {
        this.varExchCount = varExchCount;
    }

    public String getVarItemId() {
        return varItemId;
    }

    public void setVarItemId(String varItemId) {
        this.varItemId = varItemId;
    }

    public String getVarSkuId() {
        return varSkuId;
    }

    public void setVarSkuId(String varSkuId) {
        this.varSkuId = varSkuId;
    }

    public String getVarBn() {
        return varBn;
    }

    public void setVarBn(String varBn) {
        this.varBn = varBn;
    }

    public String getVarUserId() {
        return varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getVarCustomerId() {
        return varCustomerId;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

    public String getVarInvaildPoint() {
        return varInvaildPoint;
    }

    public void setVarInvaildPoint(String varInvaildPoint) {
        this.varInvaildPoint = varInvaildPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.varReceiverName);
        dest.writeString(this.varReceiverState);
        dest.writeString(this.varReceiverCity);
        dest.writeString(this.varReceiverDistrict);
        dest.writeString(this.varReceiverAddress);
        dest.writeString(this.varReceiverZip);
        dest.writeString(this.varReceiverMobile);
        dest.writeString(this.varReceiverPhone);
        dest.writeString(this.varExchCount);
        dest.writeString(this.varItemId);
        dest.writeString(this.varSkuId);
        dest.writeString(this.varBn);
        // The current values are written, not the "Y" defaults, so a copy read from the Parcel
        // carries any value set earlier, including null.
        dest.writeString(this.varUserId);
        dest.writeString(this.varCustomerId);
        dest.writeString(this.varInvaildPoint);
        // The list goes last, matching the last read, createTypedArrayList.
        dest.writeTypedList(this.allProps);
    }

    /**
     * Leaves all fields null except varUserId and varCustomerId, which stay "Y".
     */
    public WritePointExOrderParams() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. The readString results replace the "Y"
     * defaults set at field declaration.
     */
    protected WritePointExOrderParams(Parcel in) {
        this.varReceiverName = in.readString();
        this.varReceiverState = in.readString();
        this.varReceiverCity = in.readString();
        this.varReceiverDistrict = in.readString();
        this.varReceiverAddress = in.readString();
        this.varReceiverZip = in.readString();
        this.varReceiverMobile = in.readString();
        this.varReceiverPhone = in.readString();
        this.varExchCount = in.readString();
        this.varItemId = in.readString();
        this.varSkuId = in.readString();
        this.varBn = in.readString();
        this.varUserId = in.readString();
        this.varCustomerId = in.readString();
        this.varInvaildPoint = in.readString();
        this.allProps = in.createTypedArrayList(RelCatPropsValues.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild the object. Without it the class
     * cannot be read back from a Parcel.
     */
    public static final Parcelable.Creator<WritePointExOrderParams> CREATOR = new Parcelable.Creator<WritePointExOrderParams>() {
        @Override
        public WritePointExOrderParams createFromParcel(Parcel source) {
            return new WritePointExOrderParams(source);
        }

        @Override
        public WritePointExOrderParams[] newArray(int size) {
            // Returns an array of nulls of the requested size. The Parcel code fills it in.
            return new WritePointExOrderParams[size];
        }
    };
}
