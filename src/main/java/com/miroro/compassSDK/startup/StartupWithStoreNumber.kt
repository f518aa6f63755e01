package com.miroro.compassSDK.startup

import android.content.Context
import com.lanleza.buildings.BuildingProvider
import com.lanleza.conversion.CoordinatesConverterProvider
import com.lanleza.data.CompassStorage
import com.lanleza.data.ConverterHolder
import com.lanleza.position.Locator
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compass.api.types.SiteTypes
import com.miroro.compassSDK.BuildConfig
import com.miroro.compassSDK.config.ConfigRetriever
import me.lanleza.ipssdk.api.models.IPSBuilding
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import me.lanleza.ipssdk.ips.IPSPositioning

/**
 * Performs the startup steps necessary for when a store number is provided for initialization
 */
internal object StartupWithStoreNumber : Startup {

    suspend fun initializeFloorCoordinateConverter(building: IPSBuilding): IPSFloorCoordinatesConverter? {
        // Yields null, and publishes nothing, when either the building converter or the primary
        // floor converter is missing.
        return CoordinatesConverterProvider.getBuildingCoordinatesConverter(building.id, null, null, null)
            ?.getFloorCoordinatesConverter(building.primaryFloorId)?.also {
                // postValue delivers to observers later on the main thread, so the field is also
                // set directly for readers that need the converter at once.
                ConverterHolder.converterLiveData.postValue(it)
                ConverterHolder.converter = it
            }
    }

    /**
     * Stores the building, sets up positioning and loads the converters and maps for it.
     */
    suspend fun searchForBuildingsAndMaps(context: Context, building: IPSBuilding): Boolean {
        CompassStorage.building = building
        // Cleared when the building is replaced so a map or floor cached for an earlier building
        // is not reused.
        CompassStorage.buildingCache.map = null
        CompassStorage.buildingCache.floor = null
        Locator.setupLocator(context, building.id, null, true)
        initializeFloorCoordinateConverter(building)
        LanlezaStartupSteps.getMapForBuildings(building)
        // Falls back to site 0 when no config has been loaded.
        val site = InternalCompassData.compassConfig?.site ?: 0
        CompassStorage.siteInfo.site = site
        // The country is fixed here and does not come from the country passed to startup.
        CompassStorage.siteInfo.country = "US"
        if (ConfigRetriever.testPositionLockThresholdEnabled) {
            IPSPositioning.setTestLockThreshold(BuildConfig.TEST_POSITION_LOCK_THRESHOLD.toDouble())
        }
        // This path always reports success, even when no converter was found.
        return true
    }

    /**
     * Performs the initial startup steps required to initialize Compass given a store number.
     * @param site - store number used to look up the building
     */
    override suspend fun startup(
        site: String,
        country: String,
        siteType: SiteTypes,
        context: Context,
    ): Boolean {
        // The login result is not checked, so startup continues to the building lookup even if
        // login fails.
        UserManager.loginIfNotAlreadyLoggedIn("DemoRetailer")
        // A missing building reports BuildingError and returns false before anything is stored or
        // set up.
        val building = BuildingProvider.getBuilding(site, null, null) ?: run {
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.BuildingError)
            return false
        }
        return searchForBuildingsAndMaps(context, building)
    }
}
