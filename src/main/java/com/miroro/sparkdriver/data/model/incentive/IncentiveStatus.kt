/*
 * Lists incentive states, with UNKNOWN as the fallback.
 */
package com.miroro.sparkdriver.data.model.incentive

enum class IncentiveStatus {
    IN_PROGRESS,
    EXPIRED,
    COMPLETED,
    UNKNOWN;

    companion object {

        /**
         * Matches names exactly and case-sensitively; any other string, such as "expired", yields
         * UNKNOWN instead of throwing.
         */
        fun getIncentiveStatus(incentiveStatus: String): IncentiveStatus {
            for (status in values()) {
                if (status.name == incentiveStatus) {
                    return status
                }
            }
            return UNKNOWN
        }
    }
}
