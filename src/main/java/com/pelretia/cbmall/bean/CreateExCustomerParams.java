/*
 * Holds the request parameters for a parent company creating a customer record. The constructor
 * fills the company, address, contact and contract fields from its arguments, and sets the
 * picture, user ID and state to fixed strings. Each field also has a getter and setter, so any
 * value, including the fixed ones, can be replaced after construction.
 */
package com.pelretia.cbmall.bean;

/**
 * Function:
 *    父公司建立客户信息的访问接口参数封装
 */
public class CreateExCustomerParams extends RequestParams {
    /**合同期限*/
    private String runDeadline;
    /**成立日期*/
    private String establishDate;
    /**注册地址*/
    private String regAddress;
    /**县*/
    private String county;
    /**市*/
    private String city;
    /**省*/
    private String province;
    /**联系人员*/
    private String contactPeople;
    /**法人代表*/
    private String legalRepresentative;
    /**公司注册号*/
    private String commerceRegNo;
    /**公司名称*/
    private String customerName;
    /**注册机关*/
    private String regAuthority;
    /**账单地址*/
    private String billTo;
    /**发货地址*/
    private String shipTo;
    /**合同号*/
    private String contractNumber;
    /**营业执照*/
    private String liencePicture;
    /**用户ID*/
    private String varUserId;
    /** 状态*/
    private String state;

    /**
     * The argument order is not the field order: contractNumber comes first, then runDeadline and
     * establishDate, then the address, people and name fields, and billTo and shipTo last. All
     * fourteen are Strings, so swapping two arguments compiles and silently stores the values in
     * the wrong fields.
     */
    public CreateExCustomerParams(String contractNumber, String runDeadline, String establishDate
            , String regAddress, String county, String city, String province
            , String contactPeople, String legalRepresentative, String commerceRegNo
            , String customerName, String regAuthority
            , String billTo, String shipTo){
        // Each argument is stored as passed, with no null or format check, so an empty or null
        // value goes into the request unchanged.
        this.contractNumber = contractNumber;
        this.runDeadline = runDeadline;
        this.establishDate = establishDate;
        this.regAddress = regAddress;
        this.county = county;
        this.city = city;
        this.province = province;
        this.contactPeople = contactPeople;
        this.legalRepresentative = legalRepresentative;
        this.commerceRegNo = commerceRegNo;
        this.customerName = customerName;
        this.regAuthority = regAuthority;
        this.billTo = billTo;
        this.shipTo = shipTo;
        // The picture, user ID and state are not constructor arguments. They always start as "1",
        // "Y" and "1", and only their setters change them.
        this.liencePicture = "1";
        this.varUserId = "Y";
        this.state="1";
    }

    /**
     * The setter pairs below are declared in an order unrelated to the constructor's argument
     * list.
     */
    public String getRegAuthority() {
        return regAuthority;
    }

    public void setRegAuthority(String regAuthority) {
        this.regAuthority = regAuthority;
    }

    public String getBillTo() {
        return billTo;
    }

    public void setBillTo(String billTo) {
        this.billTo = billTo;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCommerceRegNo() {
        return commerceRegNo;
    }

    public void setCommerceRegNo(String commerceRegNo) {
        this.commerceRegNo = commerceRegNo;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public String getContactPeople() {
        return contactPeople;
    }

    public void setContactPeople(String contactPeople) {
        this.contactPeople = contactPeople;
    }

    public String getState() {
        return state;
    }

    /**
     * State starts as "1" from the constructor. Calling this setter replaces that value for the
     * request.
     */
    public void setState(String state) {
        this.state = state;
    }
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    /**
     * The run deadline and establish date are strings, so no date parsing or range check happens
     * here.
     */
    public String getRunDeadline() {
        return runDeadline;
    }

    public void setRunDeadline(String runDeadline) {
        this.runDeadline = runDeadline;
    }

    /**
     * The contract number is the constructor's first argument, ahead of runDeadline.
     */
    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getLiencePicture() {
        return liencePicture;
    }

    /**
     * Overrides the fixed "1" set at construction.
     */
    public void setLiencePicture(String liencePicture) {
        this.liencePicture = liencePicture;
    }

    public String getVarUserId() {
        return varUserId;
    }

    /**
     * Overrides the "Y" default set at construction.
     */
    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }
}
