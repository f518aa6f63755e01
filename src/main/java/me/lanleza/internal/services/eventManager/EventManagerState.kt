/*
 * Lists the connection states an event manager reports, each paired with its logging label.
 */
package me.lanleza.internal.services.eventManager

import androidx.annotation.Keep

@Keep
enum class EventManagerState(val eLogName: String) {
    OFFLINE("offline"),
    CONNECTING("reconnecting"),
    DISCONNECTING("disconnecting"),
    ONLINE("online")
}
