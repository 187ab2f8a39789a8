/*
 * Builds the request for a delivery-header query: a customer id plus either one delivery-head id
 * or a status with a date window. The two-argument constructor fills only the id pair, while
 * forList fills the customer id, the status and both dates. The date window comes from DateUtil,
 * so a list request needs no dates from the caller. Every field starts null, and only the setters
 * or these two paths fill it.
 */
package com.pelretia.cbmall.bean;

import com.pelretia.cbmall.utils.DateUtil;

/**
 * Description:查询订单接口的请求参数
 */
public class SearchDeliveryHeadersParams extends RequestParams {

    private String varQueryDateEnd;
    private String varQueryDateStart;
    private String varQueryStatus;
    private String varCustomerId;
    private String varQueryDeliveryHeadId;

    public SearchDeliveryHeadersParams() {
    }

    /**
     * Targets a single delivery head; status and both date bounds stay null.
     */
    public SearchDeliveryHeadersParams(String varCustomerId, String varQueryDeliveryHeadId) {
        this.varCustomerId = varCustomerId;
        this.varQueryDeliveryHeadId = varQueryDeliveryHeadId;
    }

    /**
     * The end bound is one day after the current date, in yyyy-MM-dd form. The start comes from
     * DateUtil.getLastYear, whose format is set there, so the two bounds may not share a format.
     */
    public static  SearchDeliveryHeadersParams forList(String varCustomerId,String varQueryStatus){
        SearchDeliveryHeadersParams searchDeliveryHeadersParams = new SearchDeliveryHeadersParams();
        searchDeliveryHeadersParams.setVarCustomerId(varCustomerId);
        searchDeliveryHeadersParams.setVarQueryStatus(varQueryStatus);
        searchDeliveryHeadersParams.setVarQueryDateStart(DateUtil.getLastYear());
        searchDeliveryHeadersParams.setVarQueryDateEnd(DateUtil.getTomorrow("yyyy-MM-dd"));
        return  searchDeliveryHeadersParams;
    }

    public String getVarCustomerId() {
        return varCustomerId;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

    public void setVarQueryDeliveryHeadId(String varQueryDeliveryHeadId) {
        this.varQueryDeliveryHeadId = varQueryDeliveryHeadId;
    }

    public void setVarQueryStatus(String varQueryStatus) {
        this.varQueryStatus = varQueryStatus;
    }

    public void setVarQueryDateEnd(String varQueryDateEnd) {
        this.varQueryDateEnd = varQueryDateEnd;
    }

    public void setVarQueryDateStart(String varQueryDateStart) {
        this.varQueryDateStart = varQueryDateStart;
    }

    public String getVarQueryDeliveryHeadId() {
        return varQueryDeliveryHeadId;
    }

    public String getVarQueryStatus() {
        return varQueryStatus;
    }

    public String getVarQueryDateEnd() {
        return varQueryDateEnd;
    }

    public String getVarQueryDateStart() {
        return varQueryDateStart;
    }
}
