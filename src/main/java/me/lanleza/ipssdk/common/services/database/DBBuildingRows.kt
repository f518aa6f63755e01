/*
 * Declares the row types and query interfaces for stored buildings and for their floors,
 * entrances, external regions and region placements. Each child row carries a buildingId, and each
 * child query interface reads and deletes by that id, while buildings are read and removed by
 * space or by ids. The queries return SQLDelight Query objects, which run when executed.
 */
package me.lanleza.ipssdk.common.services.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * A building row holds two coordinate triples, the plain one and the geofence_ one with
 * geofenceRadius beside it; spaceId ties the row to a space.
 */
data class DBBuilding(
    val id: String,
    val name: String,
    val rotation: Double,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val geofence_latitude: Double,
    val geofence_longitude: Double,
    val geofence_altitude: Double,
    val geofenceRadius: Double,
    val primaryFloorId: String,
    val spaceId: String
)

/**
 * shortName, height and rotation may be null; the other columns are always set.
 */
data class DBFloor(
    val id: String,
    val name: String,
    val shortName: String?,
    val floorOrder: Int,
    val buildingId: String,
    val mapId: String,
    val mapName: String,
    val mapUsage: String,
    val height: Double?,
    val rotation: Double?
)

/**
 * isMain is stored as a Long, as SQLite has no boolean column type.
 */
data class DBEntrance(
    val id: String,
    val description: String,
    val isMain: Long,
    val buildingId: String,
    val floorId: String,
    val x: Double,
    val y: Double
)

data class DBExternalRegion(
    val id: String,
    val name: String,
    val metadata: String?,
    val buildingId: String
)

/**
 * features, vertices and entrancesIds are kept as text, so the code storing and reading them owns
 * their encoding.
 */
data class DBExternalRegionPlacement(
    val id: String,
    val features: String,
    val vertices: String,
    val buildingId: String,
    val regionId: String,
    val shapeType: Int,
    val entrancesIds: String
)

interface DBBuildingQueries : Transacter {
    fun getAllForSpace(spaceId: String): Query<DBBuilding>

    /**
     * Reads several buildings in one query, by a collection of ids.
     */
    fun getWithIds(ids: Collection<String>): Query<DBBuilding>

    fun upsert(
        id: String,
        name: String,
        rotation: Double,
        latitude: Double,
        longitude: Double,
        altitude: Double,
        geofence_latitude: Double,
        geofence_longitude: Double,
        geofence_altitude: Double,
        geofenceRadius: Double,
        primaryFloorId: String,
        spaceId: String
    )

    /**
     * removeAll clears the buildings of every space; removeAllForSpace only those of the given
     * space.
     */
    fun removeAll()

    fun removeAllForSpace(spaceId: String)
}

/**
 * Child tables have no bulk write: a building's rows are cleared with deleteForBuilding and
 * written one upsert per row.
 */
interface DBFloorQueries : Transacter {
    fun getForBuilding(buildingId: String): Query<DBFloor>

    fun deleteForBuilding(buildingId: String)

    fun upsert(
        id: String,
        name: String,
        shortName: String?,
        floorOrder: Int,
        buildingId: String,
        mapId: String,
        mapName: String,
        mapUsage: String,
        height: Double?,
        rotation: Double?
    )
}

interface DBEntranceQueries : Transacter {
    fun getForBuilding(buildingId: String): Query<DBEntrance>

    fun deleteForBuilding(buildingId: String)

    fun upsert(id: String, description: String, isMain: Long, buildingId: String, floorId: String, x: Double, y: Double)
}

interface DBExternalRegionQueries : Transacter {
    fun getForBuilding(buildingId: String): Query<DBExternalRegion>

    fun deleteForBuilding(buildingId: String)

    fun upsert(id: String, name: String, metadata: String?, buildingId: String)
}

interface DBExternalRegionPlacementQueries : Transacter {
    fun getForBuilding(buildingId: String): Query<DBExternalRegionPlacement>

    fun deleteForBuilding(buildingId: String)

    fun upsert(
        id: String,
        features: String,
        vertices: String,
        buildingId: String,
        regionId: String,
        shapeType: Int,
        entrancesIds: String
    )
}
