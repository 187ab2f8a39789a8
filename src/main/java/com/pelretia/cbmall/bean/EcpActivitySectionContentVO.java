/*
 * Holds one section's header id, type names, remark, content type and image path as strings, and
 * copies them into and out of an Android Parcel. The constructor reads the six fields in the order
 * that writeToParcel writes them.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EcpActivitySectionContentVO implements Parcelable {
    private String SectionHeaderId;
    private String ActivitySectionType;
    private String ActivityTypeName;
    private String Remark;
    private String SectionContentType;
    /**
     * The image path is stored as received; nothing here resolves, loads or checks it.
     */
    private String SectionImagePath;

    public String getSectionHeaderId() {
        return SectionHeaderId;
    }

    public void setSectionHeaderId(String sectionHeaderId) {
        SectionHeaderId = sectionHeaderId;
    }

    public String getActivitySectionType() {
        return ActivitySectionType;
    }

    public void setActivitySectionType(String activitySectionType) {
        ActivitySectionType = activitySectionType;
    }

    public String getActivityTypeName() {
        return ActivityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        ActivityTypeName = activityTypeName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSectionContentType() {
        return SectionContentType;
    }

    public void setSectionContentType(String sectionContentType) {
        SectionContentType = sectionContentType;
    }

    public String getSectionImagePath() {
        return SectionImagePath;
    }

    public void setSectionImagePath(String sectionImagePath) {
        SectionImagePath = sectionImagePath;
    }

    /**
     * Follows the declaration order, which writeToParcel repeats. Reordering either method alone
     * would mismatch the fields involved, e.g. swapping Remark and SectionContentType in one
     * method would exchange their values.
     */
    protected EcpActivitySectionContentVO(Parcel in) {
        SectionHeaderId = in.readString();
        ActivitySectionType = in.readString();
        ActivityTypeName = in.readString();
        Remark = in.readString();
        SectionContentType = in.readString();
        SectionImagePath = in.readString();
    }

    /**
     * Null fields round-trip as null, since readString returns null for a null written by
     * writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SectionHeaderId);
        dest.writeString(ActivitySectionType);
        dest.writeString(ActivityTypeName);
        dest.writeString(Remark);
        dest.writeString(SectionContentType);
        dest.writeString(SectionImagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected constructor; newArray yields an array of nulls of
     * the requested size.
     */
    public static final Creator<EcpActivitySectionContentVO> CREATOR = new Creator<EcpActivitySectionContentVO>() {
        @Override
        public EcpActivitySectionContentVO createFromParcel(Parcel in) {
            return new EcpActivitySectionContentVO(in);
        }

        @Override
        public EcpActivitySectionContentVO[] newArray(int size) {
            return new EcpActivitySectionContentVO[size];
        }
    };
}
