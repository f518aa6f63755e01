/*
 * Exposes the SqlDriver behind the database; @Keep stops shrinkers removing or renaming it.
 */
package me.lanleza.ipssdk.common.services.database

import androidx.annotation.Keep
import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
interface DatabaseDriverProvider : DiProvidable {

    val driver: SqlDriver
}
