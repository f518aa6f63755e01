package com.jalrador.sdk2.camera.camera2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Destroyed is still emitted so the collector sees it; returning false then ends transformWhile.
 */
internal suspend fun FlowCollector<Camera2Manager.State>.completeWhenDestroyed(
    it: Camera2Manager.State
): Boolean {
    emit(it)
    return it != Camera2Manager.State.Destroyed
    // stops collection of the flow after this value is emitted.
}
