/*
 * Carries three strings, varUserId, varTid and action, for a request on top of RequestParams. With
 * only the default constructor, each stays null until its setter is called.
 */
package com.pelretia.cbmall.bean;

public class UpdateSystradeTradeStatusParams extends RequestParams {
    private String varUserId;
    private String varTid;
    private String action;

    public String getVarUserId() {
        return varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getVarTid() {
        return varTid;
    }

    public void setVarTid(String varTid) {
        this.varTid = varTid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
