/*
 * Holds eight strings and carries them across Android components as a Parcelable. The getters and
 * setters read and replace single fields, and the two parcel methods write and read all eight in
 * one shared order.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor takes a Parcel and is protected, so code outside this package and its
 * subclasses gets instances through CREATOR.
 */
public class NewsInfo implements Parcelable {
    private String ClassIdStr;
    private String LzRq;
    private String LzUrl;
    private String ProductIdStr;
    private String LzTitle;
    private String LzKeyword;
    private String LzNewId;
    private String LzNews;

    public String getClassIdStr() {
        return ClassIdStr;
    }

    public void setClassIdStr(String classIdStr) {
        ClassIdStr = classIdStr;
    }

    public String getLzRq() {
        return LzRq;
    }

    public void setLzRq(String lzRq) {
        LzRq = lzRq;
    }

    public String getLzUrl() {
        return LzUrl;
    }

    public void setLzUrl(String lzUrl) {
        LzUrl = lzUrl;
    }

    public String getProductIdStr() {
        return ProductIdStr;
    }

    public void setProductIdStr(String productIdStr) {
        ProductIdStr = productIdStr;
    }

    public String getLzTitle() {
        return LzTitle;
    }

    public void setLzTitle(String lzTitle) {
        LzTitle = lzTitle;
    }

    public String getLzKeyword() {
        return LzKeyword;
    }

    public void setLzKeyword(String lzKeyword) {
        LzKeyword = lzKeyword;
    }

    public String getLzNewId() {
        return LzNewId;
    }

    public void setLzNewId(String lzNewId) {
        LzNewId = lzNewId;
    }

    public String getLzNews() {
        return LzNews;
    }

    public void setLzNews(String lzNews) {
        LzNews = lzNews;
    }

    /**
     * Returning 0 means none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is ClassIdStr, LzRq, LzUrl, ProductIdStr, LzTitle, LzKeyword, LzNewId,
     * LzNews. Null strings pass through and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ClassIdStr);
        dest.writeString(this.LzRq);
        dest.writeString(this.LzUrl);
        dest.writeString(this.ProductIdStr);
        dest.writeString(this.LzTitle);
        dest.writeString(this.LzKeyword);
        dest.writeString(this.LzNewId);
        dest.writeString(this.LzNews);
    }

    /**
     * Values are matched by position only. Swapping two reads, say LzUrl and ProductIdStr, would
     * put each value into the other's field with no error raised.
     */
    protected NewsInfo(Parcel in) {
        this.ClassIdStr = in.readString();
        this.LzRq = in.readString();
        this.LzUrl = in.readString();
        this.ProductIdStr = in.readString();
        this.LzTitle = in.readString();
        this.LzKeyword = in.readString();
        this.LzNewId = in.readString();
        this.LzNews = in.readString();
    }

    /**
     * Android finds this field by its exact name to rebuild NewsInfo objects. createFromParcel
     * hands the parcel to the protected constructor, and newArray returns an array with every slot
     * null.
     */
    public static final Creator<NewsInfo> CREATOR = new Creator<NewsInfo>() {
        @Override
        public NewsInfo createFromParcel(Parcel source) {
            return new NewsInfo(source);
        }

        @Override
        public NewsInfo[] newArray(int size) {
            return new NewsInfo[size];
        }
    };
}
