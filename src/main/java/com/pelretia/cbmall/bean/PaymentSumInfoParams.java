/*
 * Adds a query header id and a customer id to the fields RequestParams carries.
 */
package com.pelretia.cbmall.bean;

public class PaymentSumInfoParams extends RequestParams {

	
	/**
	 * Both constructors leave this default of "Y" in place; only setVarCustomerId changes it.
	 */
	private String varCustomerId = "Y";
	private String varQueryHeaderId;
	
	public PaymentSumInfoParams(String varQueryHeaderid){
		this.varQueryHeaderId = varQueryHeaderid;

	}
	
	public PaymentSumInfoParams(){
		
	}

	public void setVarCustomerId(String varCustomerId) {
		this.varCustomerId = varCustomerId;
	}

	public String getVarQueryHeaderId() {
		return varQueryHeaderId;
	}

	public void setVarQueryHeaderId(String varQueryHeaderId) {
		this.varQueryHeaderId = varQueryHeaderId;
	}

	
}
