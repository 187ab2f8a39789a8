/*
 * Holds one vehicle line of a delivery order: driver and plate data inherited from CarInfo, plus
 * product, tank quantity, unit and amount fields, all kept as strings. It turns that state into
 * request objects. createOrUpdate picks the NEW or UPDATE form of EditTransLinesParams by whether
 * the line id is empty, delete sends only the ids, and saveUsefulCar copies just the driver and
 * vehicle fields into SaveCarParams. For Parcel transport, the parent's fields go first, then
 * twenty strings in one fixed order that the Parcel constructor reads back the same way. Equality
 * is decided by the line id alone.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 记录车辆信息
 */
public class ExDeliveryTransLinesVO extends CarInfo implements Parcelable {
    /**
     * Every field is a String and is passed unchanged into the request objects, so no number
     * parsing or unit conversion happens in this class.
     */
    private String PackQuantity;   //包数量
    private String EndDateActive;
    private String VoucherStatus;
    private String ProductName;
    private String LastTankQuantity; //尾罐量
    private String StartDateActive;
    private String Amount;
    private String SecondTankQuantity;  //二罐量
    private String FirstTankQuantity;  //大、头罐量
    private String TankVolume;
    private String UnitPrice;
    private String OrganizationId;
    private String ProductId;
    private String Status;
    private String ThirdTankQuantity;   //三罐量
    private String DeliveryHeaderId;
    private String StatusMeaning;
    private String UomCode;  //罐容量单位CODE
    private String DeliveryTransLineId;
    private String UomName;
    //车辆出库单编辑标志
    private transient int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    //更新行项目参数
    public EditTransLinesParams update() {
        // Sends the existing DeliveryTransLineId so the edit targets that line. UnitPrice, the
        // active dates, Status, StatusMeaning and VoucherStatus are not copied, and DeliveryNumber
        // is left unset. Fields are read directly here, while create goes through the getters.
        EditTransLinesParams transLinesParams = new EditTransLinesParams();
        transLinesParams.setDeliveryHeaderId(DeliveryHeaderId);
        transLinesParams.setDeliveryTransLineId(DeliveryTransLineId);
        transLinesParams.setProductId(ProductId);
        transLinesParams.setProductName(ProductName);
        transLinesParams.setOrganizationId(OrganizationId);

        //司机 车牌 手机号 身份证 相关
        transLinesParams.setIdCardNumber(getIdCardNumber());
        transLinesParams.setDriverName(getDriverName());
        transLinesParams.setPhoneNumber(getPhoneNumber());
        transLinesParams.setPlateNumber(getPlateNumber());
        transLinesParams.setDescription(getDescription());

        transLinesParams.setTankVolume(TankVolume);

        transLinesParams.setUomCode(UomCode);
        transLinesParams.setUomName(UomName);

        transLinesParams.setFirstTankQuantity(FirstTankQuantity);
        transLinesParams.setSecondTankQuantity(SecondTankQuantity);
        transLinesParams.setThirdTankQuantity(ThirdTankQuantity);
        transLinesParams.setLastTankQuantity(LastTankQuantity);

        transLinesParams.setPackQuantity(PackQuantity);
        transLinesParams.setAmount(Amount);

        // The edit type string selects the operation: UPDATE here, NEW in create and DELETE in
        // delete. All three builders set VarUserId to "Y".
        transLinesParams.setEditType("UPDATE");
        transLinesParams.setVarUserId("Y");
        return transLinesParams;
    }

    public EditTransLinesParams delete() {
        // Only the header id and line id are sent, which is enough to identify the line to remove.
        // Product, quantity and driver fields stay unset.
        EditTransLinesParams transLinesParams = new EditTransLinesParams();
        transLinesParams.setDeliveryHeaderId(getDeliveryHeaderId());
        transLinesParams.setDeliveryTransLineId(getDeliveryTransLineId());
        transLinesParams.setEditType("DELETE");
        transLinesParams.setVarUserId("Y");
        return transLinesParams;
    }

    public EditTransLinesParams create() {
        // The header id ties the new line to its delivery order. The line has no id yet, so
        // createOrUpdate routes here.
        EditTransLinesParams transLinesParams = new EditTransLinesParams();
        transLinesParams.setDeliveryHeaderId(getDeliveryHeaderId());
        transLinesParams.setDeliveryNumber("");//不传
        // The delivery number, line id and organization id are set to empty strings rather than
        // left unset, matching the inline notes that they are not sent.
        transLinesParams.setDeliveryTransLineId("");//不传
        transLinesParams.setProductId(getProductId());
        transLinesParams.setProductName(getProductName());
        transLinesParams.setOrganizationId("");//不传
        transLinesParams.setIdCardNumber(getIdCardNumber());
        transLinesParams.setDriverName(getDriverName());
        transLinesParams.setPhoneNumber(getPhoneNumber());
        transLinesParams.setPlateNumber(getPlateNumber());
        transLinesParams.setDescription(getDescription());
        transLinesParams.setTankVolume(getTankVolume());
        transLinesParams.setUomCode(getUomCode());
        transLinesParams.setUomName(getUomName());
        transLinesParams.setFirstTankQuantity(getFirstTankQuantity());
        transLinesParams.setSecondTankQuantity(getSecondTankQuantity());
        transLinesParams.setThirdTankQuantity(getThirdTankQuantity());
        transLinesParams.setLastTankQuantity(getLastTankQuantity());
        transLinesParams.setPackQuantity(getPackQuantity());
        transLinesParams.setAmount(getAmount());
        transLinesParams.setEditType("NEW");
        transLinesParams.setVarUserId("Y");
        return transLinesParams;
    }

    public EditTransLinesParams createOrUpdate() {
        // TextUtils.isEmpty treats null and "" alike. With a line id of null or "", the result is
        // create() with EditType NEW. With "123", it is update() carrying id 123.
        return TextUtils.isEmpty(getDeliveryTransLineId()) ?
                create() :
                update();
    }

    //保存车辆信息到常用车辆
    public SaveCarParams saveUsefulCar() {
        // Only the five vehicle and driver values are copied. Product, quantity and order ids play
        // no part in the saved vehicle.
        SaveCarParams params = new SaveCarParams();
        params.setVarPlateNumber(getPlateNumber());
        params.setVarDescription(getDescription());
        params.setVarDriverName(getDriverName());
        params.setVarPhoneNumber(getPhoneNumber());
        params.setVarIdCardNumber(getIdCardNumber());
        return params;
    }

    public String getPackQuantity() {
        return PackQuantity;
    }

    public void setPackQuantity(String packQuantity) {
        PackQuantity = packQuantity;
    }

    public String getEndDateActive() {
        return EndDateActive;
    }

    public void setEndDateActive(String endDateActive) {
        EndDateActive = endDateActive;
    }

    public String getVoucherStatus() {
        return VoucherStatus;
    }

    public void setVoucherStatus(String voucherStatus) {
        VoucherStatus = voucherStatus;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getLastTankQuantity() {
        return LastTankQuantity;
    }

    public void setLastTankQuantity(String lastTankQuantity) {
        LastTankQuantity = lastTankQuantity;
    }

    public String getStartDateActive() {
        return StartDateActive;
    }

    public void setStartDateActive(String startDateActive) {
        StartDateActive = startDateActive;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getSecondTankQuantity() {
        return SecondTankQuantity;
    }

    public void setSecondTankQuantity(String secondTankQuantity) {
        SecondTankQuantity = secondTankQuantity;
    }

    public String getFirstTankQuantity() {
        return FirstTankQuantity;
    }

    public void setFirstTankQuantity(String firstTankQuantity) {
        FirstTankQuantity = firstTankQuantity;
    }

    public String getTankVolume() {
        return TankVolume;
    }

    public void setTankVolume(String tankVolume) {
        TankVolume = tankVolume;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getThirdTankQuantity() {
        return ThirdTankQuantity;
    }

    public void setThirdTankQuantity(String thirdTankQuantity) {
        ThirdTankQuantity = thirdTankQuantity;
    }

    public String getDeliveryHeaderId() {
        return DeliveryHeaderId;
    }

    public void setDeliveryHeaderId(String deliveryHeaderId) {
        DeliveryHeaderId = deliveryHeaderId;
    }

    public String getStatusMeaning() {
        return StatusMeaning;
    }

    public void setStatusMeaning(String statusMeaning) {
        StatusMeaning = statusMeaning;
    }

    public String getUomCode() {
        return UomCode;
    }

    public void setUomCode(String uomCode) {
        UomCode = uomCode;
    }

    public String getDeliveryTransLineId() {
        return DeliveryTransLineId;
    }

    public void setDeliveryTransLineId(String deliveryTransLineId) {
        DeliveryTransLineId = deliveryTransLineId;
    }

    public String getUomName() {
        return UomName;
    }

    public void setUomName(String uomName) {
        UomName = uomName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the Parcel, so the content bitmask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, and the Parcel constructor calls super(in) first to
        // match. A new field must be written and read at the same position in both methods.
        super.writeToParcel(dest, flags);
        dest.writeString(this.PackQuantity);
        dest.writeString(this.EndDateActive);
        dest.writeString(this.VoucherStatus);
        dest.writeString(this.ProductName);
        dest.writeString(this.LastTankQuantity);
        dest.writeString(this.StartDateActive);
        dest.writeString(this.Amount);
        dest.writeString(this.SecondTankQuantity);
        dest.writeString(this.FirstTankQuantity);
        dest.writeString(this.TankVolume);
        dest.writeString(this.UnitPrice);
        dest.writeString(this.OrganizationId);
        dest.writeString(this.ProductId);
        dest.writeString(this.Status);
        dest.writeString(this.ThirdTankQuantity);
        dest.writeString(this.DeliveryHeaderId);
        dest.writeString(this.StatusMeaning);
        dest.writeString(this.UomCode);
        dest.writeString(this.DeliveryTransLineId);
        dest.writeString(this.UomName);
    }

    public ExDeliveryTransLinesVO() {
    }

    protected ExDeliveryTransLinesVO(Parcel in) {
        super(in);
        // Reads follow exactly the write order in writeToParcel. Any mismatch shifts every later
        // string into the wrong field without raising an error, because each value is just the
        // next string.
        this.PackQuantity = in.readString();
        this.EndDateActive = in.readString();
        this.VoucherStatus = in.readString();
        this.ProductName = in.readString();
        this.LastTankQuantity = in.readString();
        this.StartDateActive = in.readString();
        this.Amount = in.readString();
        this.SecondTankQuantity = in.readString();
        this.FirstTankQuantity = in.readString();
        this.TankVolume = in.readString();
        this.UnitPrice = in.readString();
        this.OrganizationId = in.readString();
        this.ProductId = in.readString();
        this.Status = in.readString();
        this.ThirdTankQuantity = in.readString();
        this.DeliveryHeaderId = in.readString();
        this.StatusMeaning = in.readString();
        this.UomCode = in.readString();
        this.DeliveryTransLineId = in.readString();
        this.UomName = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel. It delegates to the
     * protected Parcel constructor and to a plain array allocation.
     */
    public static final Creator<ExDeliveryTransLinesVO> CREATOR = new Creator<ExDeliveryTransLinesVO>() {
        @Override
        public ExDeliveryTransLinesVO createFromParcel(Parcel source) {
            return new ExDeliveryTransLinesVO(source);
        }

        @Override
        public ExDeliveryTransLinesVO[] newArray(int size) {
            return new ExDeliveryTransLinesVO[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two lines are equal only when this one has a non-empty line id and the other's id
        // matches it. A line without an id therefore compares unequal to everything, even itself,
        // so list lookups such as indexOf or remove only find saved lines.
        ExDeliveryTransLinesVO l = (ExDeliveryTransLinesVO) obj;
        return !TextUtils.isEmpty(DeliveryTransLineId) && DeliveryTransLineId.equals(l.getDeliveryTransLineId());
    }
}
