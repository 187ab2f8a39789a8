/*
 * Carries the product id and user id for an add-to-cart request as a RequestParams subtype. Both
 * are set in the only constructor, stored as given including null, and can be replaced through the
 * setters.
 */
package com.pelretia.cbmall.bean;

public class AddCartParams extends RequestParams {

    private String productId;
    private String varUserId;

    public AddCartParams(String productId, String varUserId) {
        this.productId = productId;
        this.varUserId = varUserId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVarUserId() {
        return varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }
}
