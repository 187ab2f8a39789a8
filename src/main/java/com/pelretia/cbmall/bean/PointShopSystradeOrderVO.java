/*
 * Holds one order line as seventy string fields plus a list of ShopItemMainlPicVO, and lets it
 * cross Android component boundaries as a Parcelable. writeToParcel emits every string and then
 * the list in one fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. A parcel carries no field names, so the two sequences are the only
 * link between a stored value and its field. Money, counts, flags and times are all kept as
 * unparsed strings, and no method converts or checks them.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointShopSystradeOrderVO implements Parcelable {
	
	/**
	 * Declaration order does not match parcel order (TimeoutActionTime is declared seventh but
	 * written thirty-third), so the parcel sequence must be taken from writeToParcel, not from
	 * this list.
	 */
	private String TotalFee;
	private String SkuId;
	private String SellerRate;
	private String Oid;
	private String OuterIid;
	private String CatServiceRate;
	private String TimeoutActionTime;
	private String Sendnum;
	private String AftersalesStatus;
	/**
	 * Payment, Price, MktPrice, TotalFee, DiscountFee, AdjustFee, RefundFee and DivideOrderFee are
	 * text, so no rounding or currency arithmetic happens in this class and the values pass
	 * through a parcel character for character.
	 */
	private String Payment;
	private String EndDateActive;
	private String ShopId;
	private String DivideOrderFee;
	private String LogisticsCompany;
	private String PicPath;
	private String LastUpdateDate;
	private String CustomerId;
	/**
	 * PayTime, ConsignTime, ModifiedTime, LastUpdateDate and the other times are unparsed strings;
	 * comparing them as text is only meaningful if their format sorts lexically.
	 */
	private String PayTime;
	private String BuyerRate;
	private String ConsignTime;
	private String StatusName;
	private String SkuPropertiesName;
	private String AdjustFee;
	private String LastUpdatedBy;
	private String DiscountFee;
	/**
	 * Num and Sendnum are strings too; a value such as "3" must be parsed before any counting, and
	 * a non-numeric value is stored unchanged.
	 */
	private String Num;
	private String ShippingType;
	private String BindOid;
	private String RefundFee;
	private String SpecNatureInfo;
	private String Price;
	/**
	 * IsOversold and Anony are strings rather than booleans, so whatever encoding the source uses
	 * is kept as it is.
	 */
	private String IsOversold;
	private String OuterSkuId;
	/**
	 * The Attribute fields are declared and parceled out of numeric order, for example Attribute3
	 * before Attribute2; writes and reads share this interleaving, and both must keep it.
	 */
	private String Attribute1;
	private String Attribute3;
	private String OrderFrom;
	private String Attribute2;
	private String Attribute5;
	private String Attribute4;
	private String Anony;
	private String Attribute7;
	private String Attribute6;
	private String Attribute9;
	private String Attribute8;
	/**
	 * Attribute15 is parceled at the same relative spot it is declared, forty-fifth, so the number
	 * in an Attribute name says nothing about its parcel slot.
	 */
	private String Attribute15;
	private String InvoiceNo;
	private String SubStock;
	private String ItemName;
	private String StartDateActive;
	private String RefundId;
	private String ItemId;
	private String MktPrice;
	private String ComplaintsStatus;
	private String LastUpdateLogin;
	private String Attribute10;
	private String ModifiedTime;
	private String CreationDate;
	private String UserId;
	private String Attribute13;
	private String Tid;
	private String Attribute14;
	private String Attribute11;
	private String Title;
	private String Attribute12;
	/**
	 * Status and StatusName are independent strings; setting one never updates the other.
	 */
	private String Status;
	private String AttributeCategory;
	private String CreatedBy;
	private String EndTime;
	private String Bn;
	private String PartMjzDiscount;
	@SerializedName("ShopItemMainlPicVO")
	private List<ShopItemMainlPicVO> shopItemMainlPicVO;
	
	
	
	
	/**
	 * Each accessor reads or replaces one field directly and accepts null; null strings survive
	 * parceling because writeString and readString carry null through.
	 */
	public String getTotalFee() {
		return TotalFee;
	}
	public void setTotalFee(String totalFee) {
		TotalFee = totalFee;
	}
	public String getSkuId() {
		return SkuId;
	}
	public void setSkuId(String skuId) {
		SkuId = skuId;
	}
	public String getSellerRate() {
		return SellerRate;
	}
	public void setSellerRate(String sellerRate) {
		SellerRate = sellerRate;
	}
	public String getOid() {
		return Oid;
	}
	public void setOid(String oid) {
		Oid = oid;
	}
	public String getOuterIid() {
		return OuterIid;
	}
	public void setOuterIid(String outerIid) {
		OuterIid = outerIid;
	}
	public String getCatServiceRate() {
		return CatServiceRate;
	}
	public void setCatServiceRate(String catServiceRate) {
		CatServiceRate = catServiceRate;
	}
	public String getSendnum() {
		return Sendnum;
	}
	public void setSendnum(String sendnum) {
		Sendnum = sendnum;
	}
	public String getAftersalesStatus() {
		return AftersalesStatus;
	}
	public void setAftersalesStatus(String aftersalesStatus) {
		AftersalesStatus = aftersalesStatus;
	}
	public String getPayment() {
		return Payment;
	}
	public void setPayment(String payment) {
		Payment = payment;
	}
	public String getEndDateActive() {
		return EndDateActive;
	}
	public void setEndDateActive(String endDateActive) {
		EndDateActive = endDateActive;
	}
	public String getShopId() {
		return ShopId;
	}
	public void setShopId(String shopId) {
		ShopId = shopId;
	}
	public String getDivideOrderFee() {
		return DivideOrderFee;
	}
	public void setDivideOrderFee(String divideOrderFee) {
		DivideOrderFee = divideOrderFee;
	}
	public String getLogisticsCompany() {
		return LogisticsCompany;
	}
	public void setLogisticsCompany(String logisticsCompany) {
		LogisticsCompany = logisticsCompany;
	}
	public String getPicPath() {
		return PicPath;
	}
	public void setPicPath(String picPath) {
		PicPath = picPath;
	}
	public String getLastUpdateDate() {
		return LastUpdateDate;
	}
	public void setLastUpdateDate(String lastUpdateDate) {
		LastUpdateDate = lastUpdateDate;
	}
	public String getCustomerId() {
		return CustomerId;
	}
	public void setCustomerId(String customerId) {
		CustomerId = customerId;
	}
	public String getPayTime() {
		return PayTime;
	}
	public void setPayTime(String payTime) {
		PayTime = payTime;
	}
	public String getBuyerRate() {
		return BuyerRate;
	}
	public void setBuyerRate(String buyerRate) {
		BuyerRate = buyerRate;
	}
	public String getConsignTime() {
		return ConsignTime;
	}
	public void setConsignTime(String consignTime) {
		ConsignTime = consignTime;
	}
	public String getStatusName() {
		return StatusName;
	}
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}
	public String getSkuPropertiesName() {
		return SkuPropertiesName;
	}
	public void setSkuPropertiesName(String skuPropertiesName) {
		SkuPropertiesName = skuPropertiesName;
	}
	public String getAdjustFee() {
		return AdjustFee;
	}
	public void setAdjustFee(String adjustFee) {
		AdjustFee = adjustFee;
	}
	public String getLastUpdatedBy() {
		return LastUpdatedBy;
	}
	public void setLastUpdatedBy(String lastUpdatedBy) {
		LastUpdatedBy = lastUpdatedBy;
	}
	public String getDiscountFee() {
		return DiscountFee;
	}
	public void setDiscountFee(String discountFee) {
		DiscountFee = discountFee;
	}
	public String getNum() {
		return Num;
	}
	public void setNum(String num) {
		Num = num;
	}
	public String getShippingType() {
		return ShippingType;
	}
	public void setShippingType(String shippingType) {
		ShippingType = shippingType;
	}
	public String getBindOid() {
		return BindOid;
	}
	public void setBindOid(String bindOid) {
		BindOid = bindOid;
	}
	public String getRefundFee() {
		return RefundFee;
	}
	public void setRefundFee(String refundFee) {
		RefundFee = refundFee;
	}
	public String getSpecNatureInfo() {
		return SpecNatureInfo;
	}
	public void setSpecNatureInfo(String specNatureInfo) {
		SpecNatureInfo = specNatureInfo;
	}
	/**
	 * Returns the stored text as it is; callers computing amounts must parse it and handle null or
	 * non-numeric values themselves.
	 */
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getIsOversold() {
		return IsOversold;
	}
	public void setIsOversold(String isOversold) {
		IsOversold = isOversold;
	}
	public String getOuterSkuId() {
		return OuterSkuId;
	}
	public void setOuterSkuId(String outerSkuId) {
		OuterSkuId = outerSkuId;
	}
	/**
	 * These accessors follow parcel order rather than declaration order, which is why
	 * TimeoutActionTime comes after OuterSkuId here.
	 */
	public String getTimeoutActionTime() {
		return TimeoutActionTime;
	}
	public void setTimeoutActionTime(String timeoutActionTime) {
		TimeoutActionTime = timeoutActionTime;
	}
	public String getAttribute1() {
		return Attribute1;
	}
	public void setAttribute1(String attribute1) {
		Attribute1 = attribute1;
	}
	public String getAttribute3() {
		return Attribute3;
	}
	public void setAttribute3(String attribute3) {
		Attribute3 = attribute3;
	}
	public String getOrderFrom() {
		return OrderFrom;
	}
	public void setOrderFrom(String orderFrom) {
		OrderFrom = orderFrom;
	}
	public String getAttribute2() {
		return Attribute2;
	}
	public void setAttribute2(String attribute2) {
		Attribute2 = attribute2;
	}
	public String getAttribute5() {
		return Attribute5;
	}
	public void setAttribute5(String attribute5) {
		Attribute5 = attribute5;
	}
	public String getAttribute4() {
		return Attribute4;
	}
	public void setAttribute4(String attribute4) {
		Attribute4 = attribute4;
	}
	public String getAnony() {
		return Anony;
	}
	public void setAnony(String anony) {
		Anony = anony;
	}
	public String getAttribute7() {
		return Attribute7;
	}
	public void setAttribute7(String attribute7) {
		Attribute7 = attribute7;
	}
	public String getAttribute6() {
		return Attribute6;
	}
	public void setAttribute6(String attribute6) {
		Attribute6 = attribute6;
	}
	public String getAttribute9() {
		return Attribute9;
	}
	public void setAttribute9(String attribute9) {
		Attribute9 = attribute9;
	}
	public String getAttribute8() {
		return Attribute8;
	}
	public void setAttribute8(String attribute8) {
		Attribute8 = attribute8;
	}
	public String getAttribute15() {
		return Attribute15;
	}
	public void setAttribute15(String attribute15) {
		Attribute15 = attribute15;
	}
	public String getInvoiceNo() {
		return InvoiceNo;
	}
	public void setInvoiceNo(String invoiceNo) {
		InvoiceNo = invoiceNo;
	}
	public String getSubStock() {
		return SubStock;
	}
	public void setSubStock(String subStock) {
		SubStock = subStock;
	}
	public String getItemName() {
		return ItemName;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public String getStartDateActive() {
		return StartDateActive;
	}
	public void setStartDateActive(String startDateActive) {
		StartDateActive = startDateActive;
	}
	public String getRefundId() {
		return RefundId;
	}
	public void setRefundId(String refundId) {
		RefundId = refundId;
	}
	public String getItemId() {
		return ItemId;
	}
	public void setItemId(String itemId) {
		ItemId = itemId;
	}
	public String getMktPrice() {
		return MktPrice;
	}
	public void setMktPrice(String mktPrice) {
		MktPrice = mktPrice;
	}
	public String getComplaintsStatus() {
		return ComplaintsStatus;
	}
	public void setComplaintsStatus(String complaintsStatus) {
		ComplaintsStatus = complaintsStatus;
	}
	public String getLastUpdateLogin() {
		return LastUpdateLogin;
	}
	public void setLastUpdateLogin(String lastUpdateLogin) {
		LastUpdateLogin = lastUpdateLogin;
	}
	public String getAttribute10() {
		return Attribute10;
	}
	public void setAttribute10(String attribute10) {
		Attribute10 = attribute10;
	}
	public String getModifiedTime() {
		return ModifiedTime;
	}
	public void setModifiedTime(String modifiedTime) {
		ModifiedTime = modifiedTime;
	}
	public String getCreationDate() {
		return CreationDate;
	}
	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getAttribute13() {
		return Attribute13;
	}
	public void setAttribute13(String attribute13) {
		Attribute13 = attribute13;
	}
	public String getTid() {
		return Tid;
	}
	public void setTid(String tid) {
		Tid = tid;
	}
	public String getAttribute14() {
		return Attribute14;
	}
	public void setAttribute14(String attribute14) {
		Attribute14 = attribute14;
	}
	public String getAttribute11() {
		return Attribute11;
	}
	public void setAttribute11(String attribute11) {
		Attribute11 = attribute11;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getAttribute12() {
		return Attribute12;
	}
	public void setAttribute12(String attribute12) {
		Attribute12 = attribute12;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getAttributeCategory() {
		return AttributeCategory;
	}
	public void setAttributeCategory(String attributeCategory) {
		AttributeCategory = attributeCategory;
	}
	public String getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getBn() {
		return Bn;
	}
	public void setBn(String bn) {
		Bn = bn;
	}
	public String getPartMjzDiscount() {
		return PartMjzDiscount;
	}
	public void setPartMjzDiscount(String partMjzDiscount) {
		PartMjzDiscount = partMjzDiscount;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes also change this
	 * object and what a later writeToParcel emits.
	 */
	public List<ShopItemMainlPicVO> getShopItemMainlPicVO() {
		return shopItemMainlPicVO;
	}
	/**
	 * Keeps the caller's list reference; a null list is allowed and is parceled as an absent list.
	 */
	public void setShopItemMainlPicVO(List<ShopItemMainlPicVO> shopItemMainlPicVO) {
		this.shopItemMainlPicVO = shopItemMainlPicVO;
	}
	/**
	 * Returns 0 because no field holds a file descriptor, which is the case
	 * CONTENTS_FILE_DESCRIPTOR would flag.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes each string once in a fixed order and the picture list last; any change to this
	 * sequence must be mirrored at the same position in the Parcel constructor.
	 */
	public void writeToParcel(Parcel dest, int flags) {
        // TotalFee is first on the wire, so the constructor's first readString must assign it; if
        // a new read were inserted before it, TotalFee would receive SkuId's value and every later
        // field would shift by one.
        dest.writeString(this.TotalFee);
        dest.writeString(this.SkuId);
        dest.writeString(this.SellerRate);
        dest.writeString(this.Oid);
        dest.writeString(this.OuterIid);
        dest.writeString(this.CatServiceRate);
        dest.writeString(this.Sendnum);
        dest.writeString(this.AftersalesStatus);
        dest.writeString(this.Payment);
        dest.writeString(this.EndDateActive);
        dest.writeString(this.ShopId);
        dest.writeString(this.DivideOrderFee);
        dest.writeString(this.LogisticsCompany);
        dest.writeString(this.PicPath);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.CustomerId);
        dest.writeString(this.PayTime);
        dest.writeString(this.BuyerRate);
        dest.writeString(this.ConsignTime);
        dest.writeString(this.StatusName);
        dest.writeString(this.SkuPropertiesName);
        dest.writeString(this.AdjustFee);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.DiscountFee);
        dest.writeString(this.Num);
        dest.writeString(this.ShippingType);
        dest.writeString(this.BindOid);
        dest.writeString(this.RefundFee);
        dest.writeString(this.SpecNatureInfo);
        dest.writeString(this.Price);
        dest.writeString(this.IsOversold);
        dest.writeString(this.OuterSkuId);
        // TimeoutActionTime goes out here, thirty-third, not at its declaration position; the read
        // at the same position in the constructor depends on this.
        dest.writeString(this.TimeoutActionTime);
        dest.writeString(this.Attribute1);
        dest.writeString(this.Attribute3);
        dest.writeString(this.OrderFrom);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.Anony);
        dest.writeString(this.Attribute7);
        dest.writeString(this.Attribute6);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute8);
        dest.writeString(this.Attribute15);
        dest.writeString(this.InvoiceNo);
        dest.writeString(this.SubStock);
        dest.writeString(this.ItemName);
        dest.writeString(this.StartDateActive);
        dest.writeString(this.RefundId);
        dest.writeString(this.ItemId);
        dest.writeString(this.MktPrice);
        dest.writeString(this.ComplaintsStatus);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute10);
        dest.writeString(this.ModifiedTime);
        dest.writeString(this.CreationDate);
        dest.writeString(this.UserId);
        dest.writeString(this.Attribute13);
        dest.writeString(this.Tid);
        dest.writeString(this.Attribute14);
        dest.writeString(this.Attribute11);
        dest.writeString(this.Title);
        dest.writeString(this.Attribute12);
        dest.writeString(this.Status);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.EndTime);
        dest.writeString(this.Bn);
        // PartMjzDiscount is the seventieth and last string; the list must follow it because the
        // reader expects the list only after all strings.
        dest.writeString(this.PartMjzDiscount);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; a null list is written as count -1, which createTypedArrayList turns back
        // into null, while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(shopItemMainlPicVO);
        
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public PointShopSystradeOrderVO() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading strings in exactly the
     * written order; CREATOR.createFromParcel calls it.
     */
    protected PointShopSystradeOrderVO(Parcel in) {
    	// Each readString consumes the next string slot, so a missing or extra read shifts every
    	// later field.
    	this.TotalFee = in.readString();
    	this.SkuId = in.readString();
    	this.SellerRate = in.readString();
    	this.Oid = in.readString();
    	this.OuterIid = in.readString();
    	this.CatServiceRate = in.readString();
    	this.Sendnum = in.readString();
    	this.AftersalesStatus = in.readString();
    	this.Payment = in.readString();
    	this.EndDateActive = in.readString();
    	this.ShopId = in.readString();
    	this.DivideOrderFee = in.readString();
    	this.LogisticsCompany = in.readString();
    	this.PicPath = in.readString();
    	this.LastUpdateDate = in.readString();
    	this.CustomerId = in.readString();
    	this.PayTime = in.readString();
    	this.BuyerRate = in.readString();
    	this.ConsignTime = in.readString();
    	this.StatusName = in.readString();
    	this.SkuPropertiesName = in.readString();
    	this.AdjustFee = in.readString();
    	this.LastUpdatedBy = in.readString();
    	this.DiscountFee = in.readString();
    	this.Num = in.readString();
    	this.ShippingType = in.readString();
    	this.BindOid = in.readString();
    	this.RefundFee = in.readString();
    	this.SpecNatureInfo = in.readString();
    	this.Price = in.readString();
    	this.IsOversold = in.readString();
    	this.OuterSkuId = in.readString();
    	// Reads TimeoutActionTime at the thirty-third position, matching where writeToParcel put
    	// it.
    	this.TimeoutActionTime = in.readString();
    	this.Attribute1 = in.readString();
    	this.Attribute3 = in.readString();
    	this.OrderFrom = in.readString();
    	this.Attribute2 = in.readString();
    	this.Attribute5 = in.readString();
    	this.Attribute4 = in.readString();
    	this.Anony = in.readString();
    	this.Attribute7 = in.readString();
    	this.Attribute6 = in.readString();
    	this.Attribute9 = in.readString();
    	this.Attribute8 = in.readString();
    	this.Attribute15 = in.readString();
    	this.InvoiceNo = in.readString();
    	this.SubStock = in.readString();
    	this.ItemName = in.readString();
    	this.StartDateActive = in.readString();
    	this.RefundId = in.readString();
    	this.ItemId = in.readString();
    	this.MktPrice = in.readString();
    	this.ComplaintsStatus = in.readString();
    	this.LastUpdateLogin = in.readString();
    	this.Attribute10 = in.readString();
    	this.ModifiedTime = in.readString();
    	this.CreationDate = in.readString();
    	this.UserId = in.readString();
    	this.Attribute13 = in.readString();
    	this.Tid = in.readString();
    	this.Attribute14 = in.readString();
    	this.Attribute11 = in.readString();
    	this.Title = in.readString();
    	this.Attribute12 = in.readString();
    	this.Status = in.readString();
    	this.AttributeCategory = in.readString();
    	this.CreatedBy = in.readString();
    	this.EndTime = in.readString();
    	this.Bn = in.readString();
    	// Last string read; what follows in the parcel is the list written by writeTypedList.
    	this.PartMjzDiscount = in.readString();
    	// Reads the list last, building each element with ShopItemMainlPicVO.CREATOR; the result
    	// is a new ArrayList, so it never shares a list with the sender.
    	this.shopItemMainlPicVO = in.createTypedArrayList(ShopItemMainlPicVO.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field by name when it unparcels the type, for
     * example from an Intent extra or a Bundle, and unmarshalling fails without it.
     */
    public static final Parcelable.Creator<PointShopSystradeOrderVO> CREATOR = new Parcelable.Creator<PointShopSystradeOrderVO>() {
        // Delegates to the Parcel constructor, which expects the parcel to be positioned at this
        // object's first string.
        public PointShopSystradeOrderVO createFromParcel(Parcel source) {
            return new PointShopSystradeOrderVO(source);
        }

        // Returns an array of nulls of the requested size for the framework to fill.
        public PointShopSystradeOrderVO[] newArray(int size) {
            return new PointShopSystradeOrderVO[size];
        }
    };
	
	
}
