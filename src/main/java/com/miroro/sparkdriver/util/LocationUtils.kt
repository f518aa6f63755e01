package com.miroro.sparkdriver.util

import android.location.Location

interface LocationUtils {
    /**
     * Function to check if received [Location] object
     * is gathered from real or mocked source, stores the result
     * as the last known location source state
     * @param: [Location] object to be validated
    */
    fun checkLocation(location: Location)

    /**
     * Function to check if received [Location] object
     * is gathered from mocked source.
     * @param [isFeatureFlagEnabled]: boolean to decide if mock location calculation is enabled/disabled.
     * @param [location]: [Location] object to check location source
     *
     * @return [Boolean] : true, if the check is enabled and the
     * provided location comes from a mock source
     */
    fun isFakeLocationDetected(isFeatureFlagEnabled: Boolean, location: Location): Boolean
    /**
     * "true" or "false", from the most recent stored check.
     */
    fun isLastKnownLocationSourceNonValid(): String
}
