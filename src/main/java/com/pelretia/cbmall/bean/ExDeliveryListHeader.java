/*
 * Holds one delivery header read from JSON by Gson, together with three nested lists: the delivery
 * lines as ExDeliveryLines, plus EcpExDeliveryLinesSumVO and ExDeliveryTransLinesVO entries.
 * Parceling writes the header strings and the three lists in one fixed order. Each list element is
 * written through its own type's writeToParcel and rebuilt through that type's CREATOR, so a whole
 * header with its lines can be passed between Android components.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExDeliveryListHeader implements Parcelable {

    private String Status;
    private String DeliveryDate;
    private String CustomerId;
    private List<ExDeliveryLines> SearchEcpExDeliveryLinesVO;
    private String OrderNumber;
    private String DeliveryNumber;
    private String DeliveryHeaderId;
    private String StatusMeaning;
    private String CreationDate;
    private String CommitDate;
    private String CreationDateF;
    /**
     * Maps the JSON key EcpExDeliveryLinesSumVO onto a field starting in lower case. Without the
     * annotation, Gson would look for the key ecpExDeliveryLinesSumVO and leave this list null.
     */
    @SerializedName("EcpExDeliveryLinesSumVO")
    private List<EcpExDeliveryLinesSumVO> ecpExDeliveryLinesSumVO;
    private List<ExDeliveryTransLinesVO> SearchEcpExDeliveryTransLinesVO;

    private String LastUpdateDate;

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this header and in
     * any later parcel. The other list getters behave the same way.
     */
    public List<EcpExDeliveryLinesSumVO> getEcpExDeliveryLinesSumVO() {
        return ecpExDeliveryLinesSumVO;
    }

    public void setEcpExDeliveryLinesSumVO(List<EcpExDeliveryLinesSumVO> ecpExDeliveryLinesSumVO) {
        this.ecpExDeliveryLinesSumVO = ecpExDeliveryLinesSumVO;
    }

    public List<ExDeliveryTransLinesVO> getSearchEcpExDeliveryTransLinesVO() {
        return SearchEcpExDeliveryTransLinesVO;
    }

    public void setSearchEcpExDeliveryTransLinesVO(List<ExDeliveryTransLinesVO> searchEcpExDeliveryTransLinesVO) {
        SearchEcpExDeliveryTransLinesVO = searchEcpExDeliveryTransLinesVO;
    }

    public String getLastUpdateDate() {
        return LastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        LastUpdateDate = lastUpdateDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String DeliveryDate) {
        this.DeliveryDate = DeliveryDate;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public List<ExDeliveryLines> getSearchEcpExDeliveryLinesVO() {
        return SearchEcpExDeliveryLinesVO;
    }

    public void setSearchEcpExDeliveryLinesVO(List<ExDeliveryLines> searchEcpExDeliveryLinesVO) {
        SearchEcpExDeliveryLinesVO = searchEcpExDeliveryLinesVO;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getDeliveryNumber() {
        return DeliveryNumber;
    }

    public void setDeliveryNumber(String DeliveryNumber) {
        this.DeliveryNumber = DeliveryNumber;
    }

    public String getDeliveryHeaderId() {
        return DeliveryHeaderId;
    }

    public void setDeliveryHeaderId(String DeliveryHeaderId) {
        this.DeliveryHeaderId = DeliveryHeaderId;
    }

    public String getStatusMeaning() {
        return StatusMeaning;
    }

    public void setStatusMeaning(String StatusMeaning) {
        this.StatusMeaning = StatusMeaning;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public String getCommitDate() {
        return CommitDate;
    }

    public void setCommitDate(String CommitDate) {
        this.CommitDate = CommitDate;
    }

    public String getCreationDateF() {
        return CreationDateF;
    }

    public void setCreationDateF(String CreationDateF) {
        this.CreationDateF = CreationDateF;
    }

    /**
     * Leaves every string and list null. A list missing from the JSON therefore stays null rather
     * than becoming empty, and callers must check for null before iterating.
     */
    public ExDeliveryListHeader() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Status);
        dest.writeString(this.DeliveryDate);
        dest.writeString(this.CustomerId);
        // writeTypedList records the element count followed by each element's own parcel data, or
        // -1 for a null list. createTypedArrayList in the constructor reads this back, so a null
        // list is restored as null and an empty list as empty.
        dest.writeTypedList(this.SearchEcpExDeliveryLinesVO);
        dest.writeString(this.OrderNumber);
        dest.writeString(this.DeliveryNumber);
        dest.writeString(this.DeliveryHeaderId);
        dest.writeString(this.StatusMeaning);
        dest.writeString(this.CreationDate);
        dest.writeString(this.CommitDate);
        dest.writeString(this.CreationDateF);
        // These two list writes must stay in the same order as their reads. Each read depends on
        // the previous one having consumed exactly its own bytes.
        dest.writeTypedList(this.ecpExDeliveryLinesSumVO);
        dest.writeTypedList(this.SearchEcpExDeliveryTransLinesVO);
        dest.writeString(this.LastUpdateDate);
    }

    protected ExDeliveryListHeader(Parcel in) {
        this.Status = in.readString();
        this.DeliveryDate = in.readString();
        this.CustomerId = in.readString();
        // The CREATOR passed here must belong to the element type written at the same position.
        // Using another type's CREATOR would misread this list and every value after it.
        this.SearchEcpExDeliveryLinesVO = in.createTypedArrayList(ExDeliveryLines.CREATOR);
        this.OrderNumber = in.readString();
        this.DeliveryNumber = in.readString();
        this.DeliveryHeaderId = in.readString();
        this.StatusMeaning = in.readString();
        this.CreationDate = in.readString();
        this.CommitDate = in.readString();
        this.CreationDateF = in.readString();
        this.ecpExDeliveryLinesSumVO = in.createTypedArrayList(EcpExDeliveryLinesSumVO.CREATOR);
        this.SearchEcpExDeliveryTransLinesVO = in.createTypedArrayList(ExDeliveryTransLinesVO.CREATOR);
        // LastUpdateDate is the last value in both methods. New fields go after it in both
        // writeToParcel and this constructor.
        this.LastUpdateDate = in.readString();
    }

    public static final Creator<ExDeliveryListHeader> CREATOR = new Creator<ExDeliveryListHeader>() {
        @Override
        public ExDeliveryListHeader createFromParcel(Parcel source) {
            return new ExDeliveryListHeader(source);
        }

        @Override
        public ExDeliveryListHeader[] newArray(int size) {
            return new ExDeliveryListHeader[size];
        }
    };
}
