package me.lanleza.ipssdk.common.services.database.sdkcommon

import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.ipssdk.common.services.database.IpsCommonDatabase
import kotlin.reflect.KClass

/**
 * Exposes the generated IpsCommonDatabaseImpl schema and constructor through the IpsCommonDatabase
 * class reference.
 */
internal val KClass<IpsCommonDatabase>.schema: SqlDriver.Schema
    get() = IpsCommonDatabaseImpl.Schema

internal fun KClass<IpsCommonDatabase>.newInstance(driver: SqlDriver): IpsCommonDatabase = IpsCommonDatabaseImpl(driver)
