/*
 * Keeps per-socket message counts in two maps guarded by the instance lock; the message text is
 * not used.
 */
package me.lanleza.ipssdk.common.services.elog

/** Counts the messages each socket receives and sends, until the counters are reset. */
internal class ELogIOManagerImpl : ELogIOManager {
    private val incomingCounts = mutableMapOf<String, Int>()
    private val outgoingCounts = mutableMapOf<String, Int>()

    override fun incoming(socketId: String, message: String) = count(incomingCounts, socketId)

    override fun outgoing(socketId: String, message: String) = count(outgoingCounts, socketId)

    override fun resetCounters() = synchronized(this) {
        incomingCounts.clear()
        outgoingCounts.clear()
    }

    private fun count(counts: MutableMap<String, Int>, socketId: String) = synchronized(this) {
        // A socket's first message stores 1; three incoming messages on one socket leave its count
        // at 3.
        counts[socketId] = (counts[socketId] ?: 0) + 1
    }
}
