package com.jalrador.sdk2.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

/**
 * Emits camera states up to and including the first [CameraState.Closed], then completes.
 */
fun Flow<CameraState>.completeWhenClosed(): Flow<CameraState> =
  transformWhile { state ->
    emit(state)
    // Returning false only after emitting, so Closed is still delivered before the flow ends.
    state !is CameraState.Closed
  }
