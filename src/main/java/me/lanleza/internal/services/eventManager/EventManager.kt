/*
 * Declares the contract for sending events with JSON-serializable data and parameters to a topic,
 * along with connection control and an observable connection state; each send reports its outcome
 * through the success or failure callback, not a return value.
 */
package me.lanleza.internal.services.eventManager

import androidx.annotation.Keep
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.serializerJson.Jsonable
import me.lanleza.internal.services.eventManager.model.EventError

@Keep
interface EventManager {
    fun <Data : Jsonable, Parameters : Jsonable> sendEvent(
        topic: String,
        data: Data,
        parameters: Parameters,
        onSuccess: (sentMessageName: String, recevedMessageName: String) -> Unit,
        onFailure: (sentMessageName: String, recevedMessageName: String, error: EventError) -> Unit
    )
    fun connect()
    fun disconnect()
    fun setSenderName(name: String)
    val state: StateFlow<EventManagerState>
}
