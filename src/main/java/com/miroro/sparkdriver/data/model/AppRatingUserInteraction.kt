/*
 * Maps rating choices to wire status strings and back.
 */
package com.miroro.sparkdriver.data.model

enum class AppRatingUserInteraction(val status: String) {
    ACCEPTED_TO_RATE("YES"),
    REFUSED_TO_RATE("NO"),
    CLOSED("NOT_NOW"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun getFromValue(value: String?): AppRatingUserInteraction {
            values().forEach {
                // Matching is exact and case-sensitive, so "yes" or null falls through to UNKNOWN.
                if(it.status.equals(value))
                    return it
            }
            return UNKNOWN
        }
    }
}
