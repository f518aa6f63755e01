/*
 * Pairs one page of BuildingSearchResult entries with an optional nextPage value.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep

@Keep
data class BuildingsSearchResult(
    val results: List<BuildingSearchResult>,
    val nextPage: BuildingSearchPage?,
)
