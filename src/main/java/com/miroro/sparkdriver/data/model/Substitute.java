/*
 * Models a replacement line such as those held in OrderItem.substitutedLines and
 * ReturnItem.substituteList, read through Gson with ageRestrictedFlag taken from the key
 * ageRestrFlag. It implements Item, answering getProductId with itemId. Its value-based equals and
 * hashCode let OrderItem compare whole substitute lists.
 */
package com.miroro.sparkdriver.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Substitute implements Serializable, Item {

    private Long itemId;
    private Long itemPk;
    private double totalPrice;
    private double unitPrice;
    private int quantity;
    @SerializedName("ageRestrFlag")
    private String ageRestrictedFlag;
    private String description;
    /**
     * Stored as task_id; getTaskId and setTaskId are its only accessors.
     */
    private String task_id;
    private String uom;
    private List<LineUPCDetails> lineDespenseDetails;

    @Override
    public String getAgeRestrictedFlag() {
        return ageRestrictedFlag;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public Long getItemId() {
        return itemId;
    }

    public Long getItemPk() {
        return itemPk;
    }

    @Override
    public List<LineUPCDetails> getLineDespenseDetails() {
        return lineDespenseDetails;
    }

    /**
     * Returns itemId, so the Item product id and getItemId always agree; Substitute keeps no
     * separate productId field.
     */
    @Override
    public Long getProductId() {
        return getItemId();
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTaskId() {
        return task_id;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    @Override
    public String getUom() {
        return uom;
    }

    /**
     * Compares all ten fields, the doubles through Double.compare, so NaN prices count as equal
     * and 0.0 differs from -0.0; lineDespenseDetails is compared element by element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Substitute that = (Substitute) o;
        return Double.compare(that.unitPrice, unitPrice) == 0 &&
                Double.compare(that.totalPrice, totalPrice) == 0 &&
                quantity == that.quantity &&
                Objects.equals(lineDespenseDetails, that.lineDespenseDetails) &&
                Objects.equals(task_id, that.task_id) &&
                Objects.equals(itemPk, that.itemPk) &&
                Objects.equals(itemId, that.itemId) &&
                Objects.equals(description, that.description) &&
                Objects.equals(uom, that.uom) &&
                Objects.equals(ageRestrictedFlag, that.ageRestrictedFlag);
    }

    /**
     * Hashes the same ten fields, so equal substitutes always hash alike; changing any field while
     * the substitute sits in a hash collection changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(lineDespenseDetails, task_id, itemPk, itemId, description, uom, unitPrice, totalPrice, quantity, ageRestrictedFlag);
    }

    /**
     * Null or empty gives false; otherwise only a case-insensitive "true" gives true, so "True"
     * counts and "Y" does not.
     */
    public boolean isAgeRestricted() {
        return ageRestrictedFlag != null && !ageRestrictedFlag.isEmpty() ? ageRestrictedFlag.equalsIgnoreCase("true") : false;
    }

    public void setAgeRestrictedFlag(String ageRestrictedFlag) {
        this.ageRestrictedFlag = ageRestrictedFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setItemPk(Long itemPk) {
        this.itemPk = itemPk;
    }

    public void setLineDespenseDetails(List<LineUPCDetails> lineDespenseDetails) {
        this.lineDespenseDetails = lineDespenseDetails;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTaskId(String task_id) {
        this.task_id = task_id;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }
}
