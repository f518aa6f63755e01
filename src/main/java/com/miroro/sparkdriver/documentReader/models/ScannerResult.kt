package com.miroro.sparkdriver.documentReader.models

/**
 * One code or passport zone read by the scanner: its text, its kind and, for a driver's licence
 * or passport, the document's data.
 */
data class ScannerResult(
    val value: String,
    val type: Type,
    val documentData: DocumentData? = null
) {
    enum class Type {
        QR_CODE,
        PDF417,
        CODE_39,
        CODE_128,
        UPC_A,
        MRP
    }
}
