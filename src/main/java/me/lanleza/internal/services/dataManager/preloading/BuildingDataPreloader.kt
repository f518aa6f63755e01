package me.lanleza.internal.services.dataManager.preloading

/** The preloaders of one building's data: its floor transitions, and the data of each floor's maps. */
internal class BuildingDataPreloader(
    private val floorTransitionsDataPreloader: DataPreloader<*>,
    private val buildingDataPreloaders: List<DataPreloader<*>>,
)
