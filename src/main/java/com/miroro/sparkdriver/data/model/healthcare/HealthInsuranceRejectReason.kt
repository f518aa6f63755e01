package com.miroro.sparkdriver.data.model.healthcare

enum class HealthInsuranceRejectReason {
    DMSHC01, // Name mismatch
    DMSHC02, // Card is expired
    DMSHC03, // Driver is disqualified

    // Fallback for unknown reason codes
    NONE;

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unlisted code maps to NONE, so all three
         * checks then return false.
         */
        private fun getByValue(value: String) =
            values().find { it.name == value } ?: NONE

        fun isNameMismatch(reasonCode: String): Boolean =
            getByValue(reasonCode) == DMSHC01

        fun isCardExpired(reasonCode: String): Boolean =
            getByValue(reasonCode) == DMSHC02

        fun isDisqualified(reasonCode: String): Boolean =
            getByValue(reasonCode) == DMSHC03
    }

}
