/*
 * Holds one product record as forty-six String fields plus two lists of picture objects, and
 * passes it between Android components as a Parcelable. Every scalar field is text, so numbers,
 * flags and dates stay as text here and are never parsed. writeToParcel and the Parcel constructor
 * are a matched pair: they write and read the strings in one fixed sequence and then the two typed
 * lists, and CREATOR connects that constructor to the framework. Gson annotations on the two list
 * fields set their JSON keys. The getters and setters only read or replace single fields and keep
 * no other state.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntegralProduct implements Parcelable {
    private String ListImage;

    /**
     * The Attribute fields are declared, and parcelled, in the order 1, 3, 2, 5, 4, 7, 6, 9, 8, 10
     * rather than numerically. The parcel methods follow the written sequence of calls, not the
     * numbers, so moving a declaration changes nothing, but moving one write or read does.
     */
    private String Attribute1;

    private String Attribute3;

    private String Attribute2;

    private String Attribute5;

    private String Attribute4;

    private String Attribute7;

    private String SpecDesc;

    private String Attribute6;

    private String Attribute9;

    private String MemberLev;

    private String Attribute8;

    private String IsVirtual;

    private String Properties;

    private String ShopId;

    private String ShopCatId;

    private String HasDiscount;

    private String LastUpdateDate;

    private String Weight;

    private String ImageDefaultId;

    private String ItemName;

    private String Stores;

    private String OrderSort;

    private String Freez;

    private String LastUpdatedBy;

    private String OuterId;

    private String ItemId;

    private String MktPrice;

    private String CreatedTime;

    private String LastUpdateLogin;

    private String Attribute10;

    private String SpecInfo;

    private String CreationDate;

    private String ModifiedTime;

    private String ShowType;

    private String Title;

    private String BrandId;

    private String Status;

    private String AttributeCategory;

    private String Price;

    private String CatId;

    private String CreatedBy;

    private String SubTitle;

    private String ItemUnit;

    private String Bn;

    private String CostPrice;
    /**
     * The JSON key keeps its capital first letter while the Java field starts lowercase. Under
     * Gson's default naming the lowercase field name alone would not match that key.
     */
    @SerializedName("ShopItemDetailPicVO")
    private List<ShopItemDetailPicVO> shopItemDetailPicVO;
    /**
     * The key string must match the JSON text exactly as it is written here, letter for letter, or
     * the list stays null after parsing.
     */
    @SerializedName("ShopItemMainlPicVO")
    private List<ShopItemMainlPicVO> shopItemMainlPicVO;

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object. It
     * is null when nothing supplied the list.
     */
    public List<ShopItemDetailPicVO> getShopItemDetailPicVO() {
        return shopItemDetailPicVO;
    }

    /**
     * Keeps the caller's reference as given, null included. writeToParcel later writes whatever
     * list is held at that moment.
     */
    public void setShopItemDetailPicVO(List<ShopItemDetailPicVO> shopItemDetailPicVO) {
        this.shopItemDetailPicVO = shopItemDetailPicVO;
    }

    public List<ShopItemMainlPicVO> getShopItemMainlPicVO() {
        return shopItemMainlPicVO;
    }

    public void setShopItemMainlPicVO(List<ShopItemMainlPicVO> shopItemMainlPicVO) {
        this.shopItemMainlPicVO = shopItemMainlPicVO;
    }

    /**
     * ListImage is a single string held apart from the two picture lists. Nothing here keeps it
     * consistent with them.
     */
    public String getListImage() {
        return ListImage;
    }

    public void setListImage(String ListImage) {
        this.ListImage = ListImage;
    }

    public String getAttribute1() {
        return Attribute1;
    }

    public void setAttribute1(String Attribute1) {
        this.Attribute1 = Attribute1;
    }

    public String getAttribute3() {
        return Attribute3;
    }

    public void setAttribute3(String Attribute3) {
        this.Attribute3 = Attribute3;
    }

    public String getAttribute2() {
        return Attribute2;
    }

    public void setAttribute2(String Attribute2) {
        this.Attribute2 = Attribute2;
    }

    public String getAttribute5() {
        return Attribute5;
    }

    public void setAttribute5(String Attribute5) {
        this.Attribute5 = Attribute5;
    }

    public String getAttribute4() {
        return Attribute4;
    }

    public void setAttribute4(String Attribute4) {
        this.Attribute4 = Attribute4;
    }

    public String getAttribute7() {
        return Attribute7;
    }

    public void setAttribute7(String Attribute7) {
        this.Attribute7 = Attribute7;
    }

    public String getSpecDesc() {
        return SpecDesc;
    }

    public void setSpecDesc(String SpecDesc) {
        this.SpecDesc = SpecDesc;
    }

    public String getAttribute6() {
        return Attribute6;
    }

    public void setAttribute6(String Attribute6) {
        this.Attribute6 = Attribute6;
    }

    public String getAttribute9() {
        return Attribute9;
    }

    public void setAttribute9(String Attribute9) {
        this.Attribute9 = Attribute9;
    }

    public String getMemberLev() {
        return MemberLev;
    }

    public void setMemberLev(String MemberLev) {
        this.MemberLev = MemberLev;
    }

    public String getAttribute8() {
        return Attribute8;
    }

    public void setAttribute8(String Attribute8) {
        this.Attribute8 = Attribute8;
    }

    /**
     * IsVirtual is text, not a boolean, so callers must compare strings. A null value is returned
     * as it is.
     */
    public String getIsVirtual() {
        return IsVirtual;
    }

    public void setIsVirtual(String IsVirtual) {
        this.IsVirtual = IsVirtual;
    }

    public String getProperties() {
        return Properties;
    }

    public void setProperties(String Properties) {
        this.Properties = Properties;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String ShopId) {
        this.ShopId = ShopId;
    }

    public String getShopCatId() {
        return ShopCatId;
    }

    public void setShopCatId(String ShopCatId) {
        this.ShopCatId = ShopCatId;
    }

    /**
     * HasDiscount is also text, so a flag check is a string comparison that has to allow for null.
     */
    public String getHasDiscount() {
        return HasDiscount;
    }

    public void setHasDiscount(String HasDiscount) {
        this.HasDiscount = HasDiscount;
    }

    /**
     * LastUpdateDate, like CreatedTime, CreationDate and ModifiedTime, is kept as the received
     * text. No date format is checked or converted here.
     */
    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    /**
     * Weight and Stores are strings too, so any arithmetic or stock check needs the caller to
     * parse them and handle null or non-numeric text.
     */
    public String getWeight() {
        return Weight;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public String getImageDefaultId() {
        return ImageDefaultId;
    }

    public void setImageDefaultId(String ImageDefaultId) {
        this.ImageDefaultId = ImageDefaultId;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getStores() {
        return Stores;
    }

    public void setStores(String Stores) {
        this.Stores = Stores;
    }

    public String getOrderSort() {
        return OrderSort;
    }

    public void setOrderSort(String OrderSort) {
        this.OrderSort = OrderSort;
    }

    public String getFreez() {
        return Freez;
    }

    public void setFreez(String Freez) {
        this.Freez = Freez;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public String getOuterId() {
        return OuterId;
    }

    public void setOuterId(String OuterId) {
        this.OuterId = OuterId;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public String getMktPrice() {
        return MktPrice;
    }

    public void setMktPrice(String MktPrice) {
        this.MktPrice = MktPrice;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public String getLastUpdateLogin() {
        return LastUpdateLogin;
    }

    public void setLastUpdateLogin(String LastUpdateLogin) {
        this.LastUpdateLogin = LastUpdateLogin;
    }

    public String getAttribute10() {
        return Attribute10;
    }

    public void setAttribute10(String Attribute10) {
        this.Attribute10 = Attribute10;
    }

    public String getSpecInfo() {
        return SpecInfo;
    }

    public void setSpecInfo(String SpecInfo) {
        this.SpecInfo = SpecInfo;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public String getModifiedTime() {
        return ModifiedTime;
    }

    public void setModifiedTime(String ModifiedTime) {
        this.ModifiedTime = ModifiedTime;
    }

    public String getShowType() {
        return ShowType;
    }

    public void setShowType(String ShowType) {
        this.ShowType = ShowType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String BrandId) {
        this.BrandId = BrandId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    /**
     * Price, MktPrice and CostPrice are all raw strings and are never validated here. Code that
     * compares or adds prices must parse them first and deal with null.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getCatId() {
        return CatId;
    }

    public void setCatId(String CatId) {
        this.CatId = CatId;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public String getItemUnit() {
        return ItemUnit;
    }

    public void setItemUnit(String ItemUnit) {
        this.ItemUnit = ItemUnit;
    }

    public String getBn() {
        return Bn;
    }

    public void setBn(String Bn) {
        this.Bn = Bn;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(String CostPrice) {
        this.CostPrice = CostPrice;
    }

    /**
     * Returning 0 declares that nothing this class writes is a special object such as a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString and writeTypedList both record null, so a null field or list is read back as
     * null rather than as an empty value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ListImage);
        dest.writeString(this.Attribute1);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.Attribute7);
        dest.writeString(this.SpecDesc);
        dest.writeString(this.Attribute6);
        dest.writeString(this.Attribute9);
        dest.writeString(this.MemberLev);
        dest.writeString(this.Attribute8);
        dest.writeString(this.IsVirtual);
        dest.writeString(this.Properties);
        dest.writeString(this.ShopId);
        dest.writeString(this.ShopCatId);
        dest.writeString(this.HasDiscount);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.Weight);
        dest.writeString(this.ImageDefaultId);
        dest.writeString(this.ItemName);
        dest.writeString(this.Stores);
        dest.writeString(this.OrderSort);
        dest.writeString(this.Freez);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.OuterId);
        dest.writeString(this.ItemId);
        dest.writeString(this.MktPrice);
        dest.writeString(this.CreatedTime);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute10);
        dest.writeString(this.SpecInfo);
        dest.writeString(this.CreationDate);
        dest.writeString(this.ModifiedTime);
        dest.writeString(this.ShowType);
        dest.writeString(this.Title);
        dest.writeString(this.BrandId);
        dest.writeString(this.Status);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.Price);
        dest.writeString(this.CatId);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.SubTitle);
        dest.writeString(this.ItemUnit);
        dest.writeString(this.Bn);
        dest.writeString(this.CostPrice);
        // The lists go last as typed lists, which store each element through its own writeToParcel
        // without a class name. Reading them back therefore needs the element's CREATOR at the
        // same position.
        dest.writeTypedList(this.shopItemDetailPicVO);
        dest.writeTypedList(this.shopItemMainlPicVO);
    }

    /**
     * Leaves every field null. It serves plain creation with new, and Gson uses a no-arg
     * constructor when one exists.
     */
    public IntegralProduct() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, because parcel values carry no names. If a
     * new string were written right after Title but never read, BrandId would receive that string
     * and Status would receive BrandId. The shift would run on down to the lists, which would then
     * be read from the wrong bytes.
     */
    protected IntegralProduct(Parcel in) {
        this.ListImage = in.readString();
        this.Attribute1 = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.Attribute4 = in.readString();
        this.Attribute7 = in.readString();
        this.SpecDesc = in.readString();
        this.Attribute6 = in.readString();
        this.Attribute9 = in.readString();
        this.MemberLev = in.readString();
        this.Attribute8 = in.readString();
        this.IsVirtual = in.readString();
        this.Properties = in.readString();
        this.ShopId = in.readString();
        this.ShopCatId = in.readString();
        this.HasDiscount = in.readString();
        this.LastUpdateDate = in.readString();
        this.Weight = in.readString();
        this.ImageDefaultId = in.readString();
        this.ItemName = in.readString();
        this.Stores = in.readString();
        this.OrderSort = in.readString();
        this.Freez = in.readString();
        this.LastUpdatedBy = in.readString();
        this.OuterId = in.readString();
        this.ItemId = in.readString();
        this.MktPrice = in.readString();
        this.CreatedTime = in.readString();
        this.LastUpdateLogin = in.readString();
        this.Attribute10 = in.readString();
        this.SpecInfo = in.readString();
        this.CreationDate = in.readString();
        this.ModifiedTime = in.readString();
        this.ShowType = in.readString();
        this.Title = in.readString();
        this.BrandId = in.readString();
        this.Status = in.readString();
        this.AttributeCategory = in.readString();
        this.Price = in.readString();
        this.CatId = in.readString();
        this.CreatedBy = in.readString();
        this.SubTitle = in.readString();
        this.ItemUnit = in.readString();
        this.Bn = in.readString();
        this.CostPrice = in.readString();
        // createTypedArrayList builds a new ArrayList with the given CREATOR, or returns null if
        // null was written. The CREATOR must match the element type written at this position.
        this.shopItemDetailPicVO = in.createTypedArrayList(ShopItemDetailPicVO.CREATOR);
        this.shopItemMainlPicVO = in.createTypedArrayList(ShopItemMainlPicVO.CREATOR);
    }

    /**
     * Android looks this field up by its exact name when it rebuilds instances. It must stay
     * public, static and final and be named CREATOR.
     */
    public static final Creator<IntegralProduct> CREATOR = new Creator<IntegralProduct>() {
        @Override
        public IntegralProduct createFromParcel(Parcel source) {
            return new IntegralProduct(source);
        }

        @Override
        public IntegralProduct[] newArray(int size) {
            return new IntegralProduct[size];
        }
    };
}
