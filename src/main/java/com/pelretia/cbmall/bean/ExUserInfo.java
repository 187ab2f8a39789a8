/*
 * Holds one user's account record as a mutable bean made of a list of CompanyInfo objects and
 * forty-two string fields. Each field has a plain getter and setter that store or return the value
 * unchanged. Nothing is parsed, validated or derived, and every field stays null until it is set.
 * Unlike ExSearchOrderLine, the class does not implement Parcelable, so it has no parcel form of
 * its own.
 */
package com.pelretia.cbmall.bean;

import java.util.List;

public class ExUserInfo {
	/**
	 * The list defaults to null rather than empty, so callers must check for null before
	 * iterating.
	 */
	private List<CompanyInfo> SearchExCustomerVO; // 一个用户对应公司组
	/**
	 * Attribute fields carry no meaning inside this class; they are stored and returned like the
	 * others.
	 */
	private String Attribute1;
	private String UrCustomerId;
	private String Attribute3;
	private String Attribute2;
	private String Attribute5;
	private String Attribute4;
	private String Attribute7;
	private String UserName;
	private String Attribute6;
	private String Attribute9;
	private String Attribute8;
	private String EndDateActive;
	private String Attribute15;
	private String AgentFlag;
	private String LastUpdateDate;
	private String CustomerId;
	private String EmailAddress;
	private String DepartmentId;
	private String StartDateActive;
	/**
	 * The MobileNumber, PhoneNumber, EmailAddress and QqNumber fields are free text; no format is
	 * enforced.
	 */
	private String MobileNumber;
	private String LastUpdatedBy;
	private String LastUpdateLogin;
	private String Attribute10;
	private String PhoneNumber;
	private String CreationDate;
	/**
	 * Held and returned as given; the bean neither encodes nor checks the value.
	 */
	private String EncryptedPassword;
	private String UserId;
	private String Attribute13;
	private String ResponsibilityKey;
	private String Attribute14;
	private String Attribute11;
	private String QqNumber;
	private String Attribute12;
	/**
	 * Flags, IDs and dates are all strings, so callers must compare them as text or parse them
	 * first.
	 */
	private String CustRegisterFlag;
	private String ResponsibilityId;
	private String AttributeCategory;
	private String PlatformCode;
	private String CreatedBy;
	private String UserFullName;
	private String CustomerSiteId;
	private String EmployeeId;
	/**
	 * Declared last while its accessors sit among the others; field order has no effect within
	 * this class.
	 */
	private String CustStatusName;

	/**
	 * Returns the stored list object itself, not a copy, so changes made through the returned list
	 * show up in this bean.
	 */
	public List<CompanyInfo> getSearchExCustomerVO() {
		return SearchExCustomerVO;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list are
	 * visible here; passing null clears it.
	 */
	public void setSearchExCustomerVO(List<CompanyInfo> searchExCustomerVO) {
		SearchExCustomerVO = searchExCustomerVO;
	}

	/**
	 * Getters return the stored value with no fallback, so an unset field reads as null.
	 */
	public String getAttribute1() {
		return Attribute1;
	}

	/**
	 * Setters assign the argument directly, so null or empty text replaces any earlier value
	 * without complaint.
	 */
	public void setAttribute1(String Attribute1) {
		this.Attribute1 = Attribute1;
	}

	public String getUrCustomerId() {
		return UrCustomerId;
	}

	public void setUrCustomerId(String UrCustomerId) {
		this.UrCustomerId = UrCustomerId;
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

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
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

	public String getEndDateActive() {
		return EndDateActive;
	}

	public void setEndDateActive(String EndDateActive) {
		this.EndDateActive = EndDateActive;
	}

	public String getAttribute15() {
		return Attribute15;
	}

	public void setAttribute15(String Attribute15) {
		this.Attribute15 = Attribute15;
	}

	/**
	 * The CustStatusName accessors appear out of field order and behave like every other pair.
	 */
	public String getCustStatusName() {
		return CustStatusName;
	}

	public void setCustStatusName(String CustStatusName) {
		this.CustStatusName = CustStatusName;
	}

	public String getAgentFlag() {
		return AgentFlag;
	}

	public void setAgentFlag(String AgentFlag) {
		this.AgentFlag = AgentFlag;
	}

	public String getLastUpdateDate() {
		return LastUpdateDate;
	}

	public void setLastUpdateDate(String LastUpdateDate) {
		this.LastUpdateDate = LastUpdateDate;
	}

	public String getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(String CustomerId) {
		this.CustomerId = CustomerId;
	}

	public String getEmailAddress() {
		return EmailAddress;
	}

	public void setEmailAddress(String EmailAddress) {
		this.EmailAddress = EmailAddress;
	}

	public String getDepartmentId() {
		return DepartmentId;
	}

	public void setDepartmentId(String DepartmentId) {
		this.DepartmentId = DepartmentId;
	}

	public String getStartDateActive() {
		return StartDateActive;
	}

	public void setStartDateActive(String StartDateActive) {
		this.StartDateActive = StartDateActive;
	}

	public String getMobileNumber() {
		return MobileNumber;
	}

	public void setMobileNumber(String MobileNumber) {
		this.MobileNumber = MobileNumber;
	}

	public String getLastUpdatedBy() {
		return LastUpdatedBy;
	}

	public void setLastUpdatedBy(String LastUpdatedBy) {
		this.LastUpdatedBy = LastUpdatedBy;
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

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setPhoneNumber(String PhoneNumber) {
		this.PhoneNumber = PhoneNumber;
	}

	public String getCreationDate() {
		return CreationDate;
	}

	public void setCreationDate(String CreationDate) {
		this.CreationDate = CreationDate;
	}

	public String getEncryptedPassword() {
		return EncryptedPassword;
	}

	/**
	 * Stores the argument unchanged, so the field holds exactly the text the caller supplied.
	 */
	public void setEncryptedPassword(String EncryptedPassword) {
		this.EncryptedPassword = EncryptedPassword;
	}

	public String getUserId() {
		return UserId;
	}

	/**
	 * UserId, CustomerId and UrCustomerId are separate fields; the class keeps no link or
	 * consistency between them.
	 */
	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

	public String getAttribute13() {
		return Attribute13;
	}

	public void setAttribute13(String Attribute13) {
		this.Attribute13 = Attribute13;
	}

	public String getResponsibilityKey() {
		return ResponsibilityKey;
	}

	public void setResponsibilityKey(String ResponsibilityKey) {
		this.ResponsibilityKey = ResponsibilityKey;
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

	public String getQqNumber() {
		return QqNumber;
	}

	public void setQqNumber(String QqNumber) {
		this.QqNumber = QqNumber;
	}

	public String getAttribute12() {
		return Attribute12;
	}

	public void setAttribute12(String Attribute12) {
		this.Attribute12 = Attribute12;
	}

	public String getCustRegisterFlag() {
		return CustRegisterFlag;
	}

	public void setCustRegisterFlag(String CustRegisterFlag) {
		this.CustRegisterFlag = CustRegisterFlag;
	}

	public String getResponsibilityId() {
		return ResponsibilityId;
	}

	public void setResponsibilityId(String ResponsibilityId) {
		this.ResponsibilityId = ResponsibilityId;
	}

	public String getAttributeCategory() {
		return AttributeCategory;
	}

	public void setAttributeCategory(String AttributeCategory) {
		this.AttributeCategory = AttributeCategory;
	}

	public String getPlatformCode() {
		return PlatformCode;
	}

	public void setPlatformCode(String PlatformCode) {
		this.PlatformCode = PlatformCode;
	}

	public String getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(String CreatedBy) {
		this.CreatedBy = CreatedBy;
	}

	public String getUserFullName() {
		return UserFullName;
	}

	public void setUserFullName(String UserFullName) {
		this.UserFullName = UserFullName;
	}

	public String getCustomerSiteId() {
		return CustomerSiteId;
	}

	public void setCustomerSiteId(String CustomerSiteId) {
		this.CustomerSiteId = CustomerSiteId;
	}

	public String getEmployeeId() {
		return EmployeeId;
	}

	/**
	 * Last accessor pair; a new field needs only its own getter and setter, with no other member
	 * to keep in step.
	 */
	public void setEmployeeId(String EmployeeId) {
		this.EmployeeId = EmployeeId;
	}

}
