/*
 * Pairs instruction text with its InstructionType; Activity holds a nullable list of these.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.activity

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.InstructionType
import java.io.Serializable

data class ActivityInstruction(
    val type: InstructionType,
    val instruction: String
) : Serializable
