/*
 * Declares what the engine calls around a session: a start for positioning or for calibration,
 * each with the session context and its details, and a stop with the reason. The implementation
 * returns at once from every call and keeps no state. Its constructor values, the SDK type and the
 * scheduled work, are held but never read.
 */
package me.lanleza.positioningengine.support.engineManager

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.realtime.ips.engine.ScheduledWorkImpl
import me.lanleza.positioningengine.common.CalibrationContext
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.PositioningContext
import me.lanleza.positioningengine.common.models.WorldCoordinate

/** Uploads what the engine records during a session, with the session's details. */
internal interface SupportEngineUploadManager : DiProvidable {
    /**
     * Takes the positioning context together with the building, the initial floor and map, the
     * device's location snapshot and its accuracy, and the session start time.
     */
    fun startPositioningUploading(
        positioningContext: PositioningContext,
        geifactorUserCurrentPosition: WorldCoordinate?,
        iosUserId: String,
        phoneLocationSnapshotHorizontalAccuracy: Double,
        buildingName: String,
        buildingLocationOrigin: WorldCoordinate,
        initialFloorName: String?,
        initialFloorBleuId: String?,
        initialFloorOrderIndex: Int?,
        sessionStartTimeMilliUTC: Long,
        initialMapId: String?,
        initialFloorId: String?,
    )

    /**
     * Takes the calibration context, its start time, optional collection settings and the user
     * name.
     */
    fun startCalibrationUploading(
        calibrationContext: CalibrationContext,
        calibrationStartDateTimeMillisUTC: Long,
        dataCollectionSettings: Map<String, String>?,
        userName: String,
    )

    /**
     * Takes the reason the engine session stopped.
     */
    fun stopUploading(reason: EngineStopReason)
}

/** The engine records nothing here (its sensors are a device this build does not have), so there is nothing to upload. */
internal class SupportEngineUploadManagerImpl(
    private val sdkType: String,
    private val scheduledWork: ScheduledWorkImpl,
) : SupportEngineUploadManager {
    /**
     * Returns Unit without reading any argument.
     */
    override fun startPositioningUploading(
        positioningContext: PositioningContext,
        geifactorUserCurrentPosition: WorldCoordinate?,
        iosUserId: String,
        phoneLocationSnapshotHorizontalAccuracy: Double,
        buildingName: String,
        buildingLocationOrigin: WorldCoordinate,
        initialFloorName: String?,
        initialFloorBleuId: String?,
        initialFloorOrderIndex: Int?,
        sessionStartTimeMilliUTC: Long,
        initialMapId: String?,
        initialFloorId: String?,
    ) = Unit

    /**
     * Returns Unit without reading any argument, so the settings may be null.
     */
    override fun startCalibrationUploading(
        calibrationContext: CalibrationContext,
        calibrationStartDateTimeMillisUTC: Long,
        dataCollectionSettings: Map<String, String>?,
        userName: String,
    ) = Unit

    /**
     * Keeps no state, so it may be called before any start call or called repeatedly.
     */
    override fun stopUploading(reason: EngineStopReason) = Unit
}
