/*
 * Carries a single cursor string, annotated Keep so code shrinkers preserve it.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep

@Keep
data class BuildingSearchPage(
    val cursor: String,
)
