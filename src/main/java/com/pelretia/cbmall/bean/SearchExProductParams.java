/*
 * Holds optional filters for an exchange-product search: a category id, an item id and a key name.
 * There is no explicit constructor and there are no defaults, so each filter is null until its
 * setter is called.
 */
package com.pelretia.cbmall.bean;

/**
 * Description:搜索兑换商品参数
 */
public class SearchExProductParams extends RequestParams{

    private String varCatId;
    private String varItemId;
    private String varKeyName;

    public String getVarCatId() {
        return varCatId;
    }

    public void setVarCatId(String varCatId) {
        this.varCatId = varCatId;
    }

    public String getVarItemId() {
        return varItemId;
    }

    public void setVarItemId(String varItemId) {
        this.varItemId = varItemId;
    }

    public String getVarKeyName() {
        return varKeyName;
    }

    public void setVarKeyName(String varKeyName) {
        this.varKeyName = varKeyName;
    }
}
