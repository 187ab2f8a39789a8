/*
 * Holds one company or customer record as plain strings, with a getter and a setter for every
 * field. It has no constructor logic and no validation, so every field starts null and holds
 * exactly what was last set. Dates, statuses, flags and the numbered attribute slots are all
 * stored as unparsed text. Many field names match the lower-case fields of CreateExCustomerParams,
 * such as ContractNumber, RunDeadline and ShipTo.
 */
package com.pelretia.cbmall.bean;

public class CompanyInfo {
	/**
	 * Field names start with a capital letter while setter parameters start lower-case. Most
	 * setters can therefore assign without "this.", because the two names differ in case.
	 */
	private String Attribute13;
	/**
	 * Approval, creation, update, submit and active-range dates are all kept as strings, so no
	 * format or ordering is checked when they are set.
	 */
	private String ApprovedDate;
	private String ShipTo;
	private String Attribute12;
	private String CustomerId;
	private String OrgId;
	private String CustomerName;
	private String Attribute11;
	/**
	 * Status, StatusFlag, VoucherStatus and State are separate fields. Setting one never changes
	 * the others.
	 */
	private String Status;
	private String LastUpdateLogin;
	private String CommerceRegNo;
	private String LegalRepresentative;
	private String LastUpdateDate;
	private String CreatedBy;
	private String RegAddress;
	private String DepartmentId;
	private String CompanyType;
	private String VoucherStatus;
	private String State;
	private String EstablishDate;
	private String LastUpdatedBy;
	private String CreationDate;
	private String EndDateActive;
	/**
	 * The numbered Attribute slots and AttributeCategory are generic text holders. Nothing in this
	 * class gives them meaning.
	 */
	private String Attribute4;
	private String Attribute9;
	private String RenderFlag;
	/**
	 * The picture field is a plain string. CreateExCustomerParams fills its own copy of this field
	 * with the fixed value "1".
	 */
	private String LiencePicture;
	private String County;
	private String ContactPeople;
	private String Attribute8;
	private String Attribute5;
	private String Attribute6;
	private String Province;
	private String City;
	private String SubmitDate;
	private String BillTo;
	private String StartDateActive;
	private String Attribute7;
	private String Attribute2;
	private String Attribute3;
	private String PurchasingIntention;
	private String Attribute10;
	private String RunDeadline;
	private String ContractNumber;
	private String RegAuthority;
	private String CompanyLevel;
	private String AttributeCategory;
	private String Attribute15;
	private String Attribute14;
	private String StatusFlag;
	private String Attribute1;
	/**
	 * RejectReason is stored as given and can stay null.
	 */
	private String RejectReason;

	public String getDepartmentId() {
		return DepartmentId;
	}

	public void setDepartmentId(String departmentId) {
		// This works only because the parameter is spelled departmentId and the field
		// DepartmentId. If a parameter were renamed to match its field exactly, the line would
		// assign the parameter to itself and leave the field unchanged.
		DepartmentId = departmentId;
	}

	public String getCompanyType() {
		return CompanyType;
	}

	public void setCompanyType(String companyType) {
		CompanyType = companyType;
	}

	public String getCompanyLevel() {
		return CompanyLevel;
	}

	public void setCompanyLevel(String companyLevel) {
		// This is the one setter that qualifies the field with "this.". The effect is the same as
		// in the other setters, because the names already differ in case.
		this.CompanyLevel = companyLevel;
	}

	public String getStatusFlag() {
		return StatusFlag;
	}

	public void setStatusFlag(String statusFlag) {
		// StatusFlag is independent of Status, so callers that read one must set that one.
		StatusFlag = statusFlag;
	}

	public String getPurchasingIntention() {
		return PurchasingIntention;
	}

	public void setPurchasingIntention(String purchasingIntention) {
		PurchasingIntention = purchasingIntention;
	}

	public String getEndDateActive() {
		return EndDateActive;
	}

	public void setEndDateActive(String endDateActive) {
		EndDateActive = endDateActive;
	}

	public String getSubmitDate() {
		return SubmitDate;
	}

	public void setSubmitDate(String submitDate) {
		// The submit date is kept as text. Comparing two such dates compares strings, not times.
		SubmitDate = submitDate;
	}

	public String getVoucherStatus() {
		return VoucherStatus;
	}

	public void setVoucherStatus(String voucherStatus) {
		VoucherStatus = voucherStatus;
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

	public String getOrgId() {
		return OrgId;
	}

	public void setOrgId(String orgId) {
		OrgId = orgId;
	}

	public String getCommerceRegNo() {
		return CommerceRegNo;
	}

	public void setCommerceRegNo(String commerceRegNo) {
		CommerceRegNo = commerceRegNo;
	}

	public String getShipTo() {
		return ShipTo;
	}

	public void setShipTo(String shipTo) {
		ShipTo = shipTo;
	}

	public String getLastUpdatedBy() {
		return LastUpdatedBy;
	}

	public void setLastUpdatedBy(String lastUpdatedBy) {
		LastUpdatedBy = lastUpdatedBy;
	}

	public String getEstablishDate() {
		return EstablishDate;
	}

	public void setEstablishDate(String establishDate) {
		EstablishDate = establishDate;
	}

	public String getLiencePicture() {
		return LiencePicture;
	}

	public void setLiencePicture(String liencePicture) {
		// The getter and setter keep the field's spelling "Liencepicture", so renaming either
		// breaks callers that use the current names.
		LiencePicture = liencePicture;
	}

	public String getCustomerName() {
		return CustomerName;
	}

	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}

	public String getApprovedDate() {
		return ApprovedDate;
	}

	public void setApprovedDate(String approvedDate) {
		ApprovedDate = approvedDate;
	}

	public String getContactPeople() {
		return ContactPeople;
	}

	public void setContactPeople(String contactPeople) {
		ContactPeople = contactPeople;
	}

	public String getBillTo() {
		return BillTo;
	}

	public void setBillTo(String billTo) {
		BillTo = billTo;
	}

	public String getAttribute1() {
		return Attribute1;
	}

	public void setAttribute1(String attribute1) {
		// Setters for the attribute slots take any string, including null, with no length check.
		Attribute1 = attribute1;
	}

	public String getAttribute3() {
		return Attribute3;
	}

	public void setAttribute3(String attribute3) {
		Attribute3 = attribute3;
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

	public String getRegAddress() {
		return RegAddress;
	}

	public void setRegAddress(String regAddress) {
		RegAddress = regAddress;
	}

	public String getAttribute7() {
		return Attribute7;
	}

	public void setAttribute7(String attribute7) {
		Attribute7 = attribute7;
	}

	public String getRenderFlag() {
		return RenderFlag;
	}

	public void setRenderFlag(String renderFlag) {
		RenderFlag = renderFlag;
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

	public String getContractNumber() {
		return ContractNumber;
	}

	public void setContractNumber(String contractNumber) {
		ContractNumber = contractNumber;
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

	public String getRejectReason() {
		return RejectReason;
	}

	public void setRejectReason(String rejectReason) {
		// The reason text is not tied to any status value here. Setting it leaves Status and
		// StatusFlag as they were.
		RejectReason = rejectReason;
	}

	public String getLegalRepresentative() {
		return LegalRepresentative;
	}

	public void setLegalRepresentative(String legalRepresentative) {
		LegalRepresentative = legalRepresentative;
	}

	public String getRegAuthority() {
		return RegAuthority;
	}

	public void setRegAuthority(String regAuthority) {
		RegAuthority = regAuthority;
	}

	public String getStartDateActive() {
		return StartDateActive;
	}

	public void setStartDateActive(String startDateActive) {
		StartDateActive = startDateActive;
	}

	public String getLastUpdateLogin() {
		return LastUpdateLogin;
	}

	public void setLastUpdateLogin(String lastUpdateLogin) {
		// LastUpdateLogin is a separate field from LastUpdatedBy and LastUpdateDate, and each is
		// set on its own.
		LastUpdateLogin = lastUpdateLogin;
	}

	public String getRunDeadline() {
		return RunDeadline;
	}

	public void setRunDeadline(String runDeadline) {
		RunDeadline = runDeadline;
	}

	public String getAttribute10() {
		return Attribute10;
	}

	public void setAttribute10(String attribute10) {
		Attribute10 = attribute10;
	}

	public String getCreationDate() {
		return CreationDate;
	}

	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public String getAttribute13() {
		return Attribute13;
	}

	public void setAttribute13(String attribute13) {
		Attribute13 = attribute13;
	}

	public String getAttribute14() {
		return Attribute14;
	}

	public void setAttribute14(String attribute14) {
		Attribute14 = attribute14;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getAttribute11() {
		return Attribute11;
	}

	public void setAttribute11(String attribute11) {
		Attribute11 = attribute11;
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

	public String getCounty() {
		return County;
	}

	public void setCounty(String county) {
		County = county;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getAttributeCategory() {
		return AttributeCategory;
	}

	public void setAttributeCategory(String attributeCategory) {
		// AttributeCategory is stored without a check against the Attribute slots.
		AttributeCategory = attributeCategory;
	}

	public String getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(String createdBy) {
		// CreatedBy is a free string like the rest. Nothing here fills it in automatically.
		CreatedBy = createdBy;
	}

}
