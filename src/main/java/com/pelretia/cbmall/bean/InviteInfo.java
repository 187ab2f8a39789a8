/*
 * Carries three strings and passes them through a Parcel in the fixed order CodeUser,
 * CodeProducer, InviteCode, with a getter and setter for each.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteInfo implements Parcelable {
    private String CodeUser;
    private String CodeProducer;
    private String InviteCode;

    /**
     * This is the only constructor, and it reads from a Parcel, so the class offers no way to
     * build an empty instance with new. Its three reads must keep the same order as writeToParcel,
     * or the values land in the wrong fields.
     */
    protected InviteInfo(Parcel in) {
        CodeUser = in.readString();
        CodeProducer = in.readString();
        InviteCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CodeUser);
        dest.writeString(CodeProducer);
        dest.writeString(InviteCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InviteInfo> CREATOR = new Creator<InviteInfo>() {
        @Override
        public InviteInfo createFromParcel(Parcel in) {
            return new InviteInfo(in);
        }

        @Override
        public InviteInfo[] newArray(int size) {
            return new InviteInfo[size];
        }
    };

    public String getCodeUser() {
        return CodeUser;
    }

    public void setCodeUser(String codeUser) {
        CodeUser = codeUser;
    }

    public String getCodeProducer() {
        return CodeProducer;
    }

    public void setCodeProducer(String codeProducer) {
        CodeProducer = codeProducer;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }
}
