package com.miroro.sparkdriver.data.model.inapp

/**
 * Declaration order sets ordinals. Reordering changes ordinal() and compareTo results.
 */
enum class ReceiptStatus {
    PENDING, ACCEPTED, SENT, DELIVERED, RECEIVED, EXPIRED, FAILED, READ, CLICKED, REJECTED, UNKNOWN
}

/** The status as the receipt call sends it: its name in lower case. */
fun ReceiptStatus.toLowerCase(): String = name.lowercase()
