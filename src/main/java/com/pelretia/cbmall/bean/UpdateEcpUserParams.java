/*
 * Holds four new user values, newUserFullName, newPhoneNumber, newQqNumber and newEmailAddress,
 * for an update request, on top of what RequestParams defines. The constructor takes the four
 * values and fixes varUserId to "Y". Every field can still be changed through its setter
 * afterward.
 */
package com.pelretia.cbmall.bean;

/**
 * Desc: 更新用户参数类
 */
public class UpdateEcpUserParams extends RequestParams {
    private String varUserId;
    private String newUserFullName; //请求参数：姓名
    private String newPhoneNumber; //请求参数：电话号码
    private String newQqNumber; //请求参数：QQ号
    private String newEmailAddress; //请求参数：邮箱

    /**
     * Stores the arguments as given, with no null or format check.
     */
    public UpdateEcpUserParams(String newUserFullName, String newPhoneNumber, String newQqNumber, String newEmailAddress) {
        this.newUserFullName = newUserFullName;
        this.newPhoneNumber = newPhoneNumber;
        this.newQqNumber = newQqNumber;
        this.newEmailAddress = newEmailAddress;
        // Set to the literal "Y" whatever the arguments are, and setVarUserId can replace it
        // later.
        this.varUserId = "Y";
    }

    public String getVarUserId() {
        return varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getNewUserFullName() {
        return newUserFullName;
    }

    public void setNewUserFullName(String newUserFullName) {
        this.newUserFullName = newUserFullName;
    }

    public String getNewPhoneNumber() {
        return newPhoneNumber;
    }

    public void setNewPhoneNumber(String newPhoneNumber) {
        this.newPhoneNumber = newPhoneNumber;
    }

    public String getNewQqNumber() {
        return newQqNumber;
    }

    public void setNewQqNumber(String newQqNumber) {
        this.newQqNumber = newQqNumber;
    }

    public String getNewEmailAddress() {
        return newEmailAddress;
    }

    public void setNewEmailAddress(String newEmailAddress) {
        this.newEmailAddress = newEmailAddress;
    }
}
