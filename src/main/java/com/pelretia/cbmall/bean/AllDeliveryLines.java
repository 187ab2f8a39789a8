/*
 * Carries one delivery line between Android components as a Parcelable: string ids for the
 * delivery line, policy group header, policy line and product, a boolean flag, a group name and a
 * nested list of EcpPolicyGroup items. The Parcel constructor and writeToParcel are a pair that
 * must handle the same fields in the same order. The nested list is rebuilt through
 * EcpPolicyGroup's own CREATOR, so that class must stay Parcelable too. Getters and setters read
 * and replace the fields directly, with no checks.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AllDeliveryLines implements Parcelable {
    private String DeliveryLineId;
    private String PolicyGroupHeaderId;
    private String PolicyLineId;
    private boolean PolicyGroupFalg;
    private String ProductId;
    private String policyGroupName;
    private ArrayList<EcpPolicyGroup> ecpPolicyGroupList;

    public AllDeliveryLines() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping or adding a field on one side only
     * shifts every later value into the wrong field.
     */
    protected AllDeliveryLines(Parcel in) {
        DeliveryLineId = in.readString();
        PolicyGroupHeaderId = in.readString();
        PolicyLineId = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        PolicyGroupFalg = in.readByte() != 0;
        ProductId = in.readString();
        policyGroupName = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        ecpPolicyGroupList = in.createTypedArrayList(EcpPolicyGroup.CREATOR);
    }

    public static final Creator<AllDeliveryLines> CREATOR = new Creator<AllDeliveryLines>() {
        @Override
        public AllDeliveryLines createFromParcel(Parcel in) {
            return new AllDeliveryLines(in);
        }

        @Override
        public AllDeliveryLines[] newArray(int size) {
            return new AllDeliveryLines[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DeliveryLineId);
        dest.writeString(PolicyGroupHeaderId);
        dest.writeString(PolicyLineId);
        dest.writeByte((byte) (PolicyGroupFalg ? 1 : 0));
        dest.writeString(ProductId);
        dest.writeString(policyGroupName);
        dest.writeTypedList(ecpPolicyGroupList);
    }

    public String getPolicyGroupName() {
        return policyGroupName;
    }

    public void setPolicyGroupName(String policyGroupName) {
        this.policyGroupName = policyGroupName;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getDeliveryLineId() {
        return DeliveryLineId;
    }

    public void setDeliveryLineId(String deliveryLineId) {
        DeliveryLineId = deliveryLineId;
    }

    public String getPolicyGroupHeaderId() {
        return PolicyGroupHeaderId;
    }

    public void setPolicyGroupHeaderId(String policyGroupHeaderId) {
        PolicyGroupHeaderId = policyGroupHeaderId;
    }

    public String getPolicyLineId() {
        return PolicyLineId;
    }

    public void setPolicyLineId(String policyLineId) {
        PolicyLineId = policyLineId;
    }

    public boolean isPolicyGroupFalg() {
        return PolicyGroupFalg;
    }

    public void setPolicyGroupFalg(boolean policyGroupFalg) {
        PolicyGroupFalg = policyGroupFalg;
    }

    /**
     * Hands out the stored list itself, so edits made by the caller change this object.
     */
    public ArrayList<EcpPolicyGroup> getEcpPolicyGroupList() {
        return ecpPolicyGroupList;
    }

    public void setEcpPolicyGroupList(ArrayList<EcpPolicyGroup> ecpPolicyGroupList) {
        this.ecpPolicyGroupList = ecpPolicyGroupList;
    }
}
