/*
 * Read-only view of a product line: its description, unit of measure, product id, age-restriction
 * flag and per-code dispense details.
 */
package com.miroro.sparkdriver.data.model;

import java.util.List;

public interface Item {
    String getAgeRestrictedFlag();

    String getDescription();

    List<LineUPCDetails> getLineDespenseDetails();

    Long getProductId();

    String getUom();
}
