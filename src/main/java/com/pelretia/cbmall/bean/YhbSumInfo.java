/*
 * Holds one customer's summary figures: an available amount, a day amount and an income amount.
 * All are kept as strings, and each has a getter and a setter.
 */
package com.pelretia.cbmall.bean;

public class YhbSumInfo {

    /**
     * Amounts are stored as text with no numeric parsing or checks here. A value never set stays
     * null.
     */
    private String AvailableAmount;
    private String CustomerId;
    private String DayAmount;
    private String IncomeAmount;

    public String getCustomerId() {

        return CustomerId;
    }

    public void setCustomerId(String customerId) {

        CustomerId = customerId;
    }

    public String getAvailableAmount() {

        return AvailableAmount;
    }

    public void setAvailableAmount(String availableAmount) {

        AvailableAmount = availableAmount;
    }

    public String getDayAmount() {

        return DayAmount;
    }

    public void setDayAmount(String dayAmount) {

        DayAmount = dayAmount;
    }

    public String getIncomeAmount() {

        return IncomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {

        IncomeAmount = incomeAmount;
    }
}
