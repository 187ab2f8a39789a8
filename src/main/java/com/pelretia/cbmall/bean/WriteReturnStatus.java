/*
 * Holds one status string, which stays null until its setter is called.
 */
package com.pelretia.cbmall.bean;

public class WriteReturnStatus {
    private String ReturnStatus;

    public void setReturnStatus(String returnStatus) {

        ReturnStatus = returnStatus;
    }

    public String getReturnStatus() {

        return ReturnStatus;
    }
}
