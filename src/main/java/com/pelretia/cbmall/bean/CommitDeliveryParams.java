/*
 * Builds the request parameters for submitting an action on a delivery note, carrying the delivery
 * header ID, an action string and a user ID. The static delete, close and cancel helpers each call
 * the one constructor with a fixed action string, and the setters can change any field afterwards.
 */
package com.pelretia.cbmall.bean;

/**
 * Function:
 *   提交送货单访问接口的封装
 */
public class CommitDeliveryParams extends RequestParams {
    /** 送货单头ID*/
    private String varDeliveryHeaderId;
    /** 操作*/
    private String action;
    /** 用户id*/
    private String varUserId;

    /**
     * 带参数的构造方法
     * @param varDeliveryHeaderId   送货单头ID
     * @param action                操作
     */
    public CommitDeliveryParams(String varDeliveryHeaderId,String action) {
        this.varDeliveryHeaderId = varDeliveryHeaderId;
        this.action = action;
        // The user ID is not a constructor argument; every instance starts with "Y" here until
        // setVarUserId replaces it.
        this.varUserId = "Y";
    }

    /**
     * 删除送货单
     * @param varDeliveryHeaderId 送货单头ID
     * @return 访问封装实例
     */
    public static CommitDeliveryParams delete(String varDeliveryHeaderId){
        // Passes the action as the literal "DELETED", so the header ID is the only caller input.
        return new CommitDeliveryParams(varDeliveryHeaderId,"DELETED");
    }

    /**
     * 关闭送货单
     * @param varDeliveryHeaderId 送货单头ID
     * @return 访问封装实例
     */
    public static CommitDeliveryParams close(String varDeliveryHeaderId){
        // "CLOSED" is the same string as Constant.STATUS_CLOSED, so the two compare equal.
        return new CommitDeliveryParams(varDeliveryHeaderId,"CLOSED");
    }

    /**
     * 取消送货单
     * @param varDeliveryHeaderId 送货单头ID
     * @return 访问封装实例
     */
    public static CommitDeliveryParams cancel(String varDeliveryHeaderId){
        // Passes the action as the literal "CANCELLED". Its spelling differs from the past forms
        // used by the other two helpers only in the doubled L.
        return new CommitDeliveryParams(varDeliveryHeaderId,"CANCELLED");
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public void setVarDeliveryHeaderId(String varDeliveryHeaderId) {
        this.varDeliveryHeaderId = varDeliveryHeaderId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getVarUserId() {
        return varUserId;
    }

    public String getVarDeliveryHeaderId() {
        return varDeliveryHeaderId;
    }

    public String getAction() {
        return action;
    }
}
