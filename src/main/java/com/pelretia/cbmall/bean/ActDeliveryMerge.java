/*
 * Carries a list of EcpActivityDeliveryMergeVO entries plus four strings so the object can be
 * passed wherever Android accepts a Parcelable. A Parcel stores values by position only, with no
 * field names. writeToParcel and the Parcel constructor must therefore both handle the list first,
 * then CustomerId, ActivityType, BatchName and BatchNumber, in that exact order. CREATOR is what
 * the platform calls to rebuild one instance or allocate an array.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActDeliveryMerge implements Parcelable {

    private List<EcpActivityDeliveryMergeVO> ecpActivityDeliveryMergeVOList;

    private String CustomerId;
    private String ActivityType;
    private String BatchName;
    private String BatchNumber;

    /**
     * The only constructor reads from a Parcel, so there is no way to build an empty instance. A
     * null list written by writeTypedList comes back as null here, not as an empty list.
     */
    protected ActDeliveryMerge(Parcel in) {
        ecpActivityDeliveryMergeVOList = in.createTypedArrayList(EcpActivityDeliveryMergeVO.CREATOR);
        CustomerId = in.readString();
        ActivityType = in.readString();
        BatchName = in.readString();
        BatchNumber = in.readString();
    }

    public static final Creator<ActDeliveryMerge> CREATOR = new Creator<ActDeliveryMerge>() {
        @Override
        public ActDeliveryMerge createFromParcel(Parcel in) {
            return new ActDeliveryMerge(in);
        }

        @Override
        public ActDeliveryMerge[] newArray(int size) {
            return new ActDeliveryMerge[size];
        }
    };

    /**
     * Named for a single VO but returns the whole list field.
     */
    public List<EcpActivityDeliveryMergeVO> getEcpActivityDeliveryMergeVO() {
        return ecpActivityDeliveryMergeVOList;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through that list show
     * through here.
     */
    public void setEcpActivityDeliveryMergeVO(List<EcpActivityDeliveryMergeVO> ecpActivityDeliveryMergeVO) {
        this.ecpActivityDeliveryMergeVOList = ecpActivityDeliveryMergeVO;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        this.CustomerId = customerId;
    }

    public String getActivityType() {
        return ActivityType;
    }

    public void setActivityType(String activityType) {
        this.ActivityType = activityType;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        this.BatchName = batchName;
    }

    public String getBatchNumber() {
        return BatchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.BatchNumber = batchNumber;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ecpActivityDeliveryMergeVOList);
        dest.writeString(CustomerId);
        dest.writeString(ActivityType);
        dest.writeString(BatchName);
        dest.writeString(BatchNumber);
    }
}
