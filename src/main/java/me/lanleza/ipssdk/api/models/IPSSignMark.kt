package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/**
 * A class representing a sign mark.
 *
 * @property id The ID of the sign mark.
 * @property text The text of the sign mark.
 * @property coordinates The coordinates of the sign mark.
 * @property metadata The metadata description of the sign mark.
 * @property rawMetadata The raw metadata of the sign mark.
 */
@Keep
data class IPSSignMark(
    val id: String,
    val text: String,
    val coordinates: IPSCoordinate,
    val metadata: IPSSignMarkMetadata,
    val rawMetadata: String?,
)
