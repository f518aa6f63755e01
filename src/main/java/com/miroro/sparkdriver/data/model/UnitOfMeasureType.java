package com.miroro.sparkdriver.data.model;

public enum UnitOfMeasureType {
    EACH,
    GRAMS,
    KILOS,
    LBS;

    /**
     * Name match ignoring case. Null or unknown input yields EACH.
     */
    public static UnitOfMeasureType getByValue(String value) {
        if (value == null) return EACH;
        for (UnitOfMeasureType uom : values()) {
            if (uom.name().equals(value.toUpperCase())) {
                return uom;
            }
        }
        return EACH;
    }
}
