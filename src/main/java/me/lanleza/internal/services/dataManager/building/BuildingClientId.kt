/*
 * Wraps a building client id string in a typed value that renders itself as a map.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import java.util.Collections
import me.lanleza.internal.infra.utils.core.Mapable

@Keep
data class BuildingClientId(val value: String) : Mapable {

    override fun toMap(): Map<String, Any> {
        // Returns an immutable one-entry map keyed buildingClientId.
        return Collections.singletonMap("buildingClientId", this.value)
    }
}
