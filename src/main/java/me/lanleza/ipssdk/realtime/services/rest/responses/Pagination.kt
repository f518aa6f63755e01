/*
 * Converts the serialized next-page key into a search-page request that keeps the caller's
 * building, filter and page size.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.ips.IPSContentSearchPage

@Keep
@Serializable
internal data class Pagination(
    val next: String? = null,
) {

    // Returns null when there is no further page.
    fun toContentSearchPage(buildingId: String, filter: String, pageSize: Int): IPSContentSearchPage? {
        // The next key is passed unchanged as the last argument, after the caller's building,
        // filter and page size.
        return next?.let { nextKey ->
            IPSContentSearchPage(
                buildingId,
                filter,
                pageSize,
                nextKey,
            )
        }
    }
}
