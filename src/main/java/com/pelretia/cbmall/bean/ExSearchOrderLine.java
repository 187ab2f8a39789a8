/*
 * Carries one order line as a mutable bean of forty-three string fields plus a selection flag, and
 * lets Android pass it between components through the Parcelable mechanism. Values enter through
 * setters or the Parcel constructor and leave through getters or writeToParcel. writeToParcel and
 * the Parcel constructor must handle the string fields in exactly the same order, because a parcel
 * stores values by position and not by name. The checked flag is kept only in memory.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public  class ExSearchOrderLine implements Parcelable{

	/**
	 * The order in which fields are declared does not matter; only the matching sequence in
	 * writeToParcel and the Parcel constructor defines the parcel layout.
	 */
	private String Attribute1;
	private String Attribute3;
	private String Attribute2;
	private String Attribute5;
	/**
	 * Attribute fields are stored and parceled like the rest; the class gives them no meaning of
	 * its own.
	 */
	private String Attribute4;
	private String OrderLineId;
	private String Attribute7;
	private String Attribute6;
	private String Attribute9;
	private String Attribute8;
	private String EndDateActive;
	private String Attribute15;
	private String SubmitDate;
	private String VoucherStatus;
	private String LastUpdateDate;
	private String OrderHeaderId;
	private String PreferentialPrice;
	private String FluctuateQuantity;
	private String DetailPicUrl;
	private String ProductName;
	private String ShortPicUrl;
	private String StartDateActive;
	private String LastUpdatedBy;
	private String Description;
	private String Quantity;
	private String AgreementUnitPrice;
	private String LastUpdateLogin;
	private String Attribute10;
	private String CreationDate;
	private String UnitPrice;
	private String Attribute13;
	private String OrganizationId;
	private String Attribute14;
	private String Attribute11;
	private String ProductId;
	private String Attribute12;
	private String Status;
	private String AttributeCategory;
	private String CreatedBy;
	private String UomMeaning;
	private String UomCode;
	private String TransportCost; //运费成本
	private String DeliveryQuantity; //数量
	/**
	 * Marked transient and left out of writeToParcel, so a copy rebuilt from a parcel always
	 * starts with checked false, whatever the source had.
	 */
	private transient boolean checked;

	/**
	 * Reads the in-memory selection flag; no other member of the class consults it.
	 */
	public boolean isChecked() {
		return checked;
	}

	/**
	 * Only updates this instance; the value does not survive a round trip through a Parcel.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	

	/**
	 * Setters store the argument unchanged with no checks, so null, empty or non-numeric text is
	 * accepted for price and quantity fields alike.
	 */
	public void setAttribute1(String Attribute1){
	this.Attribute1=Attribute1;
	}

	public void setAttribute3(String Attribute3){
	this.Attribute3=Attribute3;
	}

	public void setAttribute2(String Attribute2){
	this.Attribute2=Attribute2;
	}

	public void setAttribute5(String Attribute5){
	this.Attribute5=Attribute5;
	}

	public void setAttribute4(String Attribute4){
	this.Attribute4=Attribute4;
	}

	public void setOrderLineId(String OrderLineId){
	this.OrderLineId=OrderLineId;
	}

	public void setAttribute7(String Attribute7){
	this.Attribute7=Attribute7;
	}

	public void setAttribute6(String Attribute6){
	this.Attribute6=Attribute6;
	}

	public void setAttribute9(String Attribute9){
	this.Attribute9=Attribute9;
	}

	public void setAttribute8(String Attribute8){
	this.Attribute8=Attribute8;
	}

	public void setEndDateActive(String EndDateActive){
	this.EndDateActive=EndDateActive;
	}

	public void setAttribute15(String Attribute15){
	this.Attribute15=Attribute15;
	}

	public void setSubmitDate(String SubmitDate){
	this.SubmitDate=SubmitDate;
	}

	public void setVoucherStatus(String VoucherStatus){
	this.VoucherStatus=VoucherStatus;
	}

	public void setLastUpdateDate(String LastUpdateDate){
	this.LastUpdateDate=LastUpdateDate;
	}

	public void setOrderHeaderId(String OrderHeaderId){
	this.OrderHeaderId=OrderHeaderId;
	}

	public void setPreferentialPrice(String PreferentialPrice){
	this.PreferentialPrice=PreferentialPrice;
	}

	public void setFluctuateQuantity(String FluctuateQuantity){
	this.FluctuateQuantity=FluctuateQuantity;
	}

	public void setDetailPicUrl(String DetailPicUrl){
	this.DetailPicUrl=DetailPicUrl;
	}

	public void setProductName(String ProductName){
	this.ProductName=ProductName;
	}

	public void setShortPicUrl(String ShortPicUrl){
	this.ShortPicUrl=ShortPicUrl;
	}

	public void setStartDateActive(String StartDateActive){
	this.StartDateActive=StartDateActive;
	}

	public void setLastUpdatedBy(String LastUpdatedBy){
	this.LastUpdatedBy=LastUpdatedBy;
	}

	public void setDescription(String Description){
	this.Description=Description;
	}

	public void setQuantity(String Quantity){
	this.Quantity=Quantity;
	}

	public void setAgreementUnitPrice(String AgreementUnitPrice){
	this.AgreementUnitPrice=AgreementUnitPrice;
	}

	public void setLastUpdateLogin(String LastUpdateLogin){
	this.LastUpdateLogin=LastUpdateLogin;
	}

	public void setAttribute10(String Attribute10){
	this.Attribute10=Attribute10;
	}

	public void setCreationDate(String CreationDate){
	this.CreationDate=CreationDate;
	}

	public void setUnitPrice(String UnitPrice){
	this.UnitPrice=UnitPrice;
	}

	public void setAttribute13(String Attribute13){
	this.Attribute13=Attribute13;
	}

	public void setOrganizationId(String OrganizationId){
	this.OrganizationId=OrganizationId;
	}

	public void setAttribute14(String Attribute14){
	this.Attribute14=Attribute14;
	}

	public void setAttribute11(String Attribute11){
	this.Attribute11=Attribute11;
	}

	public void setProductId(String ProductId){
	this.ProductId=ProductId;
	}

	public void setAttribute12(String Attribute12){
	this.Attribute12=Attribute12;
	}

	public void setStatus(String Status){
	this.Status=Status;
	}

	public void setAttributeCategory(String AttributeCategory){
	this.AttributeCategory=AttributeCategory;
	}

	public void setCreatedBy(String CreatedBy){
	this.CreatedBy=CreatedBy;
	}

	public void setUomMeaning(String UomMeaning){
	this.UomMeaning=UomMeaning;
	}

	public void setUomCode(String UomCode){
	this.UomCode=UomCode;
	}

	/**
	 * Stores the text unchanged; it is written to the parcel just before DeliveryQuantity.
	 */
	public void setTransportCost(String TransportCost){
	this.TransportCost=TransportCost;
	}

	/**
	 * Getters return the stored string as is: null when it was never set, or when a null was read
	 * back from a parcel.
	 */
	public String getAttribute1(){
	return Attribute1;
	}

	public String getAttribute3(){
	return Attribute3;
	}

	public String getAttribute2(){
	return Attribute2;
	}

	public String getAttribute5(){
	return Attribute5;
	}

	public String getAttribute4(){
	return Attribute4;
	}

	public String getOrderLineId(){
	return OrderLineId;
	}

	public String getAttribute7(){
	return Attribute7;
	}

	public String getAttribute6(){
	return Attribute6;
	}

	public String getAttribute9(){
	return Attribute9;
	}

	public String getAttribute8(){
	return Attribute8;
	}

	public String getEndDateActive(){
	return EndDateActive;
	}

	public String getAttribute15(){
	return Attribute15;
	}

	public String getSubmitDate(){
	return SubmitDate;
	}

	public String getVoucherStatus(){
	return VoucherStatus;
	}

	public String getLastUpdateDate(){
	return LastUpdateDate;
	}

	public String getOrderHeaderId(){
	return OrderHeaderId;
	}

	public String getPreferentialPrice(){
	return PreferentialPrice;
	}

	public String getFluctuateQuantity(){
	return FluctuateQuantity;
	}

	public String getDetailPicUrl(){
	return DetailPicUrl;
	}

	public String getProductName(){
	return ProductName;
	}

	public String getShortPicUrl(){
	return ShortPicUrl;
	}

	public String getStartDateActive(){
	return StartDateActive;
	}

	public String getLastUpdatedBy(){
	return LastUpdatedBy;
	}

	public String getDescription(){
	return Description;
	}

	public String getQuantity(){
	return Quantity;
	}

	public String getAgreementUnitPrice(){
	return AgreementUnitPrice;
	}

	public String getLastUpdateLogin(){
	return LastUpdateLogin;
	}

	public String getAttribute10(){
	return Attribute10;
	}

	public String getCreationDate(){
	return CreationDate;
	}

	public String getUnitPrice(){
	return UnitPrice;
	}

	public String getAttribute13(){
	return Attribute13;
	}

	public String getOrganizationId(){
	return OrganizationId;
	}

	public String getAttribute14(){
	return Attribute14;
	}

	public String getAttribute11(){
	return Attribute11;
	}

	public String getProductId(){
	return ProductId;
	}

	public String getAttribute12(){
	return Attribute12;
	}

	public String getStatus(){
	return Status;
	}

	public String getAttributeCategory(){
	return AttributeCategory;
	}

	public String getCreatedBy(){
	return CreatedBy;
	}

	public String getUomMeaning(){
	return UomMeaning;
	}

	public String getUomCode(){
	return UomCode;
	}

	public String getTransportCost(){
	return TransportCost;
	}

	/**
	 * This pair is declared after the other accessors, but the field is parceled like every other
	 * string field, last in order.
	 */
	public String getDeliveryQuantity() {
		return DeliveryQuantity;
	}

	/**
	 * The parameter name differs from the field only in case, so the bare assignment targets the
	 * field without needing this.
	 */
	public void setDeliveryQuantity(String deliveryQuantity) {
		DeliveryQuantity = deliveryQuantity;
	}

	/**
	 * Declared explicitly because adding the Parcel constructor removes Java's implicit
	 * no-argument constructor, which code that builds an empty bean and fills it with setters
	 * still needs.
	 */
	public ExSearchOrderLine() {
		super();
	}

	/**
	 * Returning 0 declares that the flattened form holds no file descriptors, which matches the
	 * fact that only strings are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Attribute1);
		dest.writeString(Attribute3);
		dest.writeString(Attribute2);
		dest.writeString(Attribute5);
		dest.writeString(Attribute4);
		dest.writeString(OrderLineId);
		dest.writeString(Attribute7);
		dest.writeString(Attribute6);
		dest.writeString(Attribute9);
		dest.writeString(Attribute8);
		dest.writeString(EndDateActive);
		dest.writeString(Attribute15);
		dest.writeString(SubmitDate);
		dest.writeString(VoucherStatus);
		dest.writeString(LastUpdateDate);
		dest.writeString(OrderHeaderId);
		dest.writeString(PreferentialPrice);
		dest.writeString(FluctuateQuantity);
		dest.writeString(DetailPicUrl);
		dest.writeString(ProductName);
		dest.writeString(ShortPicUrl);
		dest.writeString(StartDateActive);
		dest.writeString(LastUpdatedBy);
		dest.writeString(Description);
		dest.writeString(Quantity);
		dest.writeString(AgreementUnitPrice);
		dest.writeString(LastUpdateLogin);
		dest.writeString(Attribute10);
		dest.writeString(CreationDate);
		dest.writeString(UnitPrice);
		dest.writeString(Attribute13);
		dest.writeString(OrganizationId);
		dest.writeString(Attribute14);
		dest.writeString(Attribute11);
		dest.writeString(ProductId);
		dest.writeString(Attribute12);
		dest.writeString(Status);
		dest.writeString(AttributeCategory);
		dest.writeString(CreatedBy);
		dest.writeString(UomMeaning);
		dest.writeString(UomCode);
		dest.writeString(TransportCost);
		// Any new field must be written and read at the same position on both sides; appending it
		// after this line and after the matching read keeps every existing position unchanged.
		dest.writeString(DeliveryQuantity);
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances from a parcel,
	 * so it must stay public, static and keep this name.
	 */
	public static final Parcelable.Creator<ExSearchOrderLine> CREATOR = new Parcelable.Creator<ExSearchOrderLine>() {
		@Override
		public ExSearchOrderLine createFromParcel(Parcel source) {
			return new ExSearchOrderLine(source);
		}

		@Override
		public ExSearchOrderLine[] newArray(int size) {
			return new ExSearchOrderLine[size];
		}
	};

	/**
	 * Reads each string back in the exact order writeToParcel wrote it; writeString and readString
	 * preserve null, so unset fields come back null rather than empty.
	 */
	protected ExSearchOrderLine(Parcel in) {
		this.Attribute1 = in.readString();
		this.Attribute3 = in.readString();
		this.Attribute2 = in.readString();
		this.Attribute5 = in.readString();
		this.Attribute4 = in.readString();
		this.OrderLineId = in.readString();
		this.Attribute7 = in.readString();
		this.Attribute6 = in.readString();
		this.Attribute9 = in.readString();
		this.Attribute8 = in.readString();
		this.EndDateActive = in.readString();
		this.Attribute15 = in.readString();
		this.SubmitDate = in.readString();
		this.VoucherStatus = in.readString();
		this.LastUpdateDate = in.readString();
		this.OrderHeaderId = in.readString();
		this.PreferentialPrice = in.readString();
		this.FluctuateQuantity = in.readString();
		this.DetailPicUrl = in.readString();
		this.ProductName = in.readString();
		this.ShortPicUrl = in.readString();
		this.StartDateActive = in.readString();
		this.LastUpdatedBy = in.readString();
		this.Description = in.readString();
		this.Quantity = in.readString();
		this.AgreementUnitPrice = in.readString();
		this.LastUpdateLogin = in.readString();
		this.Attribute10 = in.readString();
		this.CreationDate = in.readString();
		this.UnitPrice = in.readString();
		this.Attribute13 = in.readString();
		this.OrganizationId = in.readString();
		this.Attribute14 = in.readString();
		this.Attribute11 = in.readString();
		this.ProductId = in.readString();
		this.Attribute12 = in.readString();
		this.Status = in.readString();
		this.AttributeCategory = in.readString();
		this.CreatedBy = in.readString();
		this.UomMeaning = in.readString();
		this.UomCode = in.readString();
		this.TransportCost = in.readString();
		// The final read mirrors the final write; the parcel must have been produced by
		// writeToParcel with this same layout, or values land in the wrong fields.
		this.DeliveryQuantity = in.readString();
	}

}
