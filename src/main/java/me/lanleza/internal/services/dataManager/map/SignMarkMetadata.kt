/*
 * Metadata for a sign mark; its list of visible ranges may be null.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep

@Keep
internal data class SignMarkMetadata(
    val visibleRanges: List<SignMarkVisibleRange>?
)
