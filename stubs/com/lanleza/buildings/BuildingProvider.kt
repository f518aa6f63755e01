// Stand-in for the positioning service's building look-up, which can't be had here: finds only buildings handed to it.
package com.lanleza.buildings

import com.lanleza.data.SearchData
import me.lanleza.ipssdk.api.models.IPSBuilding

/** Looks a store's building up; no positioning service is reachable here, so none is found. */
object BuildingProvider {
    var buildings: Map<String, IPSBuilding> = emptyMap()

    suspend fun getBuilding(site: String, a: Any?, b: Any?): IPSBuilding? = buildings[site]
}
