/*
 * Uses the stop id, which may be null, as its message text.
 */
package com.miroro.sparkdriver.data.model.common

class NoActivityAvailableForStop(stopId: String?) : DefaultError(stopId)
