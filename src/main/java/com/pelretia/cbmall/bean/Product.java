/*
 * Holds one product record as string fields, plus two transient numbers for a chosen quantity and
 * its computed total. calculate parses a quantity string into count and multiplies it by the
 * parsed preferential price to set sum. The object crosses Android component boundaries as a
 * Parcelable: writeToParcel writes every field in one fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR is the entry point the platform calls. Equality
 * depends on ProductId alone, and the two unit getters fall back to the literal 吨 when their field
 * is null or empty.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Every record field is a String, including prices, dates and ids, so numeric values are only
 * parsed at the point of use, as calculate does with PreferentialPrice.
 */
public class Product implements Parcelable{
    private String ProductSeq;
    private String ProductShortName;
    private String Attribute3;
    private String Attribute2;
    private String Attribute5;
    private String Attribute4;
    private String Attribute7;
    private String Attribute6;
    private String SmallCategoryName;
    private String MiddleCategoryCode;
    private String Attribute9;
    private String Attribute8;
    private String EndDateActive;
    private String Attribute15;
    private String CategoryId;
    private String LastUpdateDate;
    /**
     * calculate parses this with Float.parseFloat, so a null or non-numeric value makes it throw
     * inside calculate's try block and leaves sum at its previous value.
     */
    private String PreferentialPrice;
    private String OrgId;
    private String DetailPicUrl;
    private String ProductName;
    private String StartDateActive;
    private String ShortPicUrl;
    private String SmallCategoryCode;
    private String LastUpdatedBy;
    private String Description;
    private String BigCategoryName;
    private String LastUpdateLogin;
    private String Attribute10;
    private String CreationDate;
    private String ProductNumber;
    private String UnitPrice;
    private String Attribute13;
    private String Attribute14;
    private String Attribute11;
    private String ProductId;
    private String MiddleCategoryName;
    private String Attribute12;
    private String AttributeCategory;
    private String BigCategoryCode;
    private String CreatedBy;
    private String UomCode;
    private String UomName;

    /**
     * Set only through its own setter and written to the Parcel after UomName, ahead of sum and
     * count.
     */
    private String ShoppingcartId;
    /**
     * Written to and read from the Parcel last, after the two floats, so its slot moves if fields
     * are added before it.
     */
    private String UomCodeName;


    //计算总价
    private transient float sum;
    //选择的数量
    private transient float count;


    /**
     * The setters and getters below store and return values as given, with no trimming or
     * validation, so null and malformed strings pass through unchanged.
     */
    public void setProductSeq(String ProductSeq) {
        this.ProductSeq = ProductSeq;
    }

    public void setProductShortName(String ProductShortName) {
        this.ProductShortName = ProductShortName;
    }

    public void setAttribute3(String Attribute3) {
        this.Attribute3 = Attribute3;
    }

    public void setAttribute2(String Attribute2) {
        this.Attribute2 = Attribute2;
    }

    public void setAttribute5(String Attribute5) {
        this.Attribute5 = Attribute5;
    }

    public void setAttribute4(String Attribute4) {
        this.Attribute4 = Attribute4;
    }

    public void setAttribute7(String Attribute7) {
        this.Attribute7 = Attribute7;
    }

    public void setAttribute6(String Attribute6) {
        this.Attribute6 = Attribute6;
    }

    public void setSmallCategoryName(String SmallCategoryName) {
        this.SmallCategoryName = SmallCategoryName;
    }

    public void setMiddleCategoryCode(String MiddleCategoryCode) {
        this.MiddleCategoryCode = MiddleCategoryCode;
    }

    public void setAttribute9(String Attribute9) {
        this.Attribute9 = Attribute9;
    }

    public void setAttribute8(String Attribute8) {
        this.Attribute8 = Attribute8;
    }

    public void setEndDateActive(String EndDateActive) {
        this.EndDateActive = EndDateActive;
    }

    public void setAttribute15(String Attribute15) {
        this.Attribute15 = Attribute15;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    public void setPreferentialPrice(String PreferentialPrice) {
        this.PreferentialPrice = PreferentialPrice;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public void setDetailPicUrl(String DetailPicUrl) {
        this.DetailPicUrl = DetailPicUrl;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setStartDateActive(String StartDateActive) {
        this.StartDateActive = StartDateActive;
    }

    public void setShortPicUrl(String ShortPicUrl) {
        this.ShortPicUrl = ShortPicUrl;
    }

    public void setSmallCategoryCode(String SmallCategoryCode) {
        this.SmallCategoryCode = SmallCategoryCode;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setBigCategoryName(String BigCategoryName) {
        this.BigCategoryName = BigCategoryName;
    }

    public void setLastUpdateLogin(String LastUpdateLogin) {
        this.LastUpdateLogin = LastUpdateLogin;
    }

    public void setAttribute10(String Attribute10) {
        this.Attribute10 = Attribute10;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public void setProductNumber(String ProductNumber) {
        this.ProductNumber = ProductNumber;
    }

    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public void setAttribute13(String Attribute13) {
        this.Attribute13 = Attribute13;
    }

    public void setAttribute14(String Attribute14) {
        this.Attribute14 = Attribute14;
    }

    public void setAttribute11(String Attribute11) {
        this.Attribute11 = Attribute11;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setMiddleCategoryName(String MiddleCategoryName) {
        this.MiddleCategoryName = MiddleCategoryName;
    }

    public void setAttribute12(String Attribute12) {
        this.Attribute12 = Attribute12;
    }

    public void setAttributeCategory(String AttributeCategory) {
        this.AttributeCategory = AttributeCategory;
    }

    public void setBigCategoryCode(String BigCategoryCode) {
        this.BigCategoryCode = BigCategoryCode;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setUomCode(String UomCode) {
        this.UomCode = UomCode;
    }

    public void setUomName(String UomName) {
        this.UomName = UomName;
    }

    public String getProductSeq() {
        return ProductSeq;
    }

    public String getProductShortName() {
        return ProductShortName;
    }

    public String getAttribute3() {
        return Attribute3;
    }

    public String getAttribute2() {
        return Attribute2;
    }

    public String getAttribute5() {
        return Attribute5;
    }

    public String getAttribute4() {
        return Attribute4;
    }

    public String getAttribute7() {
        return Attribute7;
    }

    public String getAttribute6() {
        return Attribute6;
    }

    public String getSmallCategoryName() {
        return SmallCategoryName;
    }

    public String getMiddleCategoryCode() {
        return MiddleCategoryCode;
    }

    public String getAttribute9() {
        return Attribute9;
    }

    public String getAttribute8() {
        return Attribute8;
    }

    public String getEndDateActive() {
        return EndDateActive;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public String getPreferentialPrice() {
        return PreferentialPrice;
    }

    public String getOrgId() {
        return OrgId;
    }

    public String getDetailPicUrl() {
        return DetailPicUrl;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getStartDateActive() {
        return StartDateActive;
    }

    public String getShortPicUrl() {
        return ShortPicUrl;
    }

    public String getSmallCategoryCode() {
        return SmallCategoryCode;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public String getDescription() {
        return Description;
    }

    public String getBigCategoryName() {
        return BigCategoryName;
    }

    public String getLastUpdateLogin() {
        return LastUpdateLogin;
    }

    public String getAttribute10() {
        return Attribute10;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public String getProductNumber() {
        return ProductNumber;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public String getAttribute13() {
        return Attribute13;
    }

    public String getAttribute14() {
        return Attribute14;
    }

    public String getAttribute11() {
        return Attribute11;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getMiddleCategoryName() {
        return MiddleCategoryName;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public String getAttributeCategory() {
        return AttributeCategory;
    }

    public String getBigCategoryCode() {
        return BigCategoryCode;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getUomCode() {
        return UomCode;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so either case returns the
     * default unit text. The field itself is not changed, and writeToParcel still writes the raw
     * null or empty value.
     */
    public String getUomName() {
        return TextUtils.isEmpty(UomName) ? "吨" : UomName;
    }

    public String getShoppingcartId() {
        return ShoppingcartId;
    }

    public void setShoppingcartId(String shoppingcartId) {
        ShoppingcartId = shoppingcartId;
    }

    public float getSum() {
        return sum;
    }

    public void setSum(float sum) {
        this.sum = sum;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    /**
     * Same fallback as getUomName: null or empty returns the default text and the stored field
     * stays as it was.
     */
    public String getUomCodeName() {
        return TextUtils.isEmpty(UomCodeName) ? "吨" : UomCodeName;

    }

    public void setUomCodeName(String uomCodeName) {
        UomCodeName = uomCodeName;
    }

    /**
     * Stores the parsed quantity in count and sets sum to quantity times the preferential price.
     * Example: countString "2.5" with PreferentialPrice "40" gives count 2.5 and sum 100.0; null
     * or "" gives count 0 and sum 0; "-1" gives count -1 and sum 0. With "abc", parsing throws
     * before setCount, so count and sum both keep their old values.
     */
    public void calculate(String countString) {
        try {
            // The isEmpty check turns null or "" into "0" first, because Float.parseFloat throws
            // on an empty string and on null.
            float count = Float.parseFloat(TextUtils.isEmpty(countString) ? "0" : countString);
            setCount(count);
            // Only a positive count reads the price, so a zero or negative quantity never needs a
            // parseable PreferentialPrice and always yields sum 0.
            if (count > 0) {
                float price = Float.parseFloat(getPreferentialPrice());
                setSum(price * count);
            } else {
                setSum(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches on ProductId only, so two instances with the same id but different count, sum or
     * cart id compare equal; list lookups such as contains or indexOf therefore find a product by
     * id. TextUtils.equals treats two null ids as equal.
     */
    @Override
    public boolean equals(Object o) {
        Product product = (Product) o;
        return TextUtils.equals(ProductId, product.ProductId);
    }



    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is kept explicitly. It leaves every String null and sum and count at 0.
     */
    public Product(){}

    /**
     * 0 means the written contents hold no file descriptors needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values without names, so this write order and the read order in
     * Product(Parcel) must stay identical; a field added here must be read at the same position
     * there, or every later value shifts into the wrong field. writeString accepts null, and
     * readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ProductSeq);
        dest.writeString(this.ProductShortName);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.Attribute7);
        dest.writeString(this.Attribute6);
        dest.writeString(this.SmallCategoryName);
        dest.writeString(this.MiddleCategoryCode);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute8);
        dest.writeString(this.EndDateActive);
        dest.writeString(this.Attribute15);
        dest.writeString(this.CategoryId);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.PreferentialPrice);
        dest.writeString(this.OrgId);
        dest.writeString(this.DetailPicUrl);
        dest.writeString(this.ProductName);
        dest.writeString(this.StartDateActive);
        dest.writeString(this.ShortPicUrl);
        dest.writeString(this.SmallCategoryCode);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.Description);
        dest.writeString(this.BigCategoryName);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute10);
        dest.writeString(this.CreationDate);
        dest.writeString(this.ProductNumber);
        dest.writeString(this.UnitPrice);
        dest.writeString(this.Attribute13);
        dest.writeString(this.Attribute14);
        dest.writeString(this.Attribute11);
        dest.writeString(this.ProductId);
        dest.writeString(this.MiddleCategoryName);
        dest.writeString(this.Attribute12);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.BigCategoryCode);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.UomCode);
        dest.writeString(this.UomName);
        dest.writeString(this.ShoppingcartId);
        // sum and count go between ShoppingcartId and UomCodeName, so the reader must take two
        // floats at exactly this point.
        dest.writeFloat(this.sum);
        dest.writeFloat(this.count);
        dest.writeString(this.UomCodeName);
    }

    /**
     * Rebuilds a product from a Parcel filled by writeToParcel, reading each value in the same
     * order it was written; it is protected so other code goes through CREATOR.
     */
    protected Product(Parcel in) {
        this.ProductSeq = in.readString();
        this.ProductShortName = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.Attribute4 = in.readString();
        this.Attribute7 = in.readString();
        this.Attribute6 = in.readString();
        this.SmallCategoryName = in.readString();
        this.MiddleCategoryCode = in.readString();
        this.Attribute9 = in.readString();
        this.Attribute8 = in.readString();
        this.EndDateActive = in.readString();
        this.Attribute15 = in.readString();
        this.CategoryId = in.readString();
        this.LastUpdateDate = in.readString();
        this.PreferentialPrice = in.readString();
        this.OrgId = in.readString();
        this.DetailPicUrl = in.readString();
        this.ProductName = in.readString();
        this.StartDateActive = in.readString();
        this.ShortPicUrl = in.readString();
        this.SmallCategoryCode = in.readString();
        this.LastUpdatedBy = in.readString();
        this.Description = in.readString();
        this.BigCategoryName = in.readString();
        this.LastUpdateLogin = in.readString();
        this.Attribute10 = in.readString();
        this.CreationDate = in.readString();
        this.ProductNumber = in.readString();
        this.UnitPrice = in.readString();
        this.Attribute13 = in.readString();
        this.Attribute14 = in.readString();
        this.Attribute11 = in.readString();
        this.ProductId = in.readString();
        this.MiddleCategoryName = in.readString();
        this.Attribute12 = in.readString();
        this.AttributeCategory = in.readString();
        this.BigCategoryCode = in.readString();
        this.CreatedBy = in.readString();
        this.UomCode = in.readString();
        this.UomName = in.readString();
        this.ShoppingcartId = in.readString();
        // Reads the two floats in the slot where writeToParcel wrote them, restoring the chosen
        // quantity and total that transient alone would not carry.
        this.sum = in.readFloat();
        this.count = in.readFloat();
        this.UomCodeName = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            // Allocates an array of the requested size whose slots all start as null; the platform
            // fills it when it reads a Parcelable array.
            return new Product[size];
        }
    };
}
