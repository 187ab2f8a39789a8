/*
 * Plain holder of one bid record: every value, including price, quantity and date, is kept as an
 * unparsed string and exposed through a matching getter and setter.
 */
package com.pelretia.cbmall.bean;

/**
 * Desc: 竞拍出价记录 (某次竞拍的出价列表, 用户的竞拍记录)
 */
public class AuctionInfo {
    private String AcutionNumber; //竞拍编号
    /**
     * A string, so any comparison or sum of prices needs parsing by the caller; it is null until
     * set.
     */
    private String Price; //出价
    private String AuctionStatusName; //状态
    private String CreationDate; //出价时间
    private String ActivityName;
    private String ProductName;
    /**
     * Quantity is text as well; no parsing or range check is done here.
     */
    private String Quantity;

    /**
     * The getter and setter keep the field's spelling AcutionNumber.
     */
    public String getAcutionNumber() {
        return AcutionNumber;
    }

    public void setAcutionNumber(String acutionNumber) {
        AcutionNumber = acutionNumber;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getAuctionStatusName() {
        return AuctionStatusName;
    }

    public void setAuctionStatusName(String auctionStatusName) {
        AuctionStatusName = auctionStatusName;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }
}
