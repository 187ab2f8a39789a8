/*
 * Collects the IDs of cart items to delete, wrapping each string in a ShoppingCartId inside a list
 * that is created on first use.
 */
package com.pelretia.cbmall.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除购物车产品相关参数
 */
public class DeleteCartProductParams extends RequestParams {
    private List<ShoppingCartId> allShoppingcartIds;

    public List<ShoppingCartId> getAllShoppingcartIds() {
        return allShoppingcartIds;
    }

    public void setAllShoppingcartIds(List<ShoppingCartId> allShoppingcartIds) {
        // Stores the caller's list reference itself, so a later addShoppingCartId appends into
        // that same list.
        this.allShoppingcartIds = allShoppingcartIds;
    }

    public void addShoppingCartId(String shoppingcartId) {
        // The list starts null until the first add, so the getter returns null when nothing was
        // added. Duplicate IDs are kept.
        if (allShoppingcartIds == null) {
            allShoppingcartIds = new ArrayList<>();
        }
        allShoppingcartIds.add(new ShoppingCartId(shoppingcartId));
    }
}
