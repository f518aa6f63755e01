package me.lanleza.internal.services.dataManager.building

/**
 * Wraps the string as-is, with no trimming or validation; empty strings are accepted.
 */
val String.asBuildingClientId: BuildingClientId get() = BuildingClientId(this)
val String.asBuildingId: BuildingId get() = BuildingId(this)
