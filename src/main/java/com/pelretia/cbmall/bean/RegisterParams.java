/*
 * Request parameters for registration and password reset: setters fill the fields, encrypt
 * replaces the password with its SHA1 form, and modifyPwd moves that value into the new-password
 * field.
 */
package com.pelretia.cbmall.bean;

import android.text.TextUtils;

import com.pelretia.cbmall.utils.EncryptUtil;

/**
 * Desc: 注册参数类 (createEcpUser), 也用于找回密码 (updateUserInfo, 见modifyPwd)
 */
public class RegisterParams extends RequestParams {
    private String userName; //请求参数：用户名
    private String mobileNumber; //请求参数：手机号
    private String encrytedPassword; //请求参数：密码 (encrypt之后为SHA1)
    private String newEncrytedPassword; //请求参数：新密码 (modifyPwd之后)

    public RegisterParams() {
        super();
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEncrytedPassword(String encrytedPassword) {
        this.encrytedPassword = encrytedPassword;
    }

    /**
     * 对密码进行加密
     */
    public void encrypt() {
        // Null or empty passwords are left as they are.
        if (!TextUtils.isEmpty(encrytedPassword)) {
            try {
                encrytedPassword = EncryptUtil.SHA1(encrytedPassword);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 修改密码: 密码作为新密码提交
     */
    public void modifyPwd() {
        // Call encrypt first: afterwards the old field is null, so a later encrypt skips it and
        // the new password stays as given.
        newEncrytedPassword = encrytedPassword;
        encrytedPassword = null;
    }
}
