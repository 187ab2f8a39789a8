/*
 * Request parameters for saving a car and driver record, held as six optional strings and
 * serialized to JSON by RequestParams.toString. The three constructors fill none of the fields,
 * only the car id, or all six. Gson leaves out null fields by default, so fields that are never
 * set do not appear in the JSON.
 */
package com.pelretia.cbmall.bean;

public class SaveCarParams extends RequestParams {

    private String varCarId;
    private String varDriverName;
    private String varPlateNumber;
    private String varIdCardNumber;
    private String varPhoneNumber;
    private String varDescription;

    /**
     * Leaves all six fields null; fill them with the setters before calling toString.
     */
    public SaveCarParams() {
    }

    /**
     * The other five fields stay null, so new SaveCarParams("42") serializes to {"varCarId":"42"}.
     */
    public SaveCarParams(String varCarId) {
        this.varCarId = varCarId;
    }

    /**
     * All six parameters are Strings, so arguments passed in the wrong order, such as plate number
     * and ID card number swapped, still compile; the order must match this signature.
     */
    public SaveCarParams(String varCarId, String varDriverName, String varPlateNumber, String varIdCardNumber, String varPhoneNumber, String varDescription) {
        this.varCarId = varCarId;
        this.varDriverName = varDriverName;
        this.varPlateNumber = varPlateNumber;
        this.varIdCardNumber = varIdCardNumber;
        this.varPhoneNumber = varPhoneNumber;
        this.varDescription = varDescription;
    }

    public void setVarCarId(String varCarId) {
        this.varCarId = varCarId;
    }

    public void setVarDriverName(String varDriverName) {
        this.varDriverName = varDriverName;
    }

    public void setVarPlateNumber(String varPlateNumber) {
        this.varPlateNumber = varPlateNumber;
    }

    public void setVarIdCardNumber(String varIdCardNumber) {
        this.varIdCardNumber = varIdCardNumber;
    }

    public void setVarPhoneNumber(String varPhoneNumber) {
        this.varPhoneNumber = varPhoneNumber;
    }

    public void setVarDescription(String varDescription) {
        this.varDescription = varDescription;
    }

    public String getVarCarId() {
        return varCarId;
    }

    public String getVarDriverName() {
        return varDriverName;
    }

    public String getVarPlateNumber() {
        return varPlateNumber;
    }

    public String getVarIdCardNumber() {
        return varIdCardNumber;
    }

    public String getVarPhoneNumber() {
        return varPhoneNumber;
    }

    public String getVarDescription() {
        return varDescription;
    }
}
