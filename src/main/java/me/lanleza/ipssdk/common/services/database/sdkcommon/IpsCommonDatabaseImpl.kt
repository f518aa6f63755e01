/*
 * Implements the IpsCommonDatabase query interfaces by hand on a SQLDelight SqlDriver, together
 * with the schema that creates the six tables. The entry point is newInstance. It builds one query
 * object per table, and all of them share the same driver. Reads return a SelectQuery, which
 * reruns its SQL with bound values each time it is executed and maps each cursor row by column
 * index. Writes go through run and upsert, which bind vararg values in order using bindAll. For
 * every table, the column list used in SQL, the cursor indexes and the order of upsert arguments
 * must match.
 */
package me.lanleza.ipssdk.common.services.database.sdkcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import me.lanleza.ipssdk.common.services.database.DBBuilding
import me.lanleza.ipssdk.common.services.database.DBBuildingQueries
import me.lanleza.ipssdk.common.services.database.DBEntrance
import me.lanleza.ipssdk.common.services.database.DBEntranceQueries
import me.lanleza.ipssdk.common.services.database.DBExternalRegion
import me.lanleza.ipssdk.common.services.database.DBExternalRegionPlacement
import me.lanleza.ipssdk.common.services.database.DBExternalRegionPlacementQueries
import me.lanleza.ipssdk.common.services.database.DBExternalRegionQueries
import me.lanleza.ipssdk.common.services.database.DBFloor
import me.lanleza.ipssdk.common.services.database.DBFloorQueries
import me.lanleza.ipssdk.common.services.database.DBSensorTimeJumpData
import me.lanleza.ipssdk.common.services.database.DBSensorTimeJumpDataQueries
import me.lanleza.ipssdk.common.services.database.IpsCommonDatabase
import kotlin.reflect.KClass

/**
 * Gives callers the schema object so they can create tables through the driver before using a
 * database instance.
 */
internal val KClass<IpsCommonDatabase>.schema: SqlDriver.Schema
    get() = IpsCommonDatabaseImpl.Schema

internal fun KClass<IpsCommonDatabase>.newInstance(driver: SqlDriver): IpsCommonDatabase = IpsCommonDatabaseImpl(driver)

/**
 * Each queries object is built over the same driver. A TransacterImpl runs its transactions on
 * that shared driver.
 */
private class IpsCommonDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), IpsCommonDatabase {
    override val dbBuildingQueries: DBBuildingQueries = DBBuildingQueriesImpl(driver)
    override val dbFloorQueries: DBFloorQueries = DBFloorQueriesImpl(driver)
    override val dbEntranceQueries: DBEntranceQueries = DBEntranceQueriesImpl(driver)
    override val dbExternalRegionQueries: DBExternalRegionQueries = DBExternalRegionQueriesImpl(driver)
    override val dbExternalRegionPlacementQueries: DBExternalRegionPlacementQueries = DBExternalRegionPlacementQueriesImpl(driver)
    override val dbSensorTimeJumpDataQueries: DBSensorTimeJumpDataQueries = DBSensorTimeJumpDataQueriesImpl(driver)

    // Version 1. The database is created by running the CREATE TABLE statements in list order.
    object Schema : SqlDriver.Schema {
        override val version: Int
            get() = 1

        override fun create(driver: SqlDriver) {
            // Each statement is executed with a null identifier, so it is not cached, and with
            // zero parameters.
            listOf(
                """CREATE TABLE DBBuilding (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, rotation REAL NOT NULL,
                    latitude REAL NOT NULL, longitude REAL NOT NULL, altitude REAL NOT NULL, geofence_latitude REAL NOT NULL,
                    geofence_longitude REAL NOT NULL, geofence_altitude REAL NOT NULL, geofenceRadius REAL NOT NULL,
                    primaryFloorId TEXT NOT NULL, spaceId TEXT NOT NULL)""",
                """CREATE TABLE DBFloor (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, shortName TEXT, floorOrder INTEGER NOT NULL,
                    buildingId TEXT NOT NULL, mapId TEXT NOT NULL, mapName TEXT NOT NULL, mapUsage TEXT NOT NULL, height REAL, rotation REAL)""",
                """CREATE TABLE DBEntrance (id TEXT NOT NULL PRIMARY KEY, description TEXT NOT NULL, isMain INTEGER NOT NULL,
                    buildingId TEXT NOT NULL, floorId TEXT NOT NULL, x REAL NOT NULL, y REAL NOT NULL)""",
                "CREATE TABLE DBExternalRegion (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, metadata TEXT, buildingId TEXT NOT NULL)",
                """CREATE TABLE DBExternalRegionPlacement (id TEXT NOT NULL PRIMARY KEY, features TEXT NOT NULL, vertices TEXT NOT NULL,
                    buildingId TEXT NOT NULL, regionId TEXT NOT NULL, shapeType INTEGER NOT NULL, entrancesIds TEXT NOT NULL)""",
                """CREATE TABLE DBSensorTimeJumpData (id INTEGER PRIMARY KEY AUTOINCREMENT, sessionId TEXT, timestampNano INTEGER NOT NULL,
                    previousTimestampNano INTEGER NOT NULL, timeDeltaNano INTEGER NOT NULL, totalJumpNano INTEGER NOT NULL,
                    jumpCount INTEGER NOT NULL, sessionStartTimeNano INTEGER NOT NULL, sensorType INTEGER NOT NULL)"""
            ).forEach { driver.execute(null, it, 0) }
        }

        // Runs no statements for any pair of old and new versions.
        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) = Unit
    }
}

/** Binds the values in order (SQLDelight's indexes start at 1); null binds NULL. */
private fun SqlPreparedStatement.bindAll(values: List<Any?>) = values.forEachIndexed { i, value ->
    when (value) {
        // The branch order matters. Strings are matched first. Double is tested before the general
        // Number branch, so a value such as 1.5 is bound as a double rather than truncated to 1.
        // Any other Number, such as an Int 3, is bound as the long 3L. Anything else is bound as
        // its toString() text.
        null -> bindString(i + 1, null)
        is String -> bindString(i + 1, value)
        is Double -> bindDouble(i + 1, value)
        is Number -> bindLong(i + 1, value.toLong())
        else -> bindString(i + 1, value.toString())
    }
}

/**
 * Starts with an empty listener list. execute() binds the stored values afresh on every run, so
 * the same query object can be executed repeatedly.
 */
private class SelectQuery<T : Any>(
    private val driver: SqlDriver,
    private val sql: String,
    private val values: List<Any?>,
    mapper: (SqlCursor) -> T
) : Query<T>(mutableListOf(), mapper) {
    /**
     * The parameter count passed to the driver is values.size. It must equal the number of ?
     * placeholders in sql.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null, sql, values.size) { bindAll(values) }
}

/**
 * Executes a statement that returns no rows. The placeholders are filled from values in order,
 * starting at index 1.
 */
private fun SqlDriver.run(sql: String, vararg values: Any?) = execute(null, sql, values.size) { bindAll(values.toList()) }

/**
 * Generates one placeholder per value; for example, four values give "VALUES (?, ?, ?, ?)". INSERT
 * OR REPLACE removes any row with the same primary key and inserts the new one. The columns string
 * must name the same number of columns, in the same order, as values.
 */
private fun SqlDriver.upsert(table: String, columns: String, vararg values: Any?) =
    run("INSERT OR REPLACE INTO $table ($columns) VALUES (${values.joinToString(", ") { "?" }})", *values)

/**
 * Shared by the selects and the upsert, so building() reads index 0 as id through index 11 as
 * spaceId.
 */
private const val BUILDING_COLUMNS =
    "id, name, rotation, latitude, longitude, altitude, geofence_latitude, geofence_longitude, geofence_altitude, geofenceRadius, primaryFloorId, spaceId"

/**
 * Every column is NOT NULL in the schema, so each getter is asserted non-null with !!. A NULL
 * value would throw a NullPointerException here.
 */
private fun SqlCursor.building() = DBBuilding(
    getString(0)!!, getString(1)!!, getDouble(2)!!, getDouble(3)!!, getDouble(4)!!, getDouble(5)!!,
    getDouble(6)!!, getDouble(7)!!, getDouble(8)!!, getDouble(9)!!, getString(10)!!, getString(11)!!
)

private class DBBuildingQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), DBBuildingQueries {
    override fun getAllForSpace(spaceId: String): Query<DBBuilding> =
        SelectQuery(driver, "SELECT $BUILDING_COLUMNS FROM DBBuilding WHERE spaceId = ?", listOf(spaceId)) { it.building() }

    // createArguments builds one placeholder per id. The ids are bound in the collection's
    // iteration order.
    override fun getWithIds(ids: Collection<String>): Query<DBBuilding> =
        SelectQuery(driver, "SELECT $BUILDING_COLUMNS FROM DBBuilding WHERE id IN ${createArguments(ids.size)}", ids.toList()) { it.building() }

    override fun upsert(
        id: String, name: String, rotation: Double, latitude: Double, longitude: Double, altitude: Double,
        geofence_latitude: Double, geofence_longitude: Double, geofence_altitude: Double, geofenceRadius: Double,
        primaryFloorId: String, spaceId: String
    ) = driver.upsert(
        "DBBuilding", BUILDING_COLUMNS, id, name, rotation, latitude, longitude, altitude,
        geofence_latitude, geofence_longitude, geofence_altitude, geofenceRadius, primaryFloorId, spaceId
    )

    // Deletes every building row, whatever its space.
    override fun removeAll() = driver.run("DELETE FROM DBBuilding")

    override fun removeAllForSpace(spaceId: String) = driver.run("DELETE FROM DBBuilding WHERE spaceId = ?", spaceId)
}

private class DBFloorQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), DBFloorQueries {
    /**
     * shortName, height and rotation are nullable columns, so they are read without !!. floorOrder
     * is stored as INTEGER and narrowed from Long to Int.
     */
    override fun getForBuilding(buildingId: String): Query<DBFloor> = SelectQuery(
        driver,
        "SELECT id, name, shortName, floorOrder, buildingId, mapId, mapName, mapUsage, height, rotation FROM DBFloor WHERE buildingId = ?",
        listOf(buildingId)
    ) {
        DBFloor(
            it.getString(0)!!, it.getString(1)!!, it.getString(2), it.getLong(3)!!.toInt(), it.getString(4)!!,
            it.getString(5)!!, it.getString(6)!!, it.getString(7)!!, it.getDouble(8), it.getDouble(9)
        )
    }

    override fun deleteForBuilding(buildingId: String) = driver.run("DELETE FROM DBFloor WHERE buildingId = ?", buildingId)

    override fun upsert(
        id: String, name: String, shortName: String?, floorOrder: Int, buildingId: String, mapId: String,
        mapName: String, mapUsage: String, height: Double?, rotation: Double?
    ) = driver.upsert(
        "DBFloor", "id, name, shortName, floorOrder, buildingId, mapId, mapName, mapUsage, height, rotation",
        id, name, shortName, floorOrder, buildingId, mapId, mapName, mapUsage, height, rotation
    )
}

private class DBEntranceQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), DBEntranceQueries {
    override fun getForBuilding(buildingId: String): Query<DBEntrance> = SelectQuery(
        driver, "SELECT id, description, isMain, buildingId, floorId, x, y FROM DBEntrance WHERE buildingId = ?", listOf(buildingId)
    ) {
        // isMain is kept as the raw Long read from the INTEGER column.
        DBEntrance(it.getString(0)!!, it.getString(1)!!, it.getLong(2)!!, it.getString(3)!!, it.getString(4)!!, it.getDouble(5)!!, it.getDouble(6)!!)
    }

    override fun deleteForBuilding(buildingId: String) = driver.run("DELETE FROM DBEntrance WHERE buildingId = ?", buildingId)

    override fun upsert(id: String, description: String, isMain: Long, buildingId: String, floorId: String, x: Double, y: Double) =
        driver.upsert("DBEntrance", "id, description, isMain, buildingId, floorId, x, y", id, description, isMain, buildingId, floorId, x, y)
}

private class DBExternalRegionQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), DBExternalRegionQueries {
    /**
     * metadata is the only nullable column, so it is the only one read without !!.
     */
    override fun getForBuilding(buildingId: String): Query<DBExternalRegion> = SelectQuery(
        driver, "SELECT id, name, metadata, buildingId FROM DBExternalRegion WHERE buildingId = ?", listOf(buildingId)
    ) { DBExternalRegion(it.getString(0)!!, it.getString(1)!!, it.getString(2), it.getString(3)!!) }

    override fun deleteForBuilding(buildingId: String) = driver.run("DELETE FROM DBExternalRegion WHERE buildingId = ?", buildingId)

    override fun upsert(id: String, name: String, metadata: String?, buildingId: String) =
        driver.upsert("DBExternalRegion", "id, name, metadata, buildingId", id, name, metadata, buildingId)
}

private class DBExternalRegionPlacementQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), DBExternalRegionPlacementQueries {
    override fun getForBuilding(buildingId: String): Query<DBExternalRegionPlacement> = SelectQuery(
        driver,
        "SELECT id, features, vertices, buildingId, regionId, shapeType, entrancesIds FROM DBExternalRegionPlacement WHERE buildingId = ?",
        listOf(buildingId)
    ) {
        // shapeType is read as a Long and narrowed to Int. The other six columns are non-null
        // text.
        DBExternalRegionPlacement(
            it.getString(0)!!, it.getString(1)!!, it.getString(2)!!, it.getString(3)!!, it.getString(4)!!,
            it.getLong(5)!!.toInt(), it.getString(6)!!
        )
    }

    override fun deleteForBuilding(buildingId: String) = driver.run("DELETE FROM DBExternalRegionPlacement WHERE buildingId = ?", buildingId)

    override fun upsert(
        id: String, features: String, vertices: String, buildingId: String, regionId: String, shapeType: Int, entrancesIds: String
    ) = driver.upsert(
        "DBExternalRegionPlacement", "id, features, vertices, buildingId, regionId, shapeType, entrancesIds",
        id, features, vertices, buildingId, regionId, shapeType, entrancesIds
    )
}

/**
 * Index 0 is id and index 7 is sessionStartTimeNano. Both select and upsert depend on this order.
 */
private const val TIME_JUMP_COLUMNS =
    "id, sessionId, timestampNano, previousTimestampNano, timeDeltaNano, totalJumpNano, jumpCount, sessionStartTimeNano, sensorType"

private class DBSensorTimeJumpDataQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), DBSensorTimeJumpDataQueries {
    /**
     * where is appended directly after the table name, so it must be empty or begin with a space.
     * For example, " WHERE sessionId IS ?" yields "...FROM DBSensorTimeJumpData WHERE sessionId IS
     * ?". The mapper receives all nine columns in order: id and jumpCount and sensorType narrowed
     * to Int, and sessionId possibly null.
     */
    private fun <T : Any> select(
        where: String,
        values: List<Any?>,
        mapper: (Int, String?, Long, Long, Long, Long, Int, Long, Int) -> T
    ): Query<T> = SelectQuery(driver, "SELECT $TIME_JUMP_COLUMNS FROM DBSensorTimeJumpData$where", values) {
        mapper(
            it.getLong(0)!!.toInt(), it.getString(1), it.getLong(2)!!, it.getLong(3)!!, it.getLong(4)!!,
            it.getLong(5)!!, it.getLong(6)!!.toInt(), it.getLong(7)!!, it.getLong(8)!!.toInt()
        )
    }

    override fun <T : Any> getForSession(
        sessionId: String?,
        mapper: (Int, String?, Long, Long, Long, Long, Int, Long, Int) -> T
    ): Query<T> = select(" WHERE sessionId IS ?", listOf(sessionId), mapper)

    /**
     * The row constructor serves as the mapper, so each column lands in the constructor parameter
     * at the same position.
     */
    override fun getForSession(sessionId: String?): Query<DBSensorTimeJumpData> = getForSession(sessionId, ::DBSensorTimeJumpData)

    override fun <T : Any> getAll(mapper: (Int, String?, Long, Long, Long, Long, Int, Long, Int) -> T): Query<T> =
        select("", emptyList(), mapper)

    override fun getAll(): Query<DBSensorTimeJumpData> = getAll(::DBSensorTimeJumpData)

    /**
     * Uses the same IS matching as getForSession, so null deletes the rows that have a NULL
     * sessionId.
     */
    override fun deleteForSession(sessionId: String?) = driver.run("DELETE FROM DBSensorTimeJumpData WHERE sessionId IS ?", sessionId)

    /**
     * Deletes every time-jump row, whatever its session.
     */
    override fun removeAll() = driver.run("DELETE FROM DBSensorTimeJumpData")

    override fun upsert(
        id: Int?, sessionId: String?, timestampNano: Long, previousTimestampNano: Long, timeDeltaNano: Long,
        totalJumpNano: Long, jumpCount: Int, sessionStartTimeNano: Long, sensorType: Int
    ) = driver.upsert(
        "DBSensorTimeJumpData", TIME_JUMP_COLUMNS, id, sessionId, timestampNano, previousTimestampNano,
        timeDeltaNano, totalJumpNano, jumpCount, sessionStartTimeNano, sensorType
    )
}
