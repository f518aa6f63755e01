/*
 * Runs the Lanleza indoor-positioning startup for a site when the blue-dot feature is enabled. The
 * entry method calls setup, which delegates to StartupWithStoreNumber and turns any exception into
 * false. Only on success does it register a connection-state listener with IPSCore and persist the
 * site, country and site type. On failure it reports an analytics error.
 */
package com.miroro.compassSDK.startup

import android.content.Context
import com.lanleza.data.ConnectionData
import com.lanleza.listeners.ConnectionStateListener
import com.lanleza.map.MapLoader
import com.miroro.compass.api.types.SiteTypes
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.AnalyticsHelper
import com.miroro.compassSDK.features.FeatureProvider
import me.lanleza.ipssdk.api.models.IPSBuilding
import me.lanleza.ipssdk.ips.IPSCore

const val TAG = "StartupSteps"
object LanlezaStartupSteps {
    private var alreadyRunning = false

    /**
     * Loads the map for the building's primary floor, passing null for the remaining loader
     * arguments.
     */
    suspend fun getMapForBuildings(building: IPSBuilding) = MapLoader.loadMap(
        building,
        building.primaryFloor.mapId,
        null,
        null,
        null
    )



    /**
     * Returns false without any work when blue dot is disabled, so the result alone does not tell
     * that case apart from a failed startup.
     */
    suspend fun lanlezaStartupSteps(context: Context, site: String, country: String, siteType: SiteTypes): Boolean {
        if (!FeatureProvider().getBlueDotEnabled()) {
            return false
        }

        val startupBoolean = setup(context, site, country, siteType)

        if (startupBoolean) {
            setupWork(context, site, country, siteType)
            setupConnectionListener()
            setupSharePref(context, site, country, siteType)
        } else {
            AnalyticsHelper.trackExceptionErrors("startupsteps", "Lanleza startup failed")
        }
        return startupBoolean
    }

    suspend fun setup(context: Context, site: String, country: String, siteType: SiteTypes): Boolean {
        return try {
            StartupWithStoreNumber.startup(site, country, siteType, context)
        } catch (ex: Exception) {
            false
        }
    }

    fun setupConnectionListener() {
        IPSCore.addConnectionStateListener(ConnectionStateListener(ConnectionData.connected, ConnectionData.state))
    }

    fun setupSharePref(context: Context, site: String, country: String, siteType: SiteTypes) {
        // Writes synchronously via commit to the same preferences file DeviceIdentifier uses,
        // storing the site type by its description.
        context.getSharedPreferences(SHARED_PREFERENCE_ID, Context.MODE_PRIVATE).edit()
            .putString("site", site)
            .putString("country", country)
            .putString("siteType", siteType.description)
            .commit()

    }

    fun setupWork(context: Context, site: String, country: String, siteType: SiteTypes) {
        hashMapOf(
            "site" to site,
            "country" to country,
            "siteType" to siteType.description
        )
    }

}
