/*
 * Lists nine banner kinds as plain enum constants, with no fields or behaviour.
 */
package com.miroro.sparkdriver.analytics

enum class BannerName {
    HEALTH_CARE_SUBSIDY,
    VEHICLES,
    SOFT_UPDATE,
    ACCOUNT_DEACTIVATED,
    LOCATION_OFF,
    LOCATION_PERMISSION,
    IDENTITY_VERIFICATION_REQUIRED,
    DOCUMENT_OR_PAYMENT_EXPIRED,
    MANDATORY_COURSE
}
