/*
 * Runs the checks and shared-state updates for a start-positioning request on a resolved building,
 * then either starts the positioning state machine or queues the request. Control goes through a
 * geofence check, a floor selection strategy, the active building, an optional seeded position,
 * and connection and starting-position validation. It ends in a dispatch on positioningState. The
 * geofence and floor failures fail the listener through ValidationService and stop. The code reads
 * and writes shared state on Positioning and CoreLogic: positioningState, currentFloors,
 * pendingState, pendingListeners and the active floor and building.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.ips.IPSPositioning
import me.lanleza.ipssdk.realtime.utils.models.Position

internal class StartPositioningChecksContinuation(
    private val allowOutsideOverride: Boolean?,
    private val building: Building,
    private val listener: IPSCompletionListener?,
    private val floorOrder: Int?,
    private val startingPosition: IPSStartingPosition?,
    private val currentBuilding: Building?,
    private val resumeAfterStart: Boolean
) {
    suspend fun execute() {
        with(Positioning) {
            // An explicit override wins, and null falls back to the configured
            // allowPositioningOutOfBuilding.
            val allowOutside =
                allowOutsideOverride ?: configManager().realTimeConfig.positioning.allowPositioningOutOfBuilding
            val canStart = positioningGeofenceChecker.canStartPositioning(
                building,
                locationManager.lastKnownLocation
            )
            // Outside the geofence, the start goes on with only a log entry when outside
            // positioning is allowed; otherwise the listener is failed with code 12.
            if (!canStart) {
                val lastLocation = locationManager.lastKnownLocation
                if (allowOutside) {
                    logStartPositionOutside(building, lastLocation)
                } else {
                    logStartPosition(building, lastLocation, "Outside")
                    val error = Error("Start positioning only when inside the building's geofence", 12, 1)
                    ValidationService.safeFailListener(listener, error)
                    return
                }
            }
            val floorDetectionStrategy =
                getFloorSelectionStrategy(floorOrder, startingPosition, building)
            logger().d(TAG, "startPositioningImpl: floorDetectionStrategy = $floorDetectionStrategy")
            when (floorDetectionStrategy) {
                is FloorSelectionStrategy.AutoFloorDetection -> {
                    // With auto detection, any positioningState other than 0 completes the
                    // listener at once and leaves floors untouched.
                    if (positioningState != 0) {
                        ValidationService.safeCompleteListener(listener)
                        return
                    }
                    // This clears the active floor and offers every floor the strategy returned.
                    CoreLogic.setActiveFloor(null)
                    currentFloors = floorDetectionStrategy.floors
                }

                is FloorSelectionStrategy.Manual -> {
                    val activeFloor = CoreLogic.activeFloor
                    // A manual request is rejected only when all three hold. For example, with
                    // state 1, active floor A and requested floor B, it fails with code 3. The
                    // same floor, or no active floor, passes and overwrites.
                    if (positioningState != 0 && activeFloor != null && activeFloor.id != floorDetectionStrategy.floor.id) {
                        val error = Error(
                            "Can't move active positioning session",
                            3,
                            2
                        )
                        ValidationService.safeFailListener(listener, error)
                        return
                    }
                    CoreLogic.setActiveFloor(floorDetectionStrategy.floor)
                    currentFloors = listOf(floorDetectionStrategy.floor)
                }

                is FloorSelectionStrategy.FloorDetectionNotSupported -> {
                    val message =
                        "This building does not support automatic floor detection"
                    // Unsupported detection and a bad floor order both fail with code 4 and differ
                    // only in their message.
                    val error = Error(message, 4, 2)
                    ValidationService.safeFailListener(listener, error)
                    return
                }

                is FloorSelectionStrategy.ManualInvalidFloorOrder -> {
                    val message = "Invalid floor order"
                    val error = Error(message, 4, 2)
                    ValidationService.safeFailListener(listener, error)
                    return
                }
            }
            // setNewActiveBuilding is called only when there is no current building or its id
            // differs from the requested one.
            if (currentBuilding == null || currentBuilding.id != building.id) {
                logger().d(TAG, "startPositioning: setting active building to $building")
                CoreLogic.setNewActiveBuilding(building)
            }
            val floors = currentFloors
            if (floors.isEmpty()) {
                // When no floors were chosen, nothing further happens.
                return
            }
            if (startingPosition != null) {
                // The floor is matched by order. If the starting position's floorOrder is 2 and
                // the floors have orders 0 and 1, the floor id stays null.
                val matchingFloor = floors.find { f -> f.order == startingPosition.floorOrder }
                // The seeded position is stored before validation, so it remains set even if a
                // later check returns.
                setLastKnownPosition(
                    Position(
                        startingPosition,
                        building.id,
                        matchingFloor?.id
                    )
                )
            }
            val connected = ValidationService.validateConnected(listener)
            // The `&&` short-circuit means the starting position is validated only when connected.
            val validStartingPosition =
                connected && ValidationService.validateStartingPosition(startingPosition, listener)
            if (!connected || !validStartingPosition) {
                return
            }
            // The session tracker is reset before the state dispatch, including for states 2 and
            // 4, which only complete the listener.
            sessionTracker().reset()
            if (!isCalibrationGestureNeeded()) {
                apiLogger().i(TAG, "Start positioning with calibrated device")
            }
            logger().d(
                TAG,
                "onStartPositioningCalled() called with: startingPosition = [${startingPosition}], allowToBeOutside = [${allowOutside}], listener = [$listener], ${
                    describePositioningState(
                        positioningState
                    )
                }, ${describeCalibrationState(calibrationState)}, ${
                    IPSPositioning.describePositioningEngineState(
                        positioningEngineState
                    )
                }"
            )
            // This local helper sets pendingState with the resolved options; only the state 0
            // branch calls it.
            fun onStartPositioningCalledCallback() {
                pendingState = PendingPositioningState.Positioning(
                    allowToBeOutside = allowOutside,
                    shouldResumeLastPosition = resumeAfterStart
                )
            }
            when (positioningState) {
                // In states 1 and 3, no new start is issued; the listener is queued and
                // pendingState is overwritten with this request's options.
                1, 3 -> {
                    if (listener != null) {
                        pendingListeners.add(listener)
                    }
                    pendingState = PendingPositioningState.Positioning(
                        allowToBeOutside = allowOutside,
                        shouldResumeLastPosition = resumeAfterStart
                    )
                }

                0 -> {
                    onStartPositioningCalledCallback()
                    // The state moves to 1 and the listener is queued before startPositioning, so
                    // calls arriving during startup take the 1, 3 branch.
                    positioningState = 1
                    logger().d(TAG, "positioning state ${describePositioningState(positioningState)}")
                    if (listener != null) {
                        pendingListeners.add(listener)
                    }
                    positioningStateMachine.startPositioning(
                        resumeAfterStart,
                        floors,
                        startingPosition,
                        StartPositioningCalledListener(building, resumeAfterStart)
                    )
                }

                2 -> {
                    ValidationService.safeCompleteListener(listener)
                }

                4 -> {
                    ValidationService.safeCompleteListener(listener)
                }

                else -> {
                    // An unknown state is only logged; the listener gets no callback.
                    logger().e(
                        TAG,
                        "onStartPositioningCalled: Unknown positioning state ${describePositioningState(positioningState)}"
                    )
                }
            }
        }
    }
}
