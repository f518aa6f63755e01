/*
 * Supplies a one-entry map whose value key holds the constructor's integer.
 */
package me.lanleza.ipssdk.realtime.ips

class ValueMapSupplier(
    private val value: Int
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return mapOf("value" to value)
    }
}
