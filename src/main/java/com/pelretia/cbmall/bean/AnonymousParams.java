/*
 * Request parameters built on RequestParams that add a customer id defaulting to "Y", a user id
 * and a big category code.
 */
package com.pelretia.cbmall.bean;

public class AnonymousParams extends RequestParams {
    private String varCustomerId = "Y";
    private String varUserId;
    private String varBigCategoryCode;

    public AnonymousParams() {
        super();
    }

    public AnonymousParams(String varUserId) {
        this();
        this.varUserId = varUserId;
    }

    /**
     * Field initialisers still run first, then both values are replaced. varUserId stays null, and
     * a null varCustomerId argument removes the "Y" default.
     */
    public AnonymousParams(String varCustomerId, String varBigCategoryCode) {
        this.varCustomerId = varCustomerId;
        this.varBigCategoryCode = varBigCategoryCode;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getVarCustomerId() {
        return varCustomerId;
    }

    public String getVarUserId() {
        return varUserId;
    }

    public String getVarBigCategoryCode() {
        return varBigCategoryCode;
    }

    public void setVarBigCategoryCode(String varBigCategoryCode) {
        this.varBigCategoryCode = varBigCategoryCode;
    }
}
