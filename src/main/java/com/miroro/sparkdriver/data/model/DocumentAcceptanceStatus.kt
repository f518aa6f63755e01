/*
 * Records whether a document was accepted or rejected.
 */
package com.miroro.sparkdriver.data.model

enum class DocumentAcceptanceStatus {
    ACCEPTED, REJECTED
}
