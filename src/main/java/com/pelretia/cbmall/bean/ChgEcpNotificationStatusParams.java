/*
 * Builds request parameters for changing the status of a message history entry, with one static
 * factory each for the READ, UNREAD and DELETE values.
 */
package com.pelretia.cbmall.bean;

/**
 * 更改消息状态接口--接口参数
 */

public class ChgEcpNotificationStatusParams extends RequestParams {
    private String varUserId; // 	=当前登录Y
    private String varHistoryId; //	消息History的主键
    private String varChgStatus; //	READ.UNREAD.DELETE

    /**
     * Each factory returns a new object with varUserId set to "Y", the history id copied as given
     * (null is not rejected) and a fixed status string, so two calls never share state.
     */
    public static ChgEcpNotificationStatusParams read(String varHistoryId) {
        ChgEcpNotificationStatusParams params = new ChgEcpNotificationStatusParams();
        params.varUserId = "Y";
        params.varHistoryId = varHistoryId;
        params.varChgStatus = "READ";
        return params;
    }

    public static ChgEcpNotificationStatusParams unread(String varHistoryId) {
        ChgEcpNotificationStatusParams params = new ChgEcpNotificationStatusParams();
        params.varUserId = "Y";
        params.varHistoryId = varHistoryId;
        params.varChgStatus = "UNREAD";
        return params;
    }

    public static ChgEcpNotificationStatusParams delete(String varHistoryId) {
        ChgEcpNotificationStatusParams params = new ChgEcpNotificationStatusParams();
        params.varUserId = "Y";
        params.varHistoryId = varHistoryId;
        params.varChgStatus = "DELETE";
        return params;
    }

    public String getVarUserId() {
        return varUserId;
    }

    /**
     * Setters can replace any field after a factory call, including the status, with no check
     * against the three known values.
     */
    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getVarHistoryId() {
        return varHistoryId;
    }

    public void setVarHistoryId(String varHistoryId) {
        this.varHistoryId = varHistoryId;
    }

    public String getVarChgStatus() {
        return varChgStatus;
    }

    public void setVarChgStatus(String varChgStatus) {
        this.varChgStatus = varChgStatus;
    }
}
