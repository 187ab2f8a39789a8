/*
 * Collects an order header id and the order line ids to send with it. The constructor presets
 * varUserId to "Y".
 */
package com.pelretia.cbmall.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 将订单转换为提货单
 */

public class MakeDeliveryFromOrderParams extends RequestParams {

    private String orderHeaderId;
    /**
     *  要转为提货单的订单行
     */
    private List<OrderLineId> allOrderlinesId;



    public MakeDeliveryFromOrderParams(String orderHeaderId) {
        this.orderHeaderId = orderHeaderId;
        this.varUserId = "Y";
    }

    /**
     * The list is created on first use, so getAllOrderlinesId returns null until this method or
     * clearOrderLineId runs. A repeated id is appended again as a separate entry.
     */
    public void addOrderLineId(String orderLineId){
        if(allOrderlinesId==null){
            allOrderlinesId = new ArrayList<>();
        }
        allOrderlinesId.add(new OrderLineId(orderLineId));
    }

    /**
     * Always leaves an empty list, never null, even when nothing was added before.
     */
    public void clearOrderLineId(){
        if(allOrderlinesId==null){
            allOrderlinesId = new ArrayList<>();
        }
        allOrderlinesId.clear();
    }

    private String varUserId;

    public String getOrderHeaderId() {
        return orderHeaderId;
    }

    public void setOrderHeaderId(String orderHeaderId) {
        this.orderHeaderId = orderHeaderId;
    }

    public List<OrderLineId> getAllOrderlinesId() {
        return allOrderlinesId;
    }

    public void setAllOrderlinesId(List<OrderLineId> allOrderlinesId) {
        this.allOrderlinesId = allOrderlinesId;
    }

    public String getVarUserId() {
        return varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

}
