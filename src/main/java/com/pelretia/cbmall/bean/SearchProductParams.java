/*
 * Request for a product search by name or by middle category, together with a customer id. Every
 * field starts as an empty string, so an unset filter holds "" rather than null. Each static
 * factory sets one filter and picks the customer id from a flag: "Y" when isExUser is true and
 * "-999999" otherwise.
 */
package com.pelretia.cbmall.bean;

public class SearchProductParams extends RequestParams{
    //商品名称
    private String varKeyProductName ="";
    //中类Code
    private String varMiddleCategoryCode="";
    //小类code
    private String varSmallCategoryCode="";
    //客户ID
    private String varCustomerId = "";

    public SearchProductParams() {
    }

    /**
     * Sets the name and customer id directly and leaves both category codes empty; a null argument
     * replaces the empty default with null.
     */
    public SearchProductParams(String varKeyProductName, String varCustomerId) {
        this.varKeyProductName = varKeyProductName;
        this.varCustomerId = varCustomerId;
    }

    /**
     * For example, searchMiddleCategory("A1", false) yields middle category "A1", customer id
     * "-999999", and "" for the name and small category.
     */
    public static SearchProductParams searchMiddleCategory(String varMiddleCategoryCode,boolean isExUser){
        SearchProductParams searchProductParams = new SearchProductParams();
        searchProductParams.setVarMiddleCategoryCode(varMiddleCategoryCode);
        if (isExUser) searchProductParams.setVarCustomerId("Y");
        else searchProductParams.setVarCustomerId("-999999");
        return searchProductParams;
    }

    /**
     * Same flag rule as searchMiddleCategory, but it fills the product name and leaves both
     * category codes empty.
     */
    public static SearchProductParams searchProductName(String varKeyProductName,boolean isExUser){
        SearchProductParams searchProductParams = new SearchProductParams();
        searchProductParams.setVarKeyProductName(varKeyProductName);
        if (isExUser) searchProductParams.setVarCustomerId("Y");
        else searchProductParams.setVarCustomerId("-999999");
        return searchProductParams;
    }

    public void setVarKeyProductName(String varKeyProductName) {
        this.varKeyProductName = varKeyProductName;
    }

    public void setVarMiddleCategoryCode(String varMiddleCategoryCode) {
        this.varMiddleCategoryCode = varMiddleCategoryCode;
    }

    public void setVarSmallCategoryCode(String varSmallCategoryCode) {
        this.varSmallCategoryCode = varSmallCategoryCode;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

    public String getVarKeyProductName() {
        return varKeyProductName;
    }

    public String getVarMiddleCategoryCode() {
        return varMiddleCategoryCode;
    }

    public String getVarSmallCategoryCode() {
        return varSmallCategoryCode;
    }

    public String getVarCustomerId() {
        return varCustomerId;
    }
}
