/*
 * Holds one product record as 49 text fields plus two lists of picture objects, with a getter and
 * setter for each, and makes it Android Parcelable so it can be flattened into a Parcel and
 * rebuilt from one. writeToParcel writes the fields as a position-only stream, and the protected
 * Parcel constructor reads them back in exactly that order. The static CREATOR is the entry point
 * used to rebuild an instance. ExchangeProductDetail extends this layout by appending one more
 * list after everything written here.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every scalar field is a String, including prices, quantities and flags, so callers must parse
 * values before arithmetic or comparison, and any of them may be null when never set. Setters
 * overwrite fields in place without locking, so an instance shared between threads needs outside
 * synchronization.
 */
public class ExchangeProduct implements Parcelable{

    /**
     * All fields start as null. A default-constructed instance parcels as 49 null strings and two
     * null lists, and it comes back with the same nulls.
     */
    private String ParentId;
    private String ListImage;
    private String SpecDesc;
    private String MemberLev;
    /**
     * Flag-like values such as this one and HasDiscount are kept as text. Nothing here interprets
     * them, so their spelling is whatever the setter or the parcel supplied.
     */
    private String IsVirtual;
    private String ShopId;
    private String HasDiscount;
    private String Weight;
    private String LastUpdateDate;
    private String Freez;
    private String LastUpdatedBy;
    private String OuterId;
    private String SpecInfo;
    /**
     * SoldQuantity is text as well, so it must be parsed before any arithmetic, and it is null
     * when unset.
     */
    private String SoldQuantity;
    /**
     * Price text is stored unparsed. Comparing prices as strings puts "10" before "9", so convert
     * them to numbers before ordering or summing.
     */
    private String Price;
    private String SubTitle;
    private String ItemUnit;
    /**
     * The Attribute fields are declared out of numeric order (1, 3, 2, 5, 4, ...), and Attribute10
     * sits far below. writeToParcel and the Parcel constructor both follow this declaration order,
     * so any reordering must be made in both places.
     */
    private String Attribute1;
    private String Attribute3;
    private String Attribute2;
    private String Attribute5;
    private String Attribute4;
    private String Attribute7;
    private String Attribute6;
    private String Attribute9;
    private String Attribute8;
    private String Properties;
    private String ShopCatId;
    private String ImageDefaultId;
    private String ItemName;
    private String Stores;
    private String OrderSort;
    private String ItemId;
    private String CreatedTime;
    /**
     * Like Price and CostPrice, this value is raw text with no numeric checks.
     */
    private String MktPrice;
    private String CatName;
    private String LastUpdateLogin;
    private String Attribute10;
    private String ModifiedTime;
    private String CreationDate;
    private String Title;
    private String BrandId;
    private String Status;
    private String AttributeCategory;
    private String CatId;
    private String CreatedBy;
    private String RootCatId;
    private String Bn;
    private String CostPrice;
    /**
     * These lists are parcelled as typed lists, so the bytes for each element come from the
     * element type's own writeToParcel and are rebuilt through that type's CREATOR.
     */
    private List<ShopItemDetailPicVO> ShopItemDetailPic;
    private List<ShopItemMainlPicVO> ShopItemMainlPic;

    /**
     *
     * @return
     * The ParentId
     */
    public String getParentId() {
        return ParentId;
    }

    /**
     *
     * @param ParentId
     * The ParentId
     */
    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    /**
     *
     * @return
     * The ListImage
     */
    public String getListImage() {
        return ListImage;
    }

    /**
     *
     * @param ListImage
     * The ListImage
     */
    public void setListImage(String ListImage) {
        this.ListImage = ListImage;
    }

    /**
     *
     * @return
     * The SpecDesc
     */
    public String getSpecDesc() {
        return SpecDesc;
    }

    /**
     *
     * @param SpecDesc
     * The SpecDesc
     */
    public void setSpecDesc(String SpecDesc) {
        this.SpecDesc = SpecDesc;
    }

    /**
     *
     * @return
     * The MemberLev
     */
    public String getMemberLev() {
        return MemberLev;
    }

    /**
     *
     * @param MemberLev
     * The MemberLev
     */
    public void setMemberLev(String MemberLev) {
        this.MemberLev = MemberLev;
    }

    /**
     *
     * @return
     * The IsVirtual
     */
    public String getIsVirtual() {
        return IsVirtual;
    }

    /**
     *
     * @param IsVirtual
     * The IsVirtual
     */
    public void setIsVirtual(String IsVirtual) {
        this.IsVirtual = IsVirtual;
    }

    /**
     *
     * @return
     * The ShopId
     */
    public String getShopId() {
        return ShopId;
    }

    /**
     *
     * @param ShopId
     * The ShopId
     */
    public void setShopId(String ShopId) {
        this.ShopId = ShopId;
    }

    /**
     *
     * @return
     * The HasDiscount
     */
    public String getHasDiscount() {
        return HasDiscount;
    }

    /**
     *
     * @param HasDiscount
     * The HasDiscount
     */
    public void setHasDiscount(String HasDiscount) {
        this.HasDiscount = HasDiscount;
    }

    /**
     *
     * @return
     * The Weight
     */
    public String getWeight() {
        return Weight;
    }

    /**
     *
     * @param Weight
     * The Weight
     */
    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    /**
     *
     * @return
     * The LastUpdateDate
     */
    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    /**
     *
     * @param LastUpdateDate
     * The LastUpdateDate
     */
    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    /**
     *
     * @return
     * The Freez
     */
    public String getFreez() {
        return Freez;
    }

    /**
     *
     * @param Freez
     * The Freez
     */
    public void setFreez(String Freez) {
        this.Freez = Freez;
    }

    /**
     *
     * @return
     * The LastUpdatedBy
     */
    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    /**
     *
     * @param LastUpdatedBy
     * The LastUpdatedBy
     */
    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    /**
     *
     * @return
     * The OuterId
     */
    public String getOuterId() {
        return OuterId;
    }

    /**
     *
     * @param OuterId
     * The OuterId
     */
    public void setOuterId(String OuterId) {
        this.OuterId = OuterId;
    }

    /**
     *
     * @return
     * The SpecInfo
     */
    public String getSpecInfo() {
        return SpecInfo;
    }

    /**
     *
     * @param SpecInfo
     * The SpecInfo
     */
    public void setSpecInfo(String SpecInfo) {
        this.SpecInfo = SpecInfo;
    }

    /**
     *
     * @return
     * The SoldQuantity
     */
    public String getSoldQuantity() {
        return SoldQuantity;
    }

    /**
     *
     * @param SoldQuantity
     * The SoldQuantity
     */
    public void setSoldQuantity(String SoldQuantity) {
        this.SoldQuantity = SoldQuantity;
    }

    /**
     *
     * @return
     * The Price
     */
    public String getPrice() {
        return Price;
    }

    /**
     *
     * @param Price
     * The Price
     */
    public void setPrice(String Price) {
        this.Price = Price;
    }

    /**
     *
     * @return
     * The SubTitle
     */
    public String getSubTitle() {
        return SubTitle;
    }

    /**
     *
     * @param SubTitle
     * The SubTitle
     */
    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    /**
     *
     * @return
     * The ItemUnit
     */
    public String getItemUnit() {
        return ItemUnit;
    }

    /**
     *
     * @param ItemUnit
     * The ItemUnit
     */
    public void setItemUnit(String ItemUnit) {
        this.ItemUnit = ItemUnit;
    }

    /**
     *
     * @return
     * The Attribute1
     */
    public String getAttribute1() {
        return Attribute1;
    }

    /**
     *
     * @param Attribute1
     * The Attribute1
     */
    public void setAttribute1(String Attribute1) {
        this.Attribute1 = Attribute1;
    }

    /**
     *
     * @return
     * The Attribute3
     */
    public String getAttribute3() {
        return Attribute3;
    }

    /**
     *
     * @param Attribute3
     * The Attribute3
     */
    public void setAttribute3(String Attribute3) {
        this.Attribute3 = Attribute3;
    }

    /**
     *
     * @return
     * The Attribute2
     */
    public String getAttribute2() {
        return Attribute2;
    }

    /**
     *
     * @param Attribute2
     * The Attribute2
     */
    public void setAttribute2(String Attribute2) {
        this.Attribute2 = Attribute2;
    }

    /**
     *
     * @return
     * The Attribute5
     */
    public String getAttribute5() {
        return Attribute5;
    }

    /**
     *
     * @param Attribute5
     * The Attribute5
     */
    public void setAttribute5(String Attribute5) {
        this.Attribute5 = Attribute5;
    }

    /**
     *
     * @return
     * The Attribute4
     */
    public String getAttribute4() {
        return Attribute4;
    }

    /**
     *
     * @param Attribute4
     * The Attribute4
     */
    public void setAttribute4(String Attribute4) {
        this.Attribute4 = Attribute4;
    }

    /**
     *
     * @return
     * The Attribute7
     */
    public String getAttribute7() {
        return Attribute7;
    }

    /**
     *
     * @param Attribute7
     * The Attribute7
     */
    public void setAttribute7(String Attribute7) {
        this.Attribute7 = Attribute7;
    }

    /**
     *
     * @return
     * The Attribute6
     */
    public String getAttribute6() {
        return Attribute6;
    }

    /**
     *
     * @param Attribute6
     * The Attribute6
     */
    public void setAttribute6(String Attribute6) {
        this.Attribute6 = Attribute6;
    }

    /**
     *
     * @return
     * The Attribute9
     */
    public String getAttribute9() {
        return Attribute9;
    }

    /**
     *
     * @param Attribute9
     * The Attribute9
     */
    public void setAttribute9(String Attribute9) {
        this.Attribute9 = Attribute9;
    }

    /**
     *
     * @return
     * The Attribute8
     */
    public String getAttribute8() {
        return Attribute8;
    }

    /**
     *
     * @param Attribute8
     * The Attribute8
     */
    public void setAttribute8(String Attribute8) {
        this.Attribute8 = Attribute8;
    }

    /**
     *
     * @return
     * The Properties
     */
    public String getProperties() {
        return Properties;
    }

    /**
     *
     * @param Properties
     * The Properties
     */
    public void setProperties(String Properties) {
        this.Properties = Properties;
    }

    /**
     *
     * @return
     * The ShopCatId
     */
    public String getShopCatId() {
        return ShopCatId;
    }

    /**
     *
     * @param ShopCatId
     * The ShopCatId
     */
    public void setShopCatId(String ShopCatId) {
        this.ShopCatId = ShopCatId;
    }

    /**
     *
     * @return
     * The ImageDefaultId
     */
    public String getImageDefaultId() {
        return ImageDefaultId;
    }

    /**
     *
     * @param ImageDefaultId
     * The ImageDefaultId
     */
    public void setImageDefaultId(String ImageDefaultId) {
        this.ImageDefaultId = ImageDefaultId;
    }

    /**
     *
     * @return
     * The ItemName
     */
    public String getItemName() {
        return ItemName;
    }

    /**
     *
     * @param ItemName
     * The ItemName
     */
    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    /**
     *
     * @return
     * The Stores
     */
    public String getStores() {
        return Stores;
    }

    /**
     *
     * @param Stores
     * The Stores
     */
    public void setStores(String Stores) {
        this.Stores = Stores;
    }

    /**
     *
     * @return
     * The OrderSort
     */
    public String getOrderSort() {
        return OrderSort;
    }

    /**
     *
     * @param OrderSort
     * The OrderSort
     */
    public void setOrderSort(String OrderSort) {
        this.OrderSort = OrderSort;
    }

    /**
     *
     * @return
     * The ItemId
     */
    public String getItemId() {
        return ItemId;
    }

    /**
     *
     * @param ItemId
     * The ItemId
     */
    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    /**
     *
     * @return
     * The CreatedTime
     */
    public String getCreatedTime() {
        return CreatedTime;
    }

    /**
     *
     * @param CreatedTime
     * The CreatedTime
     */
    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    /**
     *
     * @return
     * The MktPrice
     */
    public String getMktPrice() {
        return MktPrice;
    }

    /**
     *
     * @param MktPrice
     * The MktPrice
     */
    public void setMktPrice(String MktPrice) {
        this.MktPrice = MktPrice;
    }

    /**
     *
     * @return
     * The CatName
     */
    public String getCatName() {
        return CatName;
    }

    /**
     *
     * @param CatName
     * The CatName
     */
    public void setCatName(String CatName) {
        this.CatName = CatName;
    }

    /**
     *
     * @return
     * The LastUpdateLogin
     */
    public String getLastUpdateLogin() {
        return LastUpdateLogin;
    }

    /**
     *
     * @param LastUpdateLogin
     * The LastUpdateLogin
     */
    public void setLastUpdateLogin(String LastUpdateLogin) {
        this.LastUpdateLogin = LastUpdateLogin;
    }

    /**
     *
     * @return
     * The Attribute10
     */
    public String getAttribute10() {
        return Attribute10;
    }

    /**
     *
     * @param Attribute10
     * The Attribute10
     */
    public void setAttribute10(String Attribute10) {
        this.Attribute10 = Attribute10;
    }

    /**
     *
     * @return
     * The ModifiedTime
     */
    public String getModifiedTime() {
        return ModifiedTime;
    }

    /**
     *
     * @param ModifiedTime
     * The ModifiedTime
     */
    public void setModifiedTime(String ModifiedTime) {
        this.ModifiedTime = ModifiedTime;
    }

    /**
     *
     * @return
     * The CreationDate
     */
    public String getCreationDate() {
        return CreationDate;
    }

    /**
     *
     * @param CreationDate
     * The CreationDate
     */
    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    /**
     *
     * @return
     * The Title
     */
    public String getTitle() {
        return Title;
    }

    /**
     *
     * @param Title
     * The Title
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     *
     * @return
     * The BrandId
     */
    public String getBrandId() {
        return BrandId;
    }

    /**
     *
     * @param BrandId
     * The BrandId
     */
    public void setBrandId(String BrandId) {
        this.BrandId = BrandId;
    }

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
     * The AttributeCategory
     */
    public String getAttributeCategory() {
        return AttributeCategory;
    }

    /**
     *
     * @param AttributeCategory
     * The AttributeCategory
     */
    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    /**
     *
     * @return
     * The CatId
     */
    public String getCatId() {
        return CatId;
    }

    /**
     *
     * @param CatId
     * The CatId
     */
    public void setCatId(String CatId) {
        this.CatId = CatId;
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
     * The RootCatId
     */
    public String getRootCatId() {
        return RootCatId;
    }

    /**
     *
     * @param RootCatId
     * The RootCatId
     */
    public void setRootCatId(String RootCatId) {
        this.RootCatId = RootCatId;
    }

    /**
     *
     * @return
     * The Bn
     */
    public String getBn() {
        return Bn;
    }

    /**
     *
     * @param Bn
     * The Bn
     */
    public void setBn(String Bn) {
        this.Bn = Bn;
    }

    /**
     *
     * @return
     * The CostPrice
     */
    public String getCostPrice() {
        return CostPrice;
    }

    /**
     *
     * @param CostPrice
     * The CostPrice
     */
    public void setCostPrice(String CostPrice) {
        this.CostPrice = CostPrice;
    }

    /**
     *
     * @return
     * The ShopItemDetailPic
     */
    public List<ShopItemDetailPicVO> getShopItemDetailPic() {
        // Returns the stored list itself, not a copy, so changes made through the result alter
        // this object.
        return ShopItemDetailPic;
    }

    /**
     *
     * @param ShopItemDetailPic
     * The ShopItemDetailPic
     */
    public void setShopItemDetailPic(List<ShopItemDetailPicVO> ShopItemDetailPic) {
        // Keeps the caller's list reference. Later changes to that list appear here and in the
        // next writeToParcel.
        this.ShopItemDetailPic = ShopItemDetailPic;
    }

    /**
     *
     * @return
     * The ShopItemMainlPic
     */
    public List<ShopItemMainlPicVO> getShopItemMainlPic() {
        // Returns the stored reference directly, the same as the detail picture getter.
        return ShopItemMainlPic;
    }

    /**
     *
     * @param ShopItemMainlPic
     * The ShopItemMainlPic
     */
    public void setShopItemMainlPic(List<ShopItemMainlPicVO> ShopItemMainlPic) {
        this.ShopItemMainlPic = ShopItemMainlPic;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    /**
     * A Parcel carries no field names, only an ordered stream, so the sequence below is the
     * format. The Parcel constructor must read the same 49 strings and then the two lists in this
     * exact order, or every later value shifts. Example: if the Weight write were dropped, the
     * constructor would load LastUpdateDate's text into Weight, and each field after it would be
     * off by one. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and marks it in the stream, so unset fields come back as null
        // rather than as empty text.
        dest.writeString(this.ParentId);
        dest.writeString(this.ListImage);
        dest.writeString(this.SpecDesc);
        dest.writeString(this.MemberLev);
        dest.writeString(this.IsVirtual);
        dest.writeString(this.ShopId);
        dest.writeString(this.HasDiscount);
        dest.writeString(this.Weight);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.Freez);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.OuterId);
        dest.writeString(this.SpecInfo);
        dest.writeString(this.SoldQuantity);
        dest.writeString(this.Price);
        dest.writeString(this.SubTitle);
        dest.writeString(this.ItemUnit);
        dest.writeString(this.Attribute1);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.Attribute7);
        dest.writeString(this.Attribute6);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute8);
        dest.writeString(this.Properties);
        dest.writeString(this.ShopCatId);
        dest.writeString(this.ImageDefaultId);
        dest.writeString(this.ItemName);
        dest.writeString(this.Stores);
        dest.writeString(this.OrderSort);
        dest.writeString(this.ItemId);
        dest.writeString(this.CreatedTime);
        dest.writeString(this.MktPrice);
        dest.writeString(this.CatName);
        dest.writeString(this.LastUpdateLogin);
        // Attribute10 is written here, well after the other Attribute fields, matching its place
        // in the declarations and in the Parcel constructor.
        dest.writeString(this.Attribute10);
        dest.writeString(this.ModifiedTime);
        dest.writeString(this.CreationDate);
        dest.writeString(this.Title);
        dest.writeString(this.BrandId);
        dest.writeString(this.Status);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.CatId);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.RootCatId);
        dest.writeString(this.Bn);
        dest.writeString(this.CostPrice);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is written with a -1 count and restored as null; an empty
        // list is restored as an empty list.
        dest.writeTypedList(ShopItemDetailPic);
        // Any field added to this class must go into both this method and the Parcel constructor
        // at the same position. The subclass stays aligned because it writes and reads its extra
        // list only after calling the super versions.
        dest.writeTypedList(ShopItemMainlPic);
    }

    /**
     * Leaves every field null. Values arrive later through the setters.
     */
    public ExchangeProduct() {
    }

    /**
     * Rebuilds an instance by reading the stream in writeToParcel's order. The constructor is
     * protected so ExchangeProductDetail can call it first and then read its own trailing list
     * from the position where this one stops.
     */
    protected ExchangeProduct(Parcel in) {
        // Each readString consumes the next string in the stream. ParentId must be read first
        // because writeToParcel writes it first.
        this.ParentId = in.readString();
        this.ListImage = in.readString();
        this.SpecDesc = in.readString();
        this.MemberLev = in.readString();
        this.IsVirtual = in.readString();
        this.ShopId = in.readString();
        this.HasDiscount = in.readString();
        this.Weight = in.readString();
        this.LastUpdateDate = in.readString();
        this.Freez = in.readString();
        this.LastUpdatedBy = in.readString();
        this.OuterId = in.readString();
        this.SpecInfo = in.readString();
        this.SoldQuantity = in.readString();
        this.Price = in.readString();
        this.SubTitle = in.readString();
        this.ItemUnit = in.readString();
        // Attribute3 is read before Attribute2 here, matching the write order. Both are strings,
        // so a mismatch would swap the two values silently instead of failing.
        this.Attribute1 = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.Attribute4 = in.readString();
        this.Attribute7 = in.readString();
        this.Attribute6 = in.readString();
        this.Attribute9 = in.readString();
        this.Attribute8 = in.readString();
        this.Properties = in.readString();
        this.ShopCatId = in.readString();
        this.ImageDefaultId = in.readString();
        this.ItemName = in.readString();
        this.Stores = in.readString();
        this.OrderSort = in.readString();
        this.ItemId = in.readString();
        this.CreatedTime = in.readString();
        this.MktPrice = in.readString();
        this.CatName = in.readString();
        this.LastUpdateLogin = in.readString();
        this.Attribute10 = in.readString();
        this.ModifiedTime = in.readString();
        this.CreationDate = in.readString();
        this.Title = in.readString();
        this.BrandId = in.readString();
        this.Status = in.readString();
        this.AttributeCategory = in.readString();
        this.CatId = in.readString();
        this.CreatedBy = in.readString();
        this.RootCatId = in.readString();
        this.Bn = in.readString();
        this.CostPrice = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // with the given CREATOR. The result is an ArrayList, or null when a -1 count was written.
        this.ShopItemDetailPic = in.createTypedArrayList(ShopItemDetailPicVO.CREATOR);
        this.ShopItemMainlPic = in.createTypedArrayList(ShopItemMainlPicVO.CREATOR);
    }

    /**
     * Unparcelling finds this object by the field name CREATOR, so it must stay public static
     * final under that name.
     */
    public static final Creator<ExchangeProduct> CREATOR = new Creator<ExchangeProduct>() {
        // Delegates to the protected constructor, so all field decoding stays in one place next to
        // writeToParcel.
        public ExchangeProduct createFromParcel(Parcel source) {
            return new ExchangeProduct(source);
        }

        // Returns an array of the requested size filled with nulls, for parcels that hold arrays
        // of these objects.
        public ExchangeProduct[] newArray(int size) {
            return new ExchangeProduct[size];
        }
    };
}
