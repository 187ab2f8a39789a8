/*
 * Carries the single user id for a cart-product query, set at construction or later through the
 * setter, on top of the shared RequestParams base.
 */
package com.pelretia.cbmall.bean;

public class SearchCartProductParams extends RequestParams {
    private String varUserId;

    public SearchCartProductParams(String varUserId) {
        this.varUserId = varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getVarUserId() {
        return varUserId;
    }
}
