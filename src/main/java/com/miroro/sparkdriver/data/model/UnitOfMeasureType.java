package com.miroro.sparkdriver.data.model;

import java.util.Locale;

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
            if (uom.name().equals(value.toUpperCase(Locale.ROOT))) {
                return uom;
            }
        }
        return EACH;
    }
}
