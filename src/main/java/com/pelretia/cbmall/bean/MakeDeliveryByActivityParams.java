/*
 * Builds parameters from an activity id and a growing list of item entries, each copied from an
 * ActProduct or added directly. The constructor starts the list empty and sets both the user id
 * and the customer id to "Y" until a setter changes them.
 */
package com.pelretia.cbmall.bean;

import java.util.ArrayList;
import java.util.List;

public class MakeDeliveryByActivityParams extends RequestParams {
    private String varActivityId;
    private List<ItemQtys> varItemQtys;

    /**
     * varUserId and varCustomerId are declared below without initialisers, so these assignments
     * are their starting values. The list starts empty so addItem can append straight away.
     */
    public MakeDeliveryByActivityParams(String varActivityId) {
        this.varActivityId = varActivityId;
        this.varUserId = "Y";
        this.varCustomerId = "Y";
        this.varItemQtys = new ArrayList<>();
    }

    /**
     * Copies three values out of the product at call time, so later changes to the product are not
     * seen here. Adding the same product twice gives two separate entries, because nothing is
     * merged.
     */
    public void addItem(ActProduct product) {
        ItemQtys itemQtys = new ItemQtys();
        itemQtys.setVarProdId(product.getActivityProdId());
        itemQtys.setVarQty(product.getQuantity());
        itemQtys.setVarProductId(product.getProductId());
        addItemQtys(itemQtys);
    }

    /**
     * Appends to whatever list is held now. After setVarItemQtys(null) this throws
     * NullPointerException.
     */
    public void addItemQtys(ItemQtys itemQtys) {
        varItemQtys.add(itemQtys);
    }

    private String varUserId;
    private String varCustomerId;

    public String getVarUserId() {
        return varUserId;
    }

    public void setVarUserId(String varUserId) {
        this.varUserId = varUserId;
    }

    public String getVarCustomerId() {
        return varCustomerId;
    }

    public void setVarCustomerId(String varCustomerId) {
        this.varCustomerId = varCustomerId;
    }

    public String getVarActivityId() {
        return varActivityId;
    }

    public void setVarActivityId(String varActivityId) {
        this.varActivityId = varActivityId;
    }

    public List<ItemQtys> getVarItemQtys() {
        return varItemQtys;
    }

    public void setVarItemQtys(List<ItemQtys> varItemQtys) {
        this.varItemQtys = varItemQtys;
    }

    /**
     * A plain holder for one entry. varProdId takes the product's activity product id and
     * varProductId takes its product id, kept as two separate values.
     */
    public static class ItemQtys {
        private String varProdId;
        private String varQty;
        private String varProductId;

        public String getVarProdId() {
            return varProdId;
        }

        public void setVarProdId(String varProdId) {
            this.varProdId = varProdId;
        }

        public String getVarQty() {
            return varQty;
        }

        public void setVarQty(String varQty) {
            this.varQty = varQty;
        }

        public String getVarProductId() {
            return varProductId;
        }

        public void setVarProductId(String varProductId) {
            this.varProductId = varProductId;
        }
    }
}
