/*
 * Wraps a single order line id string, given to the constructor and replaceable through the
 * setter.
 */
package com.pelretia.cbmall.bean;

public class OrderLineId {
	private String orderlineId;
	public OrderLineId(String orderLineid){
		this.orderlineId=orderLineid;
		
	}
	public String getOrderlineId() {
		return orderlineId;
	}

	public void setOrderlineId(String orderlineId) {
		this.orderlineId = orderlineId;
	}
}
