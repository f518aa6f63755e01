/*
 * Models one returnable line read through Gson, with quantities, prices, reject reason, an
 * isChecked flag, a Task link and substitutes. Identity rests on the upc alone: equals and
 * hashCode use only the raw upc field, so lookups in lists and hash collections match by upc
 * whatever the other fields hold. getUpc and getProductBarcode report null as an empty string,
 * while the comparisons still see the null.
 */
package com.miroro.sparkdriver.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReturnItem implements Serializable {

    /**
     * Filled from the JSON key ageRestrFlag; only a case-insensitive "true" makes isAgeRestricted
     * return true.
     */
    @SerializedName("ageRestrFlag")
    private String ageRestrictedFlag;
    private String description;
    private int initialQuantity;
    private Long itemId;
    private Long productId;
    private String productBarcode;
    /**
     * Held as the enum itself here, whereas OrderItem keeps its product type as a raw string.
     */
    private OrderItemType productType;
    private String productImageURL;
    private double totalPrice;
    private double unitPrice;
    private String uom;
    private String upc;
    private String taskId;
    private String tripId;
    private Task task;
    /**
     * Starts at 0, so a new item whose initialQuantity is also 0 already counts as fully rejected
     * in hasAllItemsRejected.
     */
    private int rejectedQuantity = 0;
    private String returnReason;
    private String rejectReasonCode;
    private boolean isChecked;
    private List<Substitute> substituteList;
    private WeightCategory weightCategory = WeightCategory.NONE;
    private boolean isBillableBulky = false;

    public ReturnItem() {
    }


    /**
     * Sets only the upc; because equals looks at nothing else, such an item equals any item that
     * carries the same upc.
     */
    public ReturnItem(final String upc) {
        this.upc = upc;
    }

    /**
     * Sets upc and rejectedQuantity only; initialQuantity stays 0 until set.
     */
    public ReturnItem(final String upc, final int rejectedQuantity) {
        this.upc = upc;
        this.rejectedQuantity = rejectedQuantity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ReturnItem other = (ReturnItem) obj;
        // The item is equal when this upc matches the other's upc.
        // The raw fields are used, not the getters that turn null into "". An item with a null upc
        // equals only itself.
        return (upc != null) && upc.equals(other.upc);
    }

    public String getAgeRestrictedFlag() {
        return ageRestrictedFlag;
    }

    public String getDescription() {
        return description;
    }

    public int getInitialQuantity() {
        return initialQuantity;
    }

    public boolean getIsBillableBulky() {
        return isBillableBulky;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getProductBarcode() {
        // Null is reported as "". The stored field stays null.
        return productBarcode != null ? productBarcode : "";
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductImageURL() {
        return productImageURL;
    }

    public OrderItemType getProductType() {
        return productType;
    }

    public String getRejectReasonCode() {
        return rejectReasonCode;
    }

    public int getRejectedQuantity() {
        return rejectedQuantity;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public List<Substitute> getSubstituteList() {
        return substituteList;
    }

    public Task getTask() {
        return task;
    }

    public String getTaskId() {
        return taskId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTripId() {
        return tripId;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getUom() {
        return uom;
    }

    /**
     * Null reads as "", so an item with a null upc and one with "" look the same here but are not
     * equal to each other.
     */
    public String getUpc() {
        return upc != null ? upc : "";
    }

    public WeightCategory getWeightCategory() {
        return weightCategory;
    }

    /**
     * True only when the two counts match: initial 3 with rejected 3 gives true, rejected 2 gives
     * false, and a rejected count above the initial one also gives false.
     */
    public boolean hasAllItemsRejected() {
        return initialQuantity == rejectedQuantity;
    }

    /**
     * Matches equals by hashing only the upc; every item with a null upc hashes to 0, yet such
     * items equal only themselves.
     */
    @Override
    public int hashCode() {
        return upc != null ? upc.hashCode() : 0;
    }

    /**
     * The empty check gives the same result equalsIgnoreCase would; null, empty, or anything but a
     * case-insensitive "true" gives false.
     */
    public boolean isAgeRestricted() {
        return ageRestrictedFlag != null && !ageRestrictedFlag.isEmpty() ? ageRestrictedFlag.equalsIgnoreCase("true") : false;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAgeRestrictedFlag(String ageRestrictedFlag) {
        this.ageRestrictedFlag = ageRestrictedFlag;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInitialQuantity(int initialQuantity) {
        this.initialQuantity = initialQuantity;
    }

    public void setIsBillableBulky(boolean billableBulky) {
        isBillableBulky = billableBulky;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setProductBarcode(String productBarcode) {
        this.productBarcode = productBarcode;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductImageURL(String productImageURL) {
        this.productImageURL = productImageURL;
    }

    public void setProductType(OrderItemType productType) {
        this.productType = productType;
    }

    public void setRejectReasonCode(String rejectReasonCode) {
        this.rejectReasonCode = rejectReasonCode;
    }

    public void setRejectedQuantity(int rejectedQuantity) {
        this.rejectedQuantity = rejectedQuantity;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setSubstituteList(List<Substitute> substituteList) {
        this.substituteList = substituteList;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public void setWeightCategory(WeightCategory weightCategory) {
        this.weightCategory = weightCategory;
    }
}
