/*
 * Models a calibration-check reply; both fields default to null when the serialized payload omits
 * them.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.PostProcessable

@Serializable
@Keep
data class CalibrationCheckResponse(
    var needsCalibration: Boolean? = null,
    var expirationTimeUtc: Long? = null,
) : PostProcessable
