/*
 * Kinds of tier-one bottom-sheet messages: account status, location access, identity checks,
 * expiries, mandatory courses, rest time, forced offline and zone updates.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

enum class TierOneMessageType {
    ACCOUNT_DEACTIVATED,
    LOCATION_OFF,
    LOCATION_PERMISSION,
    IDENTITY_VERIFICATION_FAILED,
    IDENTITY_VERIFICATION_REQUIRED,
    IDENTITY_VERIFICATION_IN_PROGRESS,
    IDENTITY_VERIFICATION_IN_REVIEW,
    PAYMENT_EXPIRED,
    DOCUMENT_EXPIRED,
    MANDATORY_COURSE,
    REST_TIME,
    FORCED_OFFLINE_REPEATED_DROPS,
    ZONE_UPDATE,
    DROPOFF_ID_VERIFICATION_INITIATED,
    FORCED_OFFLINE_ID_VERIFICATION,
}
