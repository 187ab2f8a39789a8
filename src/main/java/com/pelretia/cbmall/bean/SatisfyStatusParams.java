/*
 * Request parameters built from an activity id. The constructor presets the other three fields to
 * fixed literals. RequestParams.toString then serializes all four fields to JSON.
 */
package com.pelretia.cbmall.bean;

public class SatisfyStatusParams extends RequestParams {

    private String varActivityId;
    private String varUserId;
    private String varCustomerId;
    private String varDeliverySourceType;

    /**
     * This is the only constructor, so an activity id is always needed. User and customer id start
     * as "Y" and the delivery source type as "MOBILE", and the setters can replace these before
     * serialization.
     */
    public SatisfyStatusParams(String varActivityId) {
        this.varActivityId = varActivityId;
        this.varUserId = "Y";
        this.varCustomerId = "Y";
        this.varDeliverySourceType = "MOBILE";
    }

    public String getVarUserId() {
        return varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getVarCustomerId() {
        return varCustomerId;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

    public String getVarActivityId() {
        return varActivityId;
    }

    public void setVarActivityId(String varActivityId) {
        this.varActivityId = varActivityId;
    }

    public String getVarDeliverySourceType() {
        return varDeliverySourceType;
    }

    public void setVarDeliverySourceType(String varDeliverySourceType) {
        this.varDeliverySourceType = varDeliverySourceType;
    }
}
