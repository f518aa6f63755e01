/*
 * Supplies a one-entry map whose eventType key holds the constructor's string.
 */
package me.lanleza.ipssdk.realtime.ips

class EventTypeMapSupplier(
    private val eventType: String
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return mapOf("eventType" to eventType)
    }
}
