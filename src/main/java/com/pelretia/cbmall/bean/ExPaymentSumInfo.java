/*
 * Holds a set of account amount totals for one customer as a mutable bean whose eleven fields are
 * all strings, each with a plain getter and setter and no validation or conversion.
 */
package com.pelretia.cbmall.bean;

public class ExPaymentSumInfo {
	/**
	 * Every amount is kept as text exactly as given; callers that need arithmetic must parse it
	 * themselves, and a field never set stays null.
	 */
	private String InfactoryAmount;
	private String CustomerId;
	private String ValidAmount;
	private String CustAmount;
	private String SumAdvanceAmount;
	private String Lockbalance;
	private String OnlineEffectable;
	private String SumYfbAmount;
	private String SumPaymentAmount;
	private String SumIncomeAmount;
	private String CreditAmount;
	
	
	/**
	 * Setters store the argument unchanged, so null or an empty string is kept as is and the last
	 * call wins.
	 */
	public void setInfactoryAmount(String InfactoryAmount){
	this.InfactoryAmount=InfactoryAmount;
	}

	public void setCustomerId(String CustomerId){
	this.CustomerId=CustomerId;
	}

	public void setValidAmount(String ValidAmount){
	this.ValidAmount=ValidAmount;
	}

	public void setCustAmount(String CustAmount){
	this.CustAmount=CustAmount;
	}

	public void setSumAdvanceAmount(String SumAdvanceAmount){
	this.SumAdvanceAmount=SumAdvanceAmount;
	}

	public void setLockbalance(String Lockbalance){
	this.Lockbalance=Lockbalance;
	}

	public void setOnlineEffectable(String OnlineEffectable){
	this.OnlineEffectable=OnlineEffectable;
	}

	public void setSumYfbAmount(String SumYfbAmount){
	this.SumYfbAmount=SumYfbAmount;
	}

	public void setSumPaymentAmount(String SumPaymentAmount){
	this.SumPaymentAmount=SumPaymentAmount;
	}

	public void setSumIncomeAmount(String SumIncomeAmount){
	this.SumIncomeAmount=SumIncomeAmount;
	}

	public void setCreditAmount(String CreditAmount){
	this.CreditAmount=CreditAmount;
	}

	/**
	 * Getters return the stored reference directly, giving null for any field whose setter was
	 * never called.
	 */
	public String getInfactoryAmount(){
	return InfactoryAmount;
	}

	public String getCustomerId(){
	return CustomerId;
	}

	public String getValidAmount(){
	return ValidAmount;
	}

	public String getCustAmount(){
	return CustAmount;
	}

	public String getSumAdvanceAmount(){
	return SumAdvanceAmount;
	}

	public String getLockbalance(){
	return Lockbalance;
	}

	public String getOnlineEffectable(){
	return OnlineEffectable;
	}

	public String getSumYfbAmount(){
	return SumYfbAmount;
	}

	public String getSumPaymentAmount(){
	return SumPaymentAmount;
	}

	public String getSumIncomeAmount(){
	return SumIncomeAmount;
	}

	public String getCreditAmount(){
	return CreditAmount;
	}

}
