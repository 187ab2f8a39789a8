/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.pelretia.cbmall.bean;

public interface ResponseData {
}
