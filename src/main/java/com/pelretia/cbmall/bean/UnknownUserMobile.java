/*
 * Holds a single mobile number string returned for a user, with a getter and a setter.
 */
package com.pelretia.cbmall.bean;

/**
 * Desc: 找回密码时按用户名查到的手机号
 */
public class UnknownUserMobile {
    private String MobileNumber;

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }
}
