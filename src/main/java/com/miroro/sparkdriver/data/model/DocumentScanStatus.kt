/*
 * Progress of a document scan, from not started to success or failure.
 */
package com.miroro.sparkdriver.data.model

enum class DocumentScanStatus {
    NOT_STARTED, SUCCESS, FAILURE
}
