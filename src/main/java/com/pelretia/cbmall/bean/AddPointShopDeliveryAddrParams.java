/*
 * Collects eleven var-prefixed strings that describe a delivery address and its owner, as a
 * RequestParams subtype with only getters and setters. No constructor is declared, so the implicit
 * no-arg one leaves every field null and callers must fill in the values through the setters.
 */
package com.pelretia.cbmall.bean;

public class AddPointShopDeliveryAddrParams extends RequestParams {

    /**
     * varName through varDefAddr mirror by name the Name, State, City, Area, Addr, Zip, Tel,
     * Mobile and DefAddr fields of Address, and varCustomerId mirrors CustomerId. An Address's
     * values can therefore be copied one setter at a time.
     */
    private String varCustomerId;
    private String varName;
    private String varState;
    private String varCity;
    private String varArea;
    private String varAddr;
    private String varZip;
    private String varTel;
    private String varMobile;
    private String varDefAddr;
    /**
     * varUserId has no counterpart among the Address fields and has to be supplied separately.
     */
    private String varUserId;

    public String getVarCustomerId() {
        return varCustomerId;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

    public String getVarName() {
        return varName;
    }

    public void setVarName(String varName) {
        this.varName = varName;
    }

    public String getVarState() {
        return varState;
    }

    public void setVarState(String varState) {
        this.varState = varState;
    }

    public String getVarCity() {
        return varCity;
    }

    public void setVarCity(String varCity) {
        this.varCity = varCity;
    }

    public String getVarArea() {
        return varArea;
    }

    public void setVarArea(String varArea) {
        this.varArea = varArea;
    }

    public String getVarAddr() {
        return varAddr;
    }

    public void setVarAddr(String varAddr) {
        this.varAddr = varAddr;
    }

    public String getVarZip() {
        return varZip;
    }

    public void setVarZip(String varZip) {
        this.varZip = varZip;
    }

    public String getVarTel() {
        return varTel;
    }

    public void setVarTel(String varTel) {
        this.varTel = varTel;
    }

    public String getVarMobile() {
        return varMobile;
    }

    public void setVarMobile(String varMobile) {
        this.varMobile = varMobile;
    }

    public String getVarDefAddr() {
        return varDefAddr;
    }

    public void setVarDefAddr(String varDefAddr) {
        this.varDefAddr = varDefAddr;
    }

    public String getVarUserId() {
        return varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }
}
