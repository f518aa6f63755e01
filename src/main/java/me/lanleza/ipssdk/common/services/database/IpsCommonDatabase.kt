/*
 * Gathers one query object per table under a single Transacter, so writes to several tables can
 * share one transaction.
 */
package me.lanleza.ipssdk.common.services.database

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.ipssdk.common.services.database.sdkcommon.newInstance
import me.lanleza.ipssdk.common.services.database.sdkcommon.schema

/** The SDK's common database: the stored buildings of a space and the sensor time jumps. */
interface IpsCommonDatabase : Transacter {
    val dbBuildingQueries: DBBuildingQueries
    val dbFloorQueries: DBFloorQueries
    val dbEntranceQueries: DBEntranceQueries
    val dbExternalRegionQueries: DBExternalRegionQueries
    val dbExternalRegionPlacementQueries: DBExternalRegionPlacementQueries
    val dbSensorTimeJumpDataQueries: DBSensorTimeJumpDataQueries

    companion object {
        /**
         * Schema describes the tables for a SqlDriver; invoke builds the database over a driver,
         * as IpsCommonDatabase(driver).
         */
        val Schema: SqlDriver.Schema
            get() = IpsCommonDatabase::class.schema

        operator fun invoke(driver: SqlDriver): IpsCommonDatabase = IpsCommonDatabase::class.newInstance(driver)
    }
}
