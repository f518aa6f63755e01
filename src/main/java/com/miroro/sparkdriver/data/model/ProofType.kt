package com.miroro.sparkdriver.data.model

/**
 * Kind of proof recorded for a delivered task; stored and sent by name.
 */
enum class ProofType {
    ALCOHOL_VERIFIED,
    CUSTOMER_SIGNATURE,
    CUSTOMER_VERIFICATION_ID,
    DELIVERY_PHOTO,
    DELIVERY_PIN_VALIDATION,
    PHARMACY_VERIFIED
}
