package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/**
 * A class containing the metadata for the sign mark.
 *
 * @property visibleRanges The sign mark visible ranges.
 */
@Keep
data class IPSSignMarkMetadata(
    val visibleRanges: List<IPSSignMarkVisibleRange>?,
)
