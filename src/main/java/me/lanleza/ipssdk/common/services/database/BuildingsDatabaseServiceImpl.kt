/*
 * Converts buildings between domain models and rows of the shared IpsCommonDatabase, which is
 * opened from the injected driver provider. Reads fetch building rows for a space or a list of
 * ids. For each row, dbToBuilding loads that building's floors, entrances, external regions and
 * placements, then assembles a Building. Writes go through insertBuildingsInternal, which in one
 * transaction per building upserts the building row, clears its child rows and writes them again
 * from the model. The suspend variants log and the Java variants do not, but both run the same
 * queries. Only polygonal placements (shape type 2) can round-trip: reading drops other shapes and
 * writing throws on them.
 */
package me.lanleza.ipssdk.common.services.database

import androidx.annotation.Keep
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.serializerJson.serializeToJsonString
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.ipssdk.base.auth.SpaceId
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.rest.RestException
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.models.Entrance
import me.lanleza.ipssdk.common.utils.models.ExternalRegion
import me.lanleza.ipssdk.common.utils.models.ExternalRegionPlacement
import me.lanleza.ipssdk.common.utils.models.Floor
import me.lanleza.ipssdk.common.utils.models.PolygonalExternalRegionPlacement
import me.lanleza.ipssdk.common.utils.models.RegionPlacementFeatures
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

@Keep
class BuildingsDatabaseServiceImpl(driverProvider: DatabaseDriverProvider) : BuildingsDatabaseService {

    companion object {
        private const val TAG = "BuildingsDatabaseServiceImpl"
    }

    private val logger by di.inject<Logger>()

    /**
     * Created once per instance from the provider's driver; every query and transaction in this
     * class goes through this single handle.
     */
    private val database =  IpsCommonDatabase.invoke(driverProvider.driver)

    /**
     * The defaults run four queries keyed by the building id. Every caller in this class passes
     * only the row, so each building read costs those four extra queries.
     */
    private fun dbToBuilding(
        dbBuilding: DBBuilding,
        dbFloors: List<DBFloor> = database.dbFloorQueries.getForBuilding(dbBuilding.id).executeAsList(),
        dbEntrances: List<DBEntrance> = database.dbEntranceQueries.getForBuilding(dbBuilding.id).executeAsList(),
        dbRegions: List<DBExternalRegion> = database.dbExternalRegionQueries.getForBuilding(dbBuilding.id).executeAsList(),
        dbPlacements: List<DBExternalRegionPlacement> = database.dbExternalRegionPlacementQueries.getForBuilding(dbBuilding.id).executeAsList()
    ): Building {
        // Entrances are mapped once per building so that each region's placements can resolve
        // their stored entrance ids against this building's entrances. The Building is always
        // built with isDemo false and calibrationDbId null.
        val entrances = dbEntrances.map { entranceFromDB(it) }
        return Building(
            id = BuildingId(dbBuilding.id),
            name = dbBuilding.name,
            rotation = dbBuilding.rotation,
            coordinate = WorldCoordinate(
                latitude = dbBuilding.latitude,
                longitude = dbBuilding.longitude,
                altitude = dbBuilding.altitude
            ),
            geofenceOrigin = WorldCoordinate(
                latitude = dbBuilding.geofence_latitude,
                longitude = dbBuilding.geofence_longitude,
                altitude = dbBuilding.geofence_altitude
            ),
            geofenceRadius = dbBuilding.geofenceRadius,
            primaryFloorId = dbBuilding.primaryFloorId,
            spaceId = SpaceId(dbBuilding.spaceId),
            buildingFloors = dbToFloorList(dbFloors, dbEntrances),
            buildingExternalRegions = dbRegions.map { externalRegionFromDB(it, entrances, dbPlacements) },
            isDemo = false,
            calibrationDbId = null
        )
    }

    /**
     * A null floor list yields an empty list. Every floor receives all of the building's entrances
     * and keeps only those whose floorId matches its own.
     */
    private fun dbToFloorList(dbFloors: List<DBFloor>?, allEntrances: List<DBEntrance>): List<Floor> {
        val floors = mutableListOf<Floor>()
        dbFloors?.forEach { floors.add(floorFromDB(it, allEntrances)) }
        return floors
    }

    /**
     * isMain is stored as a Long. Only 1L maps to true, so 0 or any other stored value reads as
     * false.
     */
    private fun entranceFromDB(entrance: DBEntrance) = Entrance(
        id = entrance.id,
        entranceDescription = entrance.description,
        isMain = entrance.isMain == 1L,
        x = entrance.x,
        y = entrance.y
    )

    /**
     * Placements are taken from the whole building's list by regionId. mapNotNull drops shapes
     * that cannot be read, so a region can come back with fewer placements than were stored, or
     * none at all.
     */
    private fun externalRegionFromDB(region: DBExternalRegion, allEntrances: List<Entrance>, allPlacements: List<DBExternalRegionPlacement>): ExternalRegion {
        val placements = allPlacements.filter { it.regionId == region.id }
        val placementsData = placements.mapNotNull { externalRegionPlacementFromDB(it, allEntrances) }
        return ExternalRegion(
            id = region.id,
            name = region.name,
            metadata = region.metadata,
            placements = placementsData
        )
    }

    /**
     * Only shapeType 2 is decoded, from three JSON text columns. Any other shape returns null, and
     * externalRegionFromDB then drops it.
     */
    private fun externalRegionPlacementFromDB(placement: DBExternalRegionPlacement, allEntrances: List<Entrance>): ExternalRegionPlacement? {
        return when (placement.shapeType) {
            // Polygonal placement
            2 -> {
                val entrancesIds = parseAsJson<List<String>>(placement.entrancesIds)
                // Ids with no matching entrance in the building are skipped silently, and order
                // follows the stored id list. For example, a stored list [a, x, b] where x is
                // unknown yields the entrances for a and b.
                val entrances = entrancesIds.mapNotNull { entranceId -> allEntrances.firstOrNull { it.id == entranceId } }
                val features = parseAsJson<RegionPlacementFeatures>(placement.features)
                val vertices = parseAsJson<List<WorldCoordinate>>(placement.vertices)
                PolygonalExternalRegionPlacement(
                    id = placement.id,
                    buildingId = placement.buildingId,
                    entrances = entrances,
                    features = features,
                    vertices = vertices
                )
            }
            else -> null
        }
    }

    /**
     * Inverse of externalRegionPlacementFromDB. The features, vertices and entrance ids are stored
     * as JSON strings, and entrances are reduced to their ids only.
     */
    private fun externalRegionPlacementToDB(placement: ExternalRegionPlacement, regionId: String): DBExternalRegionPlacement {
        return when(placement.shapeType) {
            // Polygonal placement
            2 -> {
                // Relies on shapeType 2 being carried only by PolygonalExternalRegionPlacement.
                // Any other class reporting 2 fails this cast.
                placement as PolygonalExternalRegionPlacement
                DBExternalRegionPlacement(
                    id = placement.id,
                    features = serializeToJsonString(placement.features),
                    vertices = serializeToJsonString(placement.vertices),
                    buildingId = placement.buildingId,
                    regionId = regionId,
                    shapeType = placement.shapeType,
                    entrancesIds = serializeToJsonString(placement.entrances.map { it.id } )
                )
            }
            else -> {
                // This runs inside the building's transaction in insertBuildingsInternal. The
                // exception therefore undoes that building's writes, while buildings earlier in
                // the list stay committed.
                throw RestException("Placement of unknown shape ${placement.shapeType}")
            }
        }
    }

    /**
     * A missing height becomes 0.0. Entrances are kept only where floorId equals this floor's id,
     * which matches how insertBuildingsInternal writes them.
     */
    private fun floorFromDB(floor: DBFloor, allEntrances: List<DBEntrance>) = Floor(
        id = floor.id,
        name = floor.name,
        shortName = floor.shortName,
        order = floor.floorOrder,
        map = Floor.MapData(
            mapId = floor.mapId,
            mapName = floor.mapName,
            mapUsage = floor.mapUsage
        ),
        entrances = allEntrances.filter { it.floorId == floor.id }.map(::entranceFromDB),
        height = floor.height ?: 0.0,
        rotation = floor.rotation
    )

    override suspend fun deleteAllBuildings(spaceId: String) {
        logger.d(TAG, "deleteAllBuildings() called with: spaceId = [$spaceId]")
        // Rows are removed by space id with one query.
        database.dbBuildingQueries.removeAllForSpace(spaceId)
    }

    override fun deleteAllBuildingsJava(spaceId: String) {
        database.dbBuildingQueries.removeAllForSpace(spaceId)
    }

    override suspend fun getAllBuildings(spaceId: String): List<Building> {
        logger.d(TAG, "getAllBuildings() called with: spaceId = [$spaceId]")
        // Costs one query for the building rows plus four per building in dbToBuilding.
        return database.dbBuildingQueries.getAllForSpace(spaceId).executeAsList().map{dbToBuilding(it)}
    }

    override fun getAllBuildingsJava(spaceId: String): List<Building> {
        return database.dbBuildingQueries.getAllForSpace(spaceId).executeAsList().map { dbToBuilding(it) }
    }

    override suspend fun getBuildingsWithIds(ids: List<String>): List<Building> {
        logger.d(TAG, "getBuildingsWithIds() called with: ids = [$ids]")
        return database.dbBuildingQueries.getWithIds(ids).executeAsList().map { dbToBuilding(it) }
    }

    override suspend fun insertBuildings(buildings: List<Building>, spaceId: String) {
        logger.d(TAG, "insertBuildings() called with: buildings = [$buildings], spaceId = [$spaceId]")
        insertBuildingsInternal(buildings, spaceId)
    }

    override fun insertBuildingsJava(buildings: List<Building>, spaceId: String) {
        insertBuildingsInternal(buildings, spaceId)
    }

    override fun getBuildingsWithIdsJava(ids: List<String>): List<Building> {
        return database.dbBuildingQueries.getWithIds(ids).executeAsList().map { dbToBuilding(it) }
    }

    /**
     * Each building gets its own transaction rather than one for the whole list. A failure partway
     * through, such as an unknown placement shape, keeps earlier buildings and undoes only the
     * failing one.
     */
    private fun insertBuildingsInternal(buildings: List<Building>, spaceId: String) {
        buildings.forEach { building ->
            database.transaction {
            database.dbBuildingQueries.upsert(
                id = building.id,
                name = building.name,
                rotation = building.rotation,
                latitude = building.coordinate.latitude,
                longitude = building.coordinate.longitude,
                altitude = building.coordinate.altitude,
                geofence_latitude = building.geofenceOrigin.latitude,
                geofence_longitude = building.geofenceOrigin.longitude,
                geofence_altitude = building.geofenceOrigin.altitude,
                geofenceRadius = building.geofenceRadius,
                primaryFloorId = building.primaryFloorId,
                spaceId = spaceId,
            )
            // All child rows are cleared before they are rewritten. Without this, floors,
            // entrances, regions or placements removed from the model would stay attached to the
            // building.
            database.dbFloorQueries.deleteForBuilding(building.id)
            database.dbEntranceQueries.deleteForBuilding(building.id)
            database.dbExternalRegionQueries.deleteForBuilding(building.id)
            database.dbExternalRegionPlacementQueries.deleteForBuilding(building.id)
            // Regions are written before their placements. Each placement is linked to its
            // enclosing region's id.
            building.buildingExternalRegions.forEach { region ->
                database.dbExternalRegionQueries.upsert(
                    id = region.id,
                    name = region.name,
                    metadata = region.metadata,
                    buildingId = building.id
                )
                region.placements.forEach { placement ->
                    val placementItem = externalRegionPlacementToDB(placement, region.id)
                    // buildingId comes from the enclosing building rather than from the
                    // placement's own buildingId, so every placement row belongs to the building
                    // being written.
                    database.dbExternalRegionPlacementQueries.upsert(
                        id = placementItem.id,
                        features = placementItem.features,
                        vertices = placementItem.vertices,
                        buildingId = building.id,
                        regionId = region.id,
                        shapeType = placementItem.shapeType,
                        entrancesIds = placementItem.entrancesIds
                    )
                }
            }
            // A null floor list writes no floors. Because of the deletes above, the building then
            // ends up with no floors or entrances stored.
            building.buildingFloors?.forEach { floor ->
                database.dbFloorQueries.upsert(
                    id = floor.id,
                    name = floor.name,
                    shortName = floor.shortName,
                    floorOrder = floor.order,
                    buildingId = building.id,
                    mapId = floor.map.mapId,
                    mapName = floor.map.mapName,
                    mapUsage = floor.map.mapUsage,
                    height = floor.height,
                    rotation = floor.rotation
                )
                // Each entrance is stored with the enclosing floor's id, so floorFromDB can later
                // assign it back to this floor. isMain is written as 1L or 0L.
                floor.entrances.forEach { entrance ->
                    database.dbEntranceQueries.upsert(
                        id = entrance.id,
                        description = entrance.entranceDescription,
                        isMain = if (entrance.isMain) 1L else 0L,
                        buildingId = building.id,
                        floorId = floor.id,
                        x = entrance.x,
                        y = entrance.y
                    )
                }
            }
            }
        }
    }
}
