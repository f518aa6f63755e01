/*
 * Tells whether a document was entered manually or captured by scan.
 */
package com.miroro.sparkdriver.data.model

enum class DocumentScanType {
    MANUAL, SCAN
}
