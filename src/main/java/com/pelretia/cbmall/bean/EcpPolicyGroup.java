/*
 * Carries one policy group (an id, a name and a list of line records) between Android components
 * as a Parcelable. writeToParcel writes the list, then the id, then the name, and the Parcel
 * constructor, called through CREATOR, reads them back in that same order; changing the order on
 * one side only would misread every later value.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EcpPolicyGroup implements Parcelable {
    private List<EcpPolicyGroupLineTempVO> EcpPolicyGroupLineTempVO;
    private long PolicyGroupHeaderId;
    private String PolicyGroupName;

    /**
     * The only constructor takes a Parcel, so instances are built from parcelled data rather than
     * from separate values.
     */
    protected EcpPolicyGroup(Parcel in) {
        // The line type's CREATOR rebuilds each element; a null list written by writeTypedList
        // comes back as null, not as an empty list.
        EcpPolicyGroupLineTempVO = in.createTypedArrayList(com.pelretia.cbmall.bean.EcpPolicyGroupLineTempVO.CREATOR);
        PolicyGroupHeaderId = in.readLong();
        PolicyGroupName = in.readString();
    }

    public static final Creator<EcpPolicyGroup> CREATOR = new Creator<EcpPolicyGroup>() {
        @Override
        public EcpPolicyGroup createFromParcel(Parcel in) {
            return new EcpPolicyGroup(in);
        }

        @Override
        public EcpPolicyGroup[] newArray(int size) {
            return new EcpPolicyGroup[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(EcpPolicyGroupLineTempVO);
        dest.writeLong(PolicyGroupHeaderId);
        dest.writeString(PolicyGroupName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public List<com.pelretia.cbmall.bean.EcpPolicyGroupLineTempVO> getEcpPolicyGroupLineTempVO() {
        return EcpPolicyGroupLineTempVO;
    }

    public void setEcpPolicyGroupLineTempVO(List<com.pelretia.cbmall.bean.EcpPolicyGroupLineTempVO> ecpPolicyGroupLineTempVO) {
        EcpPolicyGroupLineTempVO = ecpPolicyGroupLineTempVO;
    }

    public long getPolicyGroupHeaderId() {
        return PolicyGroupHeaderId;
    }

    public void setPolicyGroupHeaderId(long policyGroupHeaderId) {
        PolicyGroupHeaderId = policyGroupHeaderId;
    }

    public String getPolicyGroupName() {
        return PolicyGroupName;
    }

    public void setPolicyGroupName(String policyGroupName) {
        PolicyGroupName = policyGroupName;
    }
}
