/*
 * A sign mark with its text, indoor position, parsed metadata and optional raw metadata string.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

@Keep
internal data class SignMark(
    val id: String,
    val text: String,
    val coordinates: IndoorCoordinate,
    val metadata: SignMarkMetadata,
    val rawMetadata: String?
)
