/*
 * Holds the nullable batchId, batchRetry and batchTs values and exposes them under those keys
 * through toMap, nulls included.
 */
package com.miroro.voice.analytics

public class EventList : EventData {
  public var batchId: Long? = null
  public var batchRetry: Long? = null
  public var batchTs: Long? = null

  public companion object {
    public var eventList: String = "events"
  }

  override fun toMap(): Map<String, Any?> = hashMapOf("batchId" to this.batchId, "batchRetry" to this.batchRetry, "batchTs" to this.batchTs)
}
