/*
 * Holds one order line read from JSON through Gson, with ageRestrictedFlag filled from the key
 * ageRestrFlag, and exposes it through plain accessors plus a few derived views. The raw
 * productType string drives most of those views: getProductType gives a display label,
 * getProductTypeGroup gives an OrderItemType that is never null, and the age-restriction and
 * alcohol or pharmacy checks compare it with enum constant names by exact case. Equality and
 * hashing cover nearly every field, so an instance held in a hash collection should not be changed
 * while it is there.
 */
package com.miroro.sparkdriver.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Mapped object from json file
 */
public class OrderItem implements Serializable, ItemWithImage {

    /**
     * Gson fills this field from the JSON key ageRestrFlag; it holds text, and isAgeRestricted
     * treats only a case-insensitive "true" as set.
     */
    @SerializedName("ageRestrFlag")
    private String ageRestrictedFlag;
    private String description;
    private String id;
    private Long itemId;
    private String lineId;
    private double totalPrice;
    private double unitPrice;
    private int quantity;
    private int pickedQuantity;
    private int rejectedQuantity;
    /**
     * hasSubstitutedItems looks only at this list; substitutedItemsQuantity is kept and read
     * separately.
     */
    private List<Substitute> substitutedLines;
    private int substitutedItemsQuantity;
    private String pickedUOM;
    private String productType;
    private String lineStatus;
    private double totalTax;
    private String upc;
    private Long productId;
    private String uom;
    private String returnReason;
    private String storeName;
    private String productImageURL;
    private UnitOfMeasureType unitOfMeasureType;
    /**
     * Boxed but starting at false, and the only setter takes a primitive; getIsBillableBulky
     * unboxes it, so the field must not hold null when read.
     */
    private Boolean isBillableBulky = false;
    /**
     * Starts as NONE, so it reads as null only if it is explicitly set to null.
     */
    private WeightCategory weightCategory = WeightCategory.NONE;
    private List<LineUPCDetails> lineDespenseDetails;
    private String taskId;
    private String tripId;

    /**
     * Label that getProductType returns for age-restricted lines; as an instance field it is part
     * of Java serialization and of hashCode.
     */
    private final String AGE_RESTRICTED_ITEM = "AGE RESTRICTED";

    @Override
    public String getAgeRestrictedFlag() {
        return ageRestrictedFlag;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public boolean getIsBillableBulky() {
        return isBillableBulky;
    }

    public Long getItemId() {
        return itemId;
    }

    @Override
    public List<LineUPCDetails> getLineDespenseDetails() {
        return lineDespenseDetails;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineStatus() {
        return lineStatus;
    }

    public int getPickedQuantity() {
        return pickedQuantity;
    }

    public String getPickedUOM() {
        return pickedUOM;
    }

    @Override
    public Long getProductId() {
        return productId;
    }

    @Override
    public String getProductImageURL() {
        return productImageURL;
    }

    /**
     * Picks a label in this order: "AGE RESTRICTED" when isAgeRestrictedNotReturnedOrUnavailable
     * holds, "MISCELLANEOUS" for a null or empty type, and otherwise the raw string, even if it
     * names no OrderItemType constant. For example, flag "True" with type "FROZEN" gives "AGE
     * RESTRICTED"; flag "true" with type "ALCOHOL" gives "ALCOHOL"; no flag with type "BAKERY"
     * gives "BAKERY", while getProductTypeGroup maps that same line to MISCELLANEOUS.
     */
    public String getProductType() {
        return isAgeRestrictedNotReturnedOrUnavailable() ? AGE_RESTRICTED_ITEM : (productType == null || productType.isEmpty()) ? OrderItemType.MISCELLANEOUS.name() : productType;
    }

    /**
     * Null, empty, and any text that is not an exact, case-sensitive constant name fall back to
     * MISCELLANEOUS, so "chilled" lands there while "CHILLED" gives CHILLED. Unlike
     * getProductType, the age-restriction flag plays no part.
     */
    public OrderItemType getProductTypeGroup() {
        return (productType == null || productType.isEmpty()) ? OrderItemType.MISCELLANEOUS : adjustType(productType);
    }

    /**
     * Called only with a non-empty string, so valueOf never sees null; an unknown name throws
     * IllegalArgumentException, which is caught here to give MISCELLANEOUS.
     */
    private OrderItemType adjustType(String productType) {
        try {
            return OrderItemType.valueOf(productType);
        } catch (IllegalArgumentException e) {
            return OrderItemType.MISCELLANEOUS;
        }
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRejectedQuantity() {
        return rejectedQuantity;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getSubstitutedItemsQuantity() {
        return substitutedItemsQuantity;
    }

    public List<Substitute> getSubstitutedLines() {
        return substitutedLines;
    }

    public String getTaskId() {
        return taskId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public String getTripId() {
        return tripId;
    }

    public UnitOfMeasureType getUnitOfMeasureType() {
        return unitOfMeasureType;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    @Override
    public String getUom() {
        return uom;
    }

    public String getUpc() {
        return upc;
    }

    public WeightCategory getWeightCategory() {
        return weightCategory;
    }

    /**
     * True only for a non-null, non-empty substitutedLines list; substitutedItemsQuantity is not
     * consulted.
     */
    public boolean hasSubstitutedItems() {
        return substitutedLines != null && !substitutedLines.isEmpty();
    }

    /**
     * Doubles go through Double.compare, so NaN equals NaN while 0.0 and -0.0 differ. The lists
     * are compared element by element, which brings in Substitute.equals. lineId and storeName
     * take no part, so two lines that differ only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderItem orderItem = (OrderItem) o;
        return Double.compare(orderItem.unitPrice, unitPrice) == 0 &&
                Double.compare(orderItem.totalPrice, totalPrice) == 0 &&
                Double.compare(orderItem.totalTax, totalTax) == 0 &&
                quantity == orderItem.quantity &&
                pickedQuantity == orderItem.pickedQuantity &&
                rejectedQuantity == orderItem.rejectedQuantity &&
                substitutedItemsQuantity == orderItem.substitutedItemsQuantity &&
                AGE_RESTRICTED_ITEM.equals(AGE_RESTRICTED_ITEM) &&
                Objects.equals(lineDespenseDetails, orderItem.lineDespenseDetails) &&
                Objects.equals(id, orderItem.id) &&
                Objects.equals(productId, orderItem.productId) &&
                Objects.equals(upc, orderItem.upc) &&
                Objects.equals(description, orderItem.description) &&
                Objects.equals(itemId, orderItem.itemId) &&
                Objects.equals(uom, orderItem.uom) &&
                Objects.equals(pickedUOM, orderItem.pickedUOM) &&
                Objects.equals(ageRestrictedFlag, orderItem.ageRestrictedFlag) &&
                Objects.equals(substitutedLines, orderItem.substitutedLines) &&
                Objects.equals(lineStatus, orderItem.lineStatus) &&
                Objects.equals(productType, orderItem.productType) &&
                Objects.equals(taskId, orderItem.taskId) &&
                Objects.equals(tripId, orderItem.tripId) &&
                Objects.equals(productImageURL, orderItem.productImageURL) &&
                unitOfMeasureType == orderItem.unitOfMeasureType &&
                Objects.equals(isBillableBulky, orderItem.isBillableBulky) &&
                Objects.equals(weightCategory, orderItem.weightCategory) &&
                Objects.equals(returnReason, orderItem.returnReason);
    }

    /**
     * Hashes the fields that equals compares, so equal items hash alike; changing any of them
     * changes the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(AGE_RESTRICTED_ITEM, lineDespenseDetails, id, productId, upc, description, itemId, unitPrice, totalPrice, totalTax, quantity, uom, pickedQuantity, pickedUOM, rejectedQuantity, ageRestrictedFlag, substitutedLines, lineStatus, productType, substitutedItemsQuantity, taskId, tripId, productImageURL, unitOfMeasureType, isBillableBulky, weightCategory, returnReason);
    }

    /**
     * Null, and any text other than a case-insensitive "true", gives false, so "TRUE" counts but
     * "yes" or "1" do not.
     */
    public boolean isAgeRestricted() {
        return ageRestrictedFlag != null ? ageRestrictedFlag.equalsIgnoreCase("true") : false;
    }

    /**
     * True for an age-restricted line unless its raw type is exactly RETURNED, UNAVAILABLE_ITEMS,
     * PHARMACY or ALCOHOL; lines of those four types keep their own label in getProductType. The
     * match is case-sensitive, so a type of "alcohol" still counts as age restricted here.
     */
    public boolean isAgeRestrictedNotReturnedOrUnavailable() {
        return isAgeRestricted() && !OrderItemType.RETURNED.name().equals(productType) && !OrderItemType.UNAVAILABLE_ITEMS.name().equals(productType)
                && !OrderItemType.PHARMACY.name().equals(productType) && !OrderItemType.ALCOHOL.name().equals(productType);
    }

    /**
     * Goes through getProductTypeGroup, so only the exact string UNAVAILABLE_ITEMS matches; null
     * or unknown types map to MISCELLANEOUS and give false.
     */
    public boolean isNotAvailable() {
        return getProductTypeGroup() == OrderItemType.UNAVAILABLE_ITEMS;
    }

    /**
     * Exact, case-sensitive match on the raw type; the age-restriction flag does not matter here.
     */
    public boolean isProductTypeAlcohol() {
        return productType != null && productType.equals(OrderItemType.ALCOHOL.name());
    }

    public boolean isProductTypePharmacy() {
        return productType != null && productType.equals(OrderItemType.PHARMACY.name());
    }


    public void setAgeRestrictedFlag(String ageRestrictedFlag) {
        this.ageRestrictedFlag = ageRestrictedFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsBillableBulky(boolean isBillableBulky) {
        this.isBillableBulky = isBillableBulky;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setLineDespenseDetails(List<LineUPCDetails> lineDespenseDetails) {
        this.lineDespenseDetails = lineDespenseDetails;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public void setPickedQuantity(int pickedQuantity) {
        this.pickedQuantity = pickedQuantity;
    }

    public void setPickedUOM(String pickedUOM) {
        this.pickedUOM = pickedUOM;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductImageURL(String productImageURL) {
        this.productImageURL = productImageURL;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRejectedQuantity(int rejectedQuantity) {
        this.rejectedQuantity = rejectedQuantity;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubstitutedItemsQuantity(int substitutedItemsQuantity) {
        this.substitutedItemsQuantity = substitutedItemsQuantity;
    }

    public void setSubstitutedLines(List<Substitute> substitutedLines) {
        this.substitutedLines = substitutedLines;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setUnitOfMeasureType(UnitOfMeasureType unitOfMeasureType) {
        this.unitOfMeasureType = unitOfMeasureType;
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
