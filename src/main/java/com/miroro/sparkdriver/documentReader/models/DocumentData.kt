package com.miroro.sparkdriver.documentReader.models

import java.util.Date

/**
 * The identity document's fields the age and expiry checks read.
 */
data class DocumentData(
    val birthDate: Date,
    val expiryDate: Date,
    val fullName: String,
    val idNumber: String
)
