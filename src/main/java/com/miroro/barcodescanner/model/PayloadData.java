package com.miroro.barcodescanner.model;

/**
 * A decoded value with its symbology name.
 */
public class PayloadData {
    public final String codeValue;
    public final String codeType;

    public PayloadData(String codeValue, String codeType) {
        this.codeValue = codeValue;
        this.codeType = codeType;
    }
}
