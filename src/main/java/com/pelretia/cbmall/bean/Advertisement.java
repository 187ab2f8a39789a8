/*
 * Holds one advertisement picture entry as a ResponseData implementation, with plain setters and
 * getters and no logic. It has a picture id and url, a web url, a ref page, a display area, a
 * sequence, an enabled flag and an active date range.
 */
package com.pelretia.cbmall.bean;

public class Advertisement implements ResponseData {
    private String AdArea;
    /**
     * EndDateActive and Description are typed Object while every other field is a String. Whatever
     * value is assigned is kept as is, and readers must check its type before casting.
     */
    private Object EndDateActive;
    private Object Description;
    private String RefPage;
    private String EnabledFlag;
    private String PictureUrl;
    private String PictureId;
    private String WebUrl;
    private String StartDateActive;
    /**
     * PictureSeq is text, so compared as strings "10" sorts before "2"; parse it before ordering
     * by it.
     */
    private String PictureSeq;

    public void setEndDateActive(Object EndDateActive) {
        this.EndDateActive = EndDateActive;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }

    public void setRefPage(String RefPage) {
        this.RefPage = RefPage;
    }

    public void setEnabledFlag(String EnabledFlag) {
        this.EnabledFlag = EnabledFlag;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public void setPictureId(String PictureId) {
        this.PictureId = PictureId;
    }

    public void setWebUrl(String WebUrl) {
        this.WebUrl = WebUrl;
    }

    public void setStartDateActive(String StartDateActive) {
        this.StartDateActive = StartDateActive;
    }

    public void setPictureSeq(String PictureSeq) {
        this.PictureSeq = PictureSeq;
    }

    public void setAdArea(String AdArea) {
        this.AdArea = AdArea;
    }

    public Object getEndDateActive() {
        return EndDateActive;
    }

    public Object getDescription() {
        return Description;
    }

    public String getRefPage() {
        return RefPage;
    }

    public String getEnabledFlag() {
        return EnabledFlag;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public String getPictureId() {
        return PictureId;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public String getStartDateActive() {
        return StartDateActive;
    }

    public String getPictureSeq() {
        return PictureSeq;
    }

    public String getAdArea() {
        return AdArea;
    }
}
