/*
 * Supplies the SqlDriver for IpsCommonDatabase, opening an Android SQLite file with the
 * package-style name below; the schema creates the tables when that file is first created.
 */
package me.lanleza.ipssdk.common.database

import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.ipssdk.common.services.database.DatabaseDriverProvider
import me.lanleza.ipssdk.common.services.database.IpsCommonDatabase

internal class CommonDatabaseDriverProviderImpl(
    contextProvider: ContextProvider
) : DatabaseDriverProvider {
    override val driver: SqlDriver = AndroidSqliteDriver(
        IpsCommonDatabase.Schema,
        contextProvider.context,
        "me.lanleza.ipssdk.common.services.database"
    )
}
