/*
 * Carries one payment line: a delivery header id, a bank, amounts and user fields, held as given
 * with no checks or derived values.
 */
package com.pelretia.cbmall.bean;

public class PaymentLines {

	private int deliveryHeaderId;
	private String paymentBank;
	/**
	 * paymentAmount and lockedAmount are ints that stay 0 until set, while effectableAmount is a
	 * String; nothing here keeps the three consistent with each other.
	 */
	private int paymentAmount;
	/**
	 * userBalanceFlag accepts any string; no set of allowed values is enforced.
	 */
	private String userBalanceFlag;
	private int lockedAmount;
	private String effectableAmount;
	private String varUserId;

	public void setDeliveryHeaderId(int deliveryHeaderId) {
		this.deliveryHeaderId = deliveryHeaderId;
	}

	public void setPaymentBank(String paymentBank) {
		this.paymentBank = paymentBank;
	}

	public void setPaymentAmount(int paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setUserBalanceFlag(String userBalanceFlag) {
		this.userBalanceFlag = userBalanceFlag;
	}

	public void setLockedAmount(int lockedAmount) {
		this.lockedAmount = lockedAmount;
	}

	public void setEffectableAmount(String effectableAmount) {
		this.effectableAmount = effectableAmount;
	}

	public void setVarUserId(String varUserId) {
		this.varUserId = varUserId;
	}

	public int getDeliveryHeaderId() {
		return deliveryHeaderId;
	}

	public String getPaymentBank() {
		return paymentBank;
	}

	public int getPaymentAmount() {
		return paymentAmount;
	}

	public String getUserBalanceFlag() {
		return userBalanceFlag;
	}

	public int getLockedAmount() {
		return lockedAmount;
	}

	public String getEffectableAmount() {
		return effectableAmount;
	}

	public String getVarUserId() {
		return varUserId;
	}

}
