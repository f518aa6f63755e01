package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.io.Serializable

/**
 * One instruction of a stop (access code, customer note, ...) and its text.
 */
data class StopInstruction(
    val type: InstructionType,
    val instruction: String? = null
) : Serializable
