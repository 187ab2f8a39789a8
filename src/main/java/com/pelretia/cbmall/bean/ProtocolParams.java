/*
 * Request parameters holding one customer-id field, preset to the literal "Y" and serialized to
 * JSON by RequestParams.toString.
 */
package com.pelretia.cbmall.bean;

public class ProtocolParams extends RequestParams {


    /**
     * varCustomerId : Y
     */

    private String varCustomerId = "Y";

    public String getVarCustomerId() {
        return varCustomerId;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

}
