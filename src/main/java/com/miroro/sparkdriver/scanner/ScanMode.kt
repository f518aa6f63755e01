/*
 * Selects whether scanning looks for barcodes, passports, or both.
 */
package com.miroro.sparkdriver.scanner

enum class ScanMode {
    BARCODE,
    PASSPORT,
    BOTH
}
