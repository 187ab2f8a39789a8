/*
 * Models one variant of an item as a flat set of string columns plus a list of SubProps, filled
 * from JSON by Gson and passed between Android components as a Parcelable. Every column, prices
 * and weight included, stays raw text, and nothing here parses or checks it. The parcel holds
 * values by position only, so writeToParcel and the Parcel constructor must stay in lockstep.
 * toString and compareTo look only at subProps: the first builds a key from the first value of
 * each property, and the second orders variants by the first property's numeric id.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sku implements Parcelable, Comparable<Sku> {

    /**
     * Each of these 38 columns is a plain String with no annotation, so under Gson's default
     * naming it is matched to a JSON key spelled like the field, and it stays null when that key
     * is absent.
     */
    private String Barcode;
    private String Attribute1;
    private String SkuId;
    private String Attribute3;
    private String Attribute2;
    private String Attribute5;
    private String Attribute4;
    private String Attribute7;
    private String SpecDesc;
    private String Attribute6;
    private String Attribute9;
    private String Attribute8;
    private String Properties;
    private String Attribute15;
    private String Weight;
    private String LastUpdateDate;
    private String LastUpdatedBy;
    private String ItemId;
    private String OuterId;
    private String CreatedTime;
    private String MktPrice;
    private String LastUpdateLogin;
    private String Attribute10;
    private String SpecInfo;
    private String ModifiedTime;
    private String CreationDate;
    private String SkuStore;
    private String Attribute13;
    private String Attribute14;
    private String Attribute11;
    private String Title;
    private String Attribute12;
    private String Status;
    private String AttributeCategory;
    private String Price;
    private String CreatedBy;
    private String Bn;
    private String CostPrice;
    /**
     * The annotation makes Gson fill this lowercase field from the JSON key "SubProps" whatever
     * naming policy is set. toString and compareTo both read it without a null check, so it must
     * be set before either is called.
     */
    @SerializedName("SubProps")
    private List<SubProps> subProps;

    /**
     * Returns the stored list itself, so changes made through it alter this Sku.
     */
    public List<SubProps> getSubProps() {
        return subProps;
    }

    public void setSubProps(List<SubProps> subProps) {
        this.subProps = subProps;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public String getAttribute1() {
        return Attribute1;
    }

    public void setAttribute1(String Attribute1) {
        this.Attribute1 = Attribute1;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String SkuId) {
        this.SkuId = SkuId;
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

    public String getAttribute8() {
        return Attribute8;
    }

    public void setAttribute8(String Attribute8) {
        this.Attribute8 = Attribute8;
    }

    public String getProperties() {
        return Properties;
    }

    public void setProperties(String Properties) {
        this.Properties = Properties;
    }

    public String getAttribute15() {
        return Attribute15;
    }

    public void setAttribute15(String Attribute15) {
        this.Attribute15 = Attribute15;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String LastUpdateDate) {
        this.LastUpdateDate = LastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return LastUpdatedBy;
    }

    public void setLastUpdatedBy(String LastUpdatedBy) {
        this.LastUpdatedBy = LastUpdatedBy;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public String getOuterId() {
        return OuterId;
    }

    public void setOuterId(String OuterId) {
        this.OuterId = OuterId;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public String getMktPrice() {
        return MktPrice;
    }

    public void setMktPrice(String MktPrice) {
        this.MktPrice = MktPrice;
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

    public String getModifiedTime() {
        return ModifiedTime;
    }

    public void setModifiedTime(String ModifiedTime) {
        this.ModifiedTime = ModifiedTime;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public String getSkuStore() {
        return SkuStore;
    }

    public void setSkuStore(String SkuStore) {
        this.SkuStore = SkuStore;
    }

    public String getAttribute13() {
        return Attribute13;
    }

    public void setAttribute13(String Attribute13) {
        this.Attribute13 = Attribute13;
    }

    public String getAttribute14() {
        return Attribute14;
    }

    public void setAttribute14(String Attribute14) {
        this.Attribute14 = Attribute14;
    }

    public String getAttribute11() {
        return Attribute11;
    }

    public void setAttribute11(String Attribute11) {
        this.Attribute11 = Attribute11;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getAttribute12() {
        return Attribute12;
    }

    public void setAttribute12(String Attribute12) {
        this.Attribute12 = Attribute12;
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

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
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

    @Override
    public int describeContents() {
        // Zero flags, because the parcel carries only strings and nested parcelables and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Barcode);
        dest.writeString(this.Attribute1);
        dest.writeString(this.SkuId);
        dest.writeString(this.Attribute3);
        dest.writeString(this.Attribute2);
        dest.writeString(this.Attribute5);
        dest.writeString(this.Attribute4);
        dest.writeString(this.Attribute7);
        dest.writeString(this.SpecDesc);
        dest.writeString(this.Attribute6);
        dest.writeString(this.Attribute9);
        dest.writeString(this.Attribute8);
        dest.writeString(this.Properties);
        dest.writeString(this.Attribute15);
        dest.writeString(this.Weight);
        dest.writeString(this.LastUpdateDate);
        dest.writeString(this.LastUpdatedBy);
        dest.writeString(this.ItemId);
        dest.writeString(this.OuterId);
        dest.writeString(this.CreatedTime);
        dest.writeString(this.MktPrice);
        dest.writeString(this.LastUpdateLogin);
        dest.writeString(this.Attribute10);
        dest.writeString(this.SpecInfo);
        dest.writeString(this.ModifiedTime);
        dest.writeString(this.CreationDate);
        dest.writeString(this.SkuStore);
        dest.writeString(this.Attribute13);
        dest.writeString(this.Attribute14);
        dest.writeString(this.Attribute11);
        dest.writeString(this.Title);
        dest.writeString(this.Attribute12);
        dest.writeString(this.Status);
        dest.writeString(this.AttributeCategory);
        dest.writeString(this.Price);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.Bn);
        dest.writeString(this.CostPrice);
        // writeTypedList stores a count followed by each element's own writeToParcel output, and a
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.subProps);
    }

    /**
     * No-argument constructor for building the object field by field or through Gson reflection.
     */
    public Sku() {
    }

    /**
     * Rebuilds a Sku from a parcel by reading values in the same order writeToParcel wrote them.
     * It is protected and is reached through CREATOR.
     */
    protected Sku(Parcel in) {
        this.Barcode = in.readString();
        this.Attribute1 = in.readString();
        this.SkuId = in.readString();
        this.Attribute3 = in.readString();
        this.Attribute2 = in.readString();
        this.Attribute5 = in.readString();
        this.Attribute4 = in.readString();
        this.Attribute7 = in.readString();
        this.SpecDesc = in.readString();
        this.Attribute6 = in.readString();
        this.Attribute9 = in.readString();
        this.Attribute8 = in.readString();
        this.Properties = in.readString();
        this.Attribute15 = in.readString();
        this.Weight = in.readString();
        this.LastUpdateDate = in.readString();
        this.LastUpdatedBy = in.readString();
        this.ItemId = in.readString();
        this.OuterId = in.readString();
        this.CreatedTime = in.readString();
        this.MktPrice = in.readString();
        this.LastUpdateLogin = in.readString();
        this.Attribute10 = in.readString();
        this.SpecInfo = in.readString();
        this.ModifiedTime = in.readString();
        this.CreationDate = in.readString();
        this.SkuStore = in.readString();
        this.Attribute13 = in.readString();
        this.Attribute14 = in.readString();
        this.Attribute11 = in.readString();
        this.Title = in.readString();
        this.Attribute12 = in.readString();
        this.Status = in.readString();
        this.AttributeCategory = in.readString();
        this.Price = in.readString();
        this.CreatedBy = in.readString();
        this.Bn = in.readString();
        this.CostPrice = in.readString();
        // Passing the SubProps creator rebuilds each nested element through the SubProps parcel
        // constructor and yields an ArrayList.
        this.subProps = in.createTypedArrayList(SubProps.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a Sku. newArray
     * only allocates an array of nulls for the framework to fill.
     */
    public static final Creator<Sku> CREATOR = new Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (SubProps sp : subProps) {
            // Only index 0 of CerValue is used, so any further values of the same property leave
            // the key unchanged.
            sb.append(sp.getCerValue().get(0).getPropValueId());
        }
        return sb.toString();
    }

    @Override
    public int compareTo(Sku another) {
        return subProps.get(0).compareTo(another.subProps.get(0));

    }
}
