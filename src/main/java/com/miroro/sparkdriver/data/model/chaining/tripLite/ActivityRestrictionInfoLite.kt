/*
 * Serializable holder of one flag marking whether the activity contains alcohol.
 */
package com.miroro.sparkdriver.data.model.chaining.tripLite

import java.io.Serializable

data class ActivityRestrictionInfoLite(
    val isContainAlcohol: Boolean
) : Serializable
