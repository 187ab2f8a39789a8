/*
 * Describes one trade record: amount, action, month, date and customer id, all held as unchecked
 * strings through plain getters and setters.
 */
package com.pelretia.cbmall.bean;

public class YhbTradeRecord {

    /**
     * Every field starts null. The amount and dates stay text, so any arithmetic or date handling
     * needs parsing elsewhere.
     */
    private String Amount;
    private String ActionMonth;
    private String Action;
    private String CustomerId;
    private String ActionDate;

    public String getAmount() {

        return Amount;
    }

    /**
     * The parameter has the same name as the field, so "this." is what stores it. Without it the
     * assignment would only touch the parameter.
     */
    public void setAmount(String Amount) {

        this.Amount = Amount;
    }

    public String getActionMonth() {

        return ActionMonth;
    }

    public void setActionMonth(String ActionMonth) {

        this.ActionMonth = ActionMonth;
    }

    public String getAction() {

        return Action;
    }

    public void setAction(String Action) {

        this.Action = Action;
    }

    public String getCustomerId() {

        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {

        this.CustomerId = CustomerId;
    }

    public String getActionDate() {

        return ActionDate;
    }

    public void setActionDate(String ActionDate) {

        this.ActionDate = ActionDate;
    }
}
