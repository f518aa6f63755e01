/*
 * Declares a DI-provided sink for messages received and sent, identified per socket id.
 */
package me.lanleza.ipssdk.common.services.elog

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
interface ELogIOManager: DiProvidable {
    fun incoming(
        socketId: String,
        message: String
    )

    fun outgoing(
        socketId: String,
        message: String
    )

    fun resetCounters()
}
