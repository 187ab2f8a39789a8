/*
 * Holds two text values, a ref page and an ad area, which are either passed to the two-argument
 * constructor or set one at a time.
 */
package com.pelretia.cbmall.bean;

public class GetEnabledFileListParams extends RequestParams
{

    private String varRefPage;
    private String varAdArea;

    /**
     * Leaves both values null until the setters are called.
     */
    public GetEnabledFileListParams()
    {

    }

    public GetEnabledFileListParams(String varRefPage, String varAdArea)
    {
        this.varRefPage = varRefPage;
        this.varAdArea = varAdArea;
    }

    public void setVarRefPage(String varRefPage)
    {
        this.varRefPage = varRefPage;
    }

    public void setVarAdArea(String varAdArea)
    {
        this.varAdArea = varAdArea;
    }

    public String getVarRefPage()
    {
        return varRefPage;
    }

    public String getVarAdArea()
    {
        return varAdArea;
    }
}
