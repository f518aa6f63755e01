package com.jalrador.sdk2.camera

import java.util.Date

/** What a document classifier read from an ID frame: the dates printed on it. */
data class Classification(
    val dateOfBirth: Date?,
    val expirationDate: Date?,
)
