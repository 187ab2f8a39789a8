/*
 * Request for a points-shop order query, built from a status alone. The constructor puts the fixed
 * value "Y" into both the user id and the customer id. The date bounds stay null unless
 * setVarDateForm and setVarDateEnd are called.
 */
package com.pelretia.cbmall.bean;

/**
 * 查询积分商城订单的请求参数
 */
public class SearchPointShopSystradeParams extends RequestParams{
    //用户ID
    private String varUserId;
    //用户ID(同上)
    private String varCustomerId;
    //处理结果
    private String varStatus;
    //处理时间FROM
    private String varDateForm;
    //处理时间 TO
    private String varDateEnd;

    /**
     * varStatus is the only value the caller supplies here; use the setters afterwards when a real
     * id has to replace either "Y".
     */
    public SearchPointShopSystradeParams(String varStatus) {
        this.varStatus = varStatus;
        varUserId = "Y";
        varCustomerId = "Y";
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

    public String getVarStatus() {
        return varStatus;
    }

    public void setVarStatus(String varStatus) {
        this.varStatus = varStatus;
    }

    public String getVarDateForm() {
        return varDateForm;
    }

    public void setVarDateForm(String varDateForm) {
        this.varDateForm = varDateForm;
    }

    public String getVarDateEnd() {
        return varDateEnd;
    }

    public void setVarDateEnd(String varDateEnd) {
        this.varDateEnd = varDateEnd;
    }
}
