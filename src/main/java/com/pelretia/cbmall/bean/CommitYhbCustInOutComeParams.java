/*
 * Holds the request parameters for a parent-company confirmation of a customer signing. The caller
 * supplies only the outcome string, and the customer and user IDs start at "Y" until their setters
 * replace them.
 */
package com.pelretia.cbmall.bean;

/**
 * 母公司确认客户签约父类接口
 */
public class CommitYhbCustInOutComeParams extends RequestParams {
    /** 客户Id*/
    private String varCustomerId;
    /** 用户id */
    private String varUserId;
    /**
     * Taken from the constructor as passed, with no check of its value, so null or any string is
     * kept.
     */
    private String varCusOutcome;

    public CommitYhbCustInOutComeParams(String varCusOutcome){
        this.varCusOutcome = varCusOutcome;
        // Both IDs start as "Y" rather than null, so a request built without the setters still
        // carries a value for each.
        this.varCustomerId = "Y";
        this.varUserId = "Y";
    }
    public String getVarCustomerId() {
        return varCustomerId;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

    public String getVarUserId() {
        return varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getVarCusOutcome() {
        return varCusOutcome;
    }

    public void setVarCusOutcome(String varCusOutcome) {
        this.varCusOutcome = varCusOutcome;
    }
}
