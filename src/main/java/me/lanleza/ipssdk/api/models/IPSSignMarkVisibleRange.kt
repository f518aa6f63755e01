package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/**
 * A class containing the visible range for a sign mark.
 *
 * @property belowMeters The maximum distance of the user in meters
 * from the sign mark for it to still be visible.
 * @property aboveMeters The minimum distance of the user in meters
 * from the sign mark for it to start to be visible.
 */
@Keep
data class IPSSignMarkVisibleRange(
    val belowMeters: Float?,
    val aboveMeters: Float?,
)
