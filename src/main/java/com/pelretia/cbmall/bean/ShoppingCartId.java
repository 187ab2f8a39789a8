/*
 * Wraps one shopping cart id string, set in the constructor or later through its setter, with no
 * validation or null check.
 */
package com.pelretia.cbmall.bean;

public class ShoppingCartId {

    private String shoppingcartId;

    public ShoppingCartId(String shoppingcartId) {
        this.shoppingcartId = shoppingcartId;
    }

    public String getShoppingcartId() {
        return shoppingcartId;
    }

    public void setShoppingcartId(String shoppingcartId) {
        this.shoppingcartId = shoppingcartId;
    }
}
