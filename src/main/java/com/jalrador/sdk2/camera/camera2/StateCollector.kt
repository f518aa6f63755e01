/*
 * Translates Camera2Manager states into the controller's CameraState and drives recovery. Ready
 * becomes Stopping, and Destroyed becomes Closed with a new manager built. An InitializationError
 * advances config.index to the next configured camera and restarts through stop(). Once no camera
 * choices remain it settles on Idle.
 */
package com.jalrador.sdk2.camera.camera2

import com.jalrador.sdk2.camera.CameraState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StateCollector(
    private val controller: Camera2Controller
) : FlowCollector<Camera2Manager.State> {
    override suspend fun emit(value: Camera2Manager.State) {
        when (value) {
            // Initializing leaves the controller state unchanged.
            Camera2Manager.State.Initializing -> return
            Camera2Manager.State.Ready -> controller.stateFlow.value = CameraState.Stopping
            Camera2Manager.State.Destroyed -> {
                // Closed carries the recording flag before it is reset below.
                controller.stateFlow.value = CameraState.Closed(controller.recording)
                controller.cameraManager = controller.config.create()
                controller.recording = false
            }
            is Camera2Manager.State.Failed -> when (value.error) {
                is Camera2Manager.Error.InitializationError -> {
                    // With a primary and two backups the list size is 3, so a failure at index 2
                    // gives 3 >= 3 and ends in Idle.
                    val config = controller.config
                    val choices = config.config
                    // Give up once every configured camera has been tried
                    if (config.index + 1 >= (listOf(choices.primaryChoice) + choices.backupChoices).size) {
                        controller.stateFlow.value = CameraState.Idle
                    } else {
                        // create() reads this index, so the next manager uses the next camera
                        // choice.
                        config.index++
                        controller.prepareJob?.cancel()
                        controller.cameraManager = controller.config.create()
                        // Recording is set first because stop() returns early unless the state is
                        // Recording or Closed.
                        controller.scope.launch(Dispatchers.Main) {
                            controller.stateFlow.value = CameraState.Recording
                            controller.stop()
                        }
                    }
                }
                is Camera2Manager.Error.MissingPermissionsCameraError ->
                    controller.stateFlow.value = CameraState.Recording
                else -> Unit
            }
            else -> Unit
        }
    }
}
