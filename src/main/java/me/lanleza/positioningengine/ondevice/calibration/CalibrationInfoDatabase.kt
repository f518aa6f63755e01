/*
 * Declares a suspending store of calibration records, where each record is read by its type and
 * written with a single insert-or-update call.
 */
package me.lanleza.positioningengine.ondevice.calibration

import androidx.annotation.Keep

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.positioningengine.ofs.CalibrationRecord
import me.lanleza.positioningengine.ofs.CalibrationRecordType

@Keep
interface CalibrationInfoDatabase : DiProvidable {
    suspend fun getCalibrationRecord(type: CalibrationRecordType): CalibrationRecord
    suspend fun upsertCalibrationRecord(calibrationRecord: CalibrationRecord)
}
