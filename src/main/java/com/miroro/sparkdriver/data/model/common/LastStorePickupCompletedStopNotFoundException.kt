/*
 * Carries nothing: the class itself is the only information it holds.
 */
package com.miroro.sparkdriver.data.model.common

class LastStorePickupCompletedStopNotFoundException : DefaultError()
