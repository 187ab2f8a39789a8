/*
 * Adds a varUserId field, defaulting to "Y", to the parameters inherited from
 * DeleteCartProductParams.
 */
package com.pelretia.cbmall.bean;

public class MakeDeliveryFromCartParams extends DeleteCartProductParams {

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getVarUserId() {
        return varUserId;
    }

    private String varUserId = "Y";
}
