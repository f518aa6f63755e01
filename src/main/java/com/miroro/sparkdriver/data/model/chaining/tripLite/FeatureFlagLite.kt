/*
 * Wraps one activity restriction record in a serializable feature-flag value.
 */
package com.miroro.sparkdriver.data.model.chaining.tripLite

import java.io.Serializable

data class FeatureFlagLite(
    val restrictionInfo:ActivityRestrictionInfoLite
): Serializable
