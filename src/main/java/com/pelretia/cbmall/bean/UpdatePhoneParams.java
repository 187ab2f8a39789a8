/*
 * Request parameters for a phone-number change; both numbers are fixed at construction, with no
 * setters or getters.
 */
package com.pelretia.cbmall.bean;

/**
 * Desc: 修改手机号参数类 (updateUserInfo)
 */
public class UpdatePhoneParams extends RequestParams {
    private String mobileNumber; //请求参数：原手机号
    private String newMobileNumber; //请求参数：新手机号

    public UpdatePhoneParams(String mobileNumber, String newMobileNumber) {
        this.mobileNumber = mobileNumber;
        this.newMobileNumber = newMobileNumber;
    }
}
