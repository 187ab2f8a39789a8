/*
 * Builds the parameter set for a product policy lookup. The constructor takes a product id and
 * fills every other value with a fixed default, and the setters let a caller override any of them
 * before the object is used.
 */
package com.pelretia.cbmall.bean;

public class EcpSelectProductPolicyParams extends RequestParams{

    /**
     * Only the product id comes from the caller. Tracing new EcpSelectProductPolicyParams("123")
     * gives varProductId "123", varCustomerId "Y", varDeliveryType "MOBILE", "0" for both amount
     * and quantity, and empty strings, not null, for the three org and site ids.
     */
    public EcpSelectProductPolicyParams(String productId){
        this.varCustomerId = "Y";
        this.varProductId = productId;
        this.varDeliveryType = "MOBILE";
        this.varDeliveryAmount = "0";
        this.varDeliveryQuantity = "0";
        this.varOrgId = "";
        this.varSiteId = "";
        this.varOrganizationId = "";
    }

    private String varCustomerId;
    private String varProductId;
    private String varDeliveryType;
    private String varDeliveryAmount;
    private String varDeliveryQuantity;
    private String varOrgId;
    private String varSiteId;
    private String varOrganizationId;

    /**
     * Getters return the current value and setters replace it without checks, so setting null here
     * replaces the constructor's default.
     */
    public String getVarCustomerId() {
        return varCustomerId;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

    public String getVarProductId() {
        return varProductId;
    }

    public void setVarProductId(String varProductId) {
        this.varProductId = varProductId;
    }

    public String getVarDeliveryType() {
        return varDeliveryType;
    }

    public void setVarDeliveryType(String varDeliveryType) {
        this.varDeliveryType = varDeliveryType;
    }

    public String getVarDeliveryAmount() {
        return varDeliveryAmount;
    }

    public void setVarDeliveryAmount(String varDeliveryAmount) {
        this.varDeliveryAmount = varDeliveryAmount;
    }

    public String getVarDeliveryQuantity() {
        return varDeliveryQuantity;
    }

    public void setVarDeliveryQuantity(String varDeliveryQuantity) {
        this.varDeliveryQuantity = varDeliveryQuantity;
    }

    public String getVarOrgId() {
        return varOrgId;
    }

    public void setVarOrgId(String varOrgId) {
        this.varOrgId = varOrgId;
    }

    public String getVarSiteId() {
        return varSiteId;
    }

    public void setVarSiteId(String varSiteId) {
        this.varSiteId = varSiteId;
    }

    public String getVarOrganizationId() {
        return varOrganizationId;
    }

    public void setVarOrganizationId(String varOrganizationId) {
        this.varOrganizationId = varOrganizationId;
    }
}
