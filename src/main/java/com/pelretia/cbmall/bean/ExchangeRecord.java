package com.pelretia.cbmall.bean;

/**
 * Plain record of an exchange entry. It is not Parcelable, unlike ExchangeProduct. All values,
 * Integral included, are text with no parsing or checks.
 */
public class ExchangeRecord
{

    private String Status;
    private String Describtion;
    private String Integral;
    private String CustomerId;
    private String CreatedBy;
    private String CommitUserName;
    private String ActionDate;

    /**
     *
     * @return
     * The Status
     */
    public String getStatus() {
        return Status;
    }

    /**
     *
     * @param Status
     * The Status
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     *
     * @return
     * The Describtion
     */
    public String getDescribtion() {
        return Describtion;
    }

    /**
     *
     * @param Describtion
     * The Describtion
     */
    public void setDescribtion(String Describtion) {
        this.Describtion = Describtion;
    }

    /**
     *
     * @return
     * The Integral
     */
    public String getIntegral() {
        return Integral;
    }

    /**
     *
     * @param Integral
     * The Integral
     */
    public void setIntegral(String Integral) {
        this.Integral = Integral;
    }

    /**
     *
     * @return
     * The CustomerId
     */
    public String getCustomerId() {
        return CustomerId;
    }

    /**
     *
     * @param CustomerId
     * The CustomerId
     */
    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    /**
     *
     * @return
     * The CreatedBy
     */
    public String getCreatedBy() {
        return CreatedBy;
    }

    /**
     *
     * @param CreatedBy
     * The CreatedBy
     */
    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    /**
     *
     * @return
     * The CommitUserName
     */
    public String getCommitUserName() {
        return CommitUserName;
    }

    /**
     *
     * @param CommitUserName
     * The CommitUserName
     */
    public void setCommitUserName(String CommitUserName) {
        this.CommitUserName = CommitUserName;
    }

    /**
     *
     * @return
     * The ActionDate
     */
    public String getActionDate() {
        return ActionDate;
    }

    /**
     *
     * @param ActionDate
     * The ActionDate
     */
    public void setActionDate(String ActionDate) {
        this.ActionDate = ActionDate;
    }
}
