/*
 * Serializable per-code detail for a product line, holding the code, the barcode, the picked
 * quantity, the product id and an age-restriction flag. equals and hashCode cover all five fields.
 * isAgeRestricted reads the flag as a string and returns true unless the flag is missing or means
 * null.
 */
package com.miroro.sparkdriver.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class LineUPCDetails implements Serializable {
    private String ageRestrictedFlag;
    private int pickedQuantity;
    private String productBarcode;
    private Long productId;
    /**
     * Filled from the JSON key universalProductCode.
     */
    @SerializedName("universalProductCode")
    private String upc;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LineUPCDetails lineUPCDetails = (LineUPCDetails) obj;
        // pickedQuantity is part of equality, so the same product and code at different picked
        // quantities are not equal.
        return this.pickedQuantity == lineUPCDetails.pickedQuantity && Objects.equals(this.upc, lineUPCDetails.upc) && Objects.equals(this.productBarcode, lineUPCDetails.productBarcode) && Objects.equals(this.ageRestrictedFlag, lineUPCDetails.ageRestrictedFlag) && Objects.equals(this.productId, lineUPCDetails.productId);
    }

    public String getAgeRestrictedFlag() {
        return this.ageRestrictedFlag;
    }

    public int getPickedQuantity() {
        return this.pickedQuantity;
    }

    public String getProductBarcode() {
        return this.productBarcode;
    }

    public Long getProductId() {
        return this.productId;
    }

    public String getUpc() {
        return this.upc;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps equal instances in the
        // same hash bucket.
        return Objects.hash(new Object[]{this.upc, this.productBarcode, Integer.valueOf(this.pickedQuantity), this.ageRestrictedFlag, this.productId});
    }

    /**
     * Returns true only for a flag that is non-null, non-empty and not the text "null" in any
     * letter case. So null, "" and "NULL" give false, while any other value, including "N" or
     * "false", gives true.
     */
    public boolean isAgeRestricted() {
        String flag = this.ageRestrictedFlag;
        return (flag == null || flag.isEmpty() || this.ageRestrictedFlag.equalsIgnoreCase("null")) ? false : true;
    }

    public void setAgeRestrictedFlag(String ageRestrictedFlag) {
        this.ageRestrictedFlag = ageRestrictedFlag;
    }

    public void setPickedQuantity(int pickedQuantity) {
        this.pickedQuantity = pickedQuantity;
    }

    public void setProductBarcode(String productBarcode) {
        this.productBarcode = productBarcode;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }
}
