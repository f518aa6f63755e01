/*
 * Declares a DI-provided source of the engine session id and positioning start time, both
 * nullable.
 */
package me.lanleza.ipssdk.common.services.elog

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
interface EngineSessionDataProvider: DiProvidable {
    fun getEngineSessionId(): String?
    fun getPositioningSessionStartTimeMillis(): Long?
}
