/*
 * Holds one product line of an auction activity as eight string fields and carries it through a
 * Parcel; it is the element type of the product list that EcpActivityVOAuction parcels.
 * writeToParcel and the protected Parcel constructor handle the eight fields in one fixed order.
 * The setters change an instance after it has been built.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EcpAuctionActivityProductVO implements Parcelable{

    private String PolicyLineId;
    private String PolicyHeaderId;
    private String UomCode;
    private String ProductName;
    private String UnitPrice;
    private String UomCodeName;
    private String ProductPrice;
    private String ProductId;

    /**
     * Reads PolicyLineId through ProductId in the order writeToParcel writes them.
     * EcpActivityVOAuction reaches this constructor through CREATOR when it rebuilds its product
     * list. If the reads and writes here differed in count, every later product in that list would
     * be read from the wrong position.
     */
    protected EcpAuctionActivityProductVO(Parcel source) {
        this.PolicyLineId = source.readString();
        this.PolicyHeaderId = source.readString();
        this.UomCode = source.readString();
        this.ProductName = source.readString();
        this.UnitPrice = source.readString();
        this.UomCodeName = source.readString();
        this.ProductPrice = source.readString();
        this.ProductId = source.readString();
    }

    /**
     * Looked up by the name CREATOR, both by Android and by createTypedArrayList in
     * EcpActivityVOAuction, so the field must keep that name.
     */
    public static final Parcelable.Creator<EcpAuctionActivityProductVO> CREATOR = new Parcelable.Creator<EcpAuctionActivityProductVO>() {
        @Override
        public EcpAuctionActivityProductVO createFromParcel(Parcel source) {
            return new EcpAuctionActivityProductVO(source);
        }

        @Override
        public EcpAuctionActivityProductVO[] newArray(int size) {
            return new EcpAuctionActivityProductVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and come back as null.
        dest.writeString(this.PolicyLineId);
        dest.writeString(this.PolicyHeaderId);
        dest.writeString(this.UomCode);
        dest.writeString(this.ProductName);
        dest.writeString(this.UnitPrice);
        dest.writeString(this.UomCodeName);
        dest.writeString(this.ProductPrice);
        dest.writeString(this.ProductId);
    }

    public String getPolicyLineId() {
        return PolicyLineId;
    }

    public void setPolicyLineId(String PolicyLineId) {
        this.PolicyLineId = PolicyLineId;
    }

    public String getPolicyHeaderId() {
        return PolicyHeaderId;
    }

    public void setPolicyHeaderId(String PolicyHeaderId) {
        this.PolicyHeaderId = PolicyHeaderId;
    }

    public String getUomCode() {
        return UomCode;
    }

    public void setUomCode(String UomCode) {
        this.UomCode = UomCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    /**
     * Kept as text, like ProductPrice; nothing in this class relates the two or parses either.
     */
    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public String getUomCodeName() {
        return UomCodeName;
    }

    public void setUomCodeName(String UomCodeName) {
        this.UomCodeName = UomCodeName;
    }

    public String getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(String ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }
}
