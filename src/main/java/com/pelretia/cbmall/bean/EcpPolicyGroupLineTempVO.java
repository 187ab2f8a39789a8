/*
 * Holds one line of a policy group, with its own id, its group's id, a policy header id and name,
 * a policy type and a list of policy line records, and moves them through an Android Parcel.
 * writeToParcel writes the list, then three longs in the order group header, group line, policy
 * header, then the name and the type; the Parcel constructor reads them in the same order. Because
 * all three ids are longs, swapping two on one side would raise no error but would put each value
 * in the wrong field.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EcpPolicyGroupLineTempVO implements Parcelable {
    private List<EcpPolicyLineTempVO> EcpPolicyLineTempVO;
    /**
     * Repeats the parent group's id; nothing here checks that it matches the EcpPolicyGroup that
     * holds this line.
     */
    private long PolicyGroupHeaderId;
    private long PolicyGroupLineId;
    private long PolicyHeaderId;
    private String PolicyHeaderName;
    private String PolicyType;

    protected EcpPolicyGroupLineTempVO(Parcel in) {
        // Nested line records are rebuilt through their own CREATOR, so each must read its fields
        // in the order it writes them for the longs and strings after the list to line up.
        EcpPolicyLineTempVO = in.createTypedArrayList(com.pelretia.cbmall.bean.EcpPolicyLineTempVO.CREATOR);
        PolicyGroupHeaderId = in.readLong();
        PolicyGroupLineId = in.readLong();
        PolicyHeaderId = in.readLong();
        PolicyHeaderName = in.readString();
        PolicyType = in.readString();
    }

    public static final Creator<EcpPolicyGroupLineTempVO> CREATOR = new Creator<EcpPolicyGroupLineTempVO>() {
        @Override
        public EcpPolicyGroupLineTempVO createFromParcel(Parcel in) {
            return new EcpPolicyGroupLineTempVO(in);
        }

        @Override
        public EcpPolicyGroupLineTempVO[] newArray(int size) {
            return new EcpPolicyGroupLineTempVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the first write, matching the list read at the start of the Parcel
        // constructor.
        dest.writeTypedList(EcpPolicyLineTempVO);
        dest.writeLong(PolicyGroupHeaderId);
        dest.writeLong(PolicyGroupLineId);
        dest.writeLong(PolicyHeaderId);
        dest.writeString(PolicyHeaderName);
        dest.writeString(PolicyType);
    }

    public List<com.pelretia.cbmall.bean.EcpPolicyLineTempVO> getEcpPolicyLineTempVO() {
        return EcpPolicyLineTempVO;
    }

    public void setEcpPolicyLineTempVO(List<com.pelretia.cbmall.bean.EcpPolicyLineTempVO> ecpPolicyLineTempVO) {
        EcpPolicyLineTempVO = ecpPolicyLineTempVO;
    }

    public long getPolicyGroupHeaderId() {
        return PolicyGroupHeaderId;
    }

    public void setPolicyGroupHeaderId(long policyGroupHeaderId) {
        PolicyGroupHeaderId = policyGroupHeaderId;
    }

    public long getPolicyGroupLineId() {
        return PolicyGroupLineId;
    }

    public void setPolicyGroupLineId(long policyGroupLineId) {
        PolicyGroupLineId = policyGroupLineId;
    }

    public long getPolicyHeaderId() {
        return PolicyHeaderId;
    }

    public void setPolicyHeaderId(long policyHeaderId) {
        PolicyHeaderId = policyHeaderId;
    }

    public String getPolicyHeaderName() {
        return PolicyHeaderName;
    }

    public void setPolicyHeaderName(String policyHeaderName) {
        PolicyHeaderName = policyHeaderName;
    }

    public String getPolicyType() {
        return PolicyType;
    }

    public void setPolicyType(String policyType) {
        PolicyType = policyType;
    }
}
