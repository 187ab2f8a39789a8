/*
 * Carries one activity section's descriptive strings and flattens them into an Android Parcel so
 * the section can travel in an Intent extra. writeToParcel and the Parcel constructor handle the
 * same seven strings in the same order, and CREATOR lets the framework rebuild instances from that
 * stream.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc: 活动板块 (秒杀, 竞拍, 团购 ...), 通过Intent传递
 */
public class EcpActivitySection implements Parcelable {
    private String SectionHeaderId;
    private String ActivitySectionType; //板块类型: Constant.ACT_*
    private String ActivitySectionName; //板块名称
    private String SectionImagePath; //板块图片
    private String ActivityTypeName;
    private String SectionContentType;
    private String Remark;

    /**
     * Leaves all seven fields null until the setters fill them.
     */
    public EcpActivitySection() {
    }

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

    public String getActivitySectionName() {
        return ActivitySectionName;
    }

    public void setActivitySectionName(String activitySectionName) {
        ActivitySectionName = activitySectionName;
    }

    public String getSectionImagePath() {
        return SectionImagePath;
    }

    public void setSectionImagePath(String sectionImagePath) {
        SectionImagePath = sectionImagePath;
    }

    public String getActivityTypeName() {
        return ActivityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        ActivityTypeName = activityTypeName;
    }

    public String getSectionContentType() {
        return SectionContentType;
    }

    public void setSectionContentType(String sectionContentType) {
        SectionContentType = sectionContentType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Reads back in exactly the order writeToParcel writes; a field added to one side and not the
     * other shifts every later value.
     */
    protected EcpActivitySection(Parcel in) {
        SectionHeaderId = in.readString();
        ActivitySectionType = in.readString();
        ActivitySectionName = in.readString();
        SectionImagePath = in.readString();
        ActivityTypeName = in.readString();
        SectionContentType = in.readString();
        Remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so an unset field comes back as null rather than
        // failing.
        dest.writeString(SectionHeaderId);
        dest.writeString(ActivitySectionType);
        dest.writeString(ActivitySectionName);
        dest.writeString(SectionImagePath);
        dest.writeString(ActivityTypeName);
        dest.writeString(SectionContentType);
        dest.writeString(Remark);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * A static CREATOR field is what Parcelable lookup requires; newArray only sizes an array
     * whose entries are all null.
     */
    public static final Creator<EcpActivitySection> CREATOR = new Creator<EcpActivitySection>() {
        @Override
        public EcpActivitySection createFromParcel(Parcel in) {
            return new EcpActivitySection(in);
        }

        @Override
        public EcpActivitySection[] newArray(int size) {
            return new EcpActivitySection[size];
        }
    };
}
