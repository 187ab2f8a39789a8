/*
 * Carries the values for updating a stored point-shop delivery address as RequestParams, each with
 * a getter and a setter. Unlike WritePointExOrderParams, it has no Parcel support and no preset
 * values. Every field starts null and is changed only by its setter.
 */
package com.pelretia.cbmall.event;

import com.pelretia.cbmall.bean.RequestParams;

public class UpdatePointShopDeliveryAddrParams extends RequestParams {
    /**
     * All ten fields here are plain strings with no checks. The default-address flag and the user
     * id are also strings, so whatever text the setters receive is kept as it is.
     */
    private String varAddrId,varNewState,varNewCity,varNewArea,varNewAddr,varNewZip,varNewTel,varNewMobile,varNewDefAddr,varUserId;
    /**
     * Declared apart from the others but stored and read in the same plain way.
     */
    private String varNewName;

    public String getVarNewName() {
        return varNewName;
    }

    /**
     * Stores the name as given. Null or empty text is accepted.
     */
    public void setVarNewName(String varNewName) {
        this.varNewName = varNewName;
    }

    public String getVarAddrId() {
        return varAddrId;
    }

    public void setVarAddrId(String varAddrId) {
        this.varAddrId = varAddrId;
    }

    public String getVarNewState() {
        return varNewState;
    }

    public void setVarNewState(String varNewState) {
        this.varNewState = varNewState;
    }

    public String getVarNewCity() {
        return varNewCity;
    }

    public void setVarNewCity(String varNewCity) {
        this.varNewCity = varNewCity;
    }

    public String getVarNewArea() {
        return varNewArea;
    }

    public void setVarNewArea(String varNewArea) {
        this.varNewArea = varNewArea;
    }

    public String getVarNewAddr() {
        return varNewAddr;
    }

    public void setVarNewAddr(String varNewAddr) {
        this.varNewAddr = varNewAddr;
    }

    public String getVarNewZip() {
        return varNewZip;
    }

    public void setVarNewZip(String varNewZip) {
        this.varNewZip = varNewZip;
    }

    public String getVarNewTel() {
        return varNewTel;
    }

    public void setVarNewTel(String varNewTel) {
        this.varNewTel = varNewTel;
    }

    public String getVarNewMobile() {
        return varNewMobile;
    }

    public void setVarNewMobile(String varNewMobile) {
        this.varNewMobile = varNewMobile;
    }

    public String getVarNewDefAddr() {
        return varNewDefAddr;
    }

    public void setVarNewDefAddr(String varNewDefAddr) {
        this.varNewDefAddr = varNewDefAddr;
    }

    public String getVarUserId() {
        return varUserId;
    }

    /**
     * Unlike varUserId in WritePointExOrderParams, this one has no "Y" default and stays null
     * unless set here.
     */
    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }
}
