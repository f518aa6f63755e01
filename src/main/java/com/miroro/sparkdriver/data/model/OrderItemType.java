/*
 * Lists the product type groups for order lines; getOrderItemType turns a name into a constant,
 * and null or unknown names become MISCELLANEOUS.
 */
package com.miroro.sparkdriver.data.model;

public enum OrderItemType {
    RETURNED,
    NILPICK,
    UNAVAILABLE_ITEMS,
    SUBSTITUTES,
    AMBIENT,
    CHILLED,
    FROZEN,
    MISCELLANEOUS,
    PHARMACY,
    ALCOHOL;

    public static OrderItemType getOrderItemType(String value) {
        OrderItemType productType;
        try {
            productType = valueOf(value);
        } catch (Exception e) {
            productType = MISCELLANEOUS;
        }
        return productType;
    }
}
