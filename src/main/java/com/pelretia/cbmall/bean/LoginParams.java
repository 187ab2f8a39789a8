/*
 * Holds a user name and a password string on top of RequestParams. encrypt rewrites the password
 * field in place with the result of EncryptUtil.SHA1.
 */
package com.pelretia.cbmall.bean;

import android.text.TextUtils;

import com.pelretia.cbmall.utils.EncryptUtil;

public class LoginParams extends RequestParams {
    private String varQueryUserName;
    private String varQueryEncrytedPassword;

    public LoginParams() {
        super();
    }

    public LoginParams(String varQueryUserName, String varQueryEncrytedPassword) {
        this.varQueryUserName = varQueryUserName;
        this.varQueryEncrytedPassword = varQueryEncrytedPassword;
    }

    public String getVarQueryUserName() {
        return varQueryUserName;
    }

    public void setVarQueryUserName(String varQueryUserName) {
        this.varQueryUserName = varQueryUserName;
    }

    public String getVarQueryEncrytedPassword() {
        return varQueryEncrytedPassword;
    }

    public void setVarQueryEncrytedPassword(String varQueryEncrytedPassword) {
        this.varQueryEncrytedPassword = varQueryEncrytedPassword;
    }

    /**
     * 对密码进行加密
     */
    public void encrypt() {
        // A null or empty password is left unchanged. Each call hashes whatever the field holds
        // now, so a second call hashes the earlier result. If SHA1 throws, the field keeps its
        // previous value and the error is only printed.
        if (!TextUtils.isEmpty(varQueryEncrytedPassword)) {
            try {
                varQueryEncrytedPassword = EncryptUtil.SHA1(varQueryEncrytedPassword);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
