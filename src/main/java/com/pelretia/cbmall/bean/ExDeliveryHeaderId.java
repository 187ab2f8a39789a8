/*
 * Wraps a single delivery header id string in a bean whose setter and getter only store and return
 * it.
 */
package com.pelretia.cbmall.bean;

public class ExDeliveryHeaderId {

    private String DeliveryHeaderId;

    public String getDeliveryHeaderId() {
        return DeliveryHeaderId;
    }

    public void setDeliveryHeaderId(String DeliveryHeaderId) {
        this.DeliveryHeaderId = DeliveryHeaderId;
    }
}
