/*
 * Holds an activity id and a content type, set together by the only constructor and changeable
 * later through setters.
 */
package com.pelretia.cbmall.bean;

public class GetActDetailParams extends RequestParams {
    //内容类型
    private String varContentType;
    //活动Id
    private String varActivityId;
    /**
     * Takes the activity id first and the content type second, the reverse of the field order. Two
     * swapped String arguments therefore compile without any error.
     */
    public GetActDetailParams(String varActivityId,String varContentType)
    {
        this.varContentType=varContentType;
        this.varActivityId=varActivityId;
    }
    public String getVarContentType() {
        return varContentType;
    }

    public void setVarContentType(String varContentType) {
        this.varContentType = varContentType;
    }

    public String getVarActivityId() {
        return varActivityId;
    }

    public void setVarActivityId(String varActivityId) {
        this.varActivityId = varActivityId;
    }
}
