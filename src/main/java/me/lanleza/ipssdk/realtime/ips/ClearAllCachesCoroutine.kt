/*
 * Clears cached data in the positioning engine, navigation, building, floor-transition, map,
 * map-image and region stores and the event log, one after another, then completes the listener.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener

internal suspend fun clearAllCaches(listener: IPSCompletionListener) {
    // Passes the configured count of recent days whose upload-manager cache is to be kept.
    CoreLogic.positioningEngineManager.clearAllCaches(
        CoreLogic.remoteConfigManager.config.value.realTime.misc.dontClearUploadManagerCacheLastDays
    )
    CoreLogic.navigationManager.clearAllCaches()
    CoreLogic.buildingRepository.cleanCache()
    CoreLogic.buildingRepository.cleanInMemoryCache()
    CoreLogic.floorTransitionsRepository.cleanCache()
    CoreLogic.mapRepository.cleanCache()
    CoreLogic.mapImagesProvider.clearAllCaches()
    CoreLogic.regionRepository.cleanCache()
    CoreLogic.eLog.clearAllLogs(CoreLogic.remoteConfigManager.config.value.realTime.misc.dontClearAllELogsLastMinutes)
    ValidationService.safeCompleteListener(listener)
}
