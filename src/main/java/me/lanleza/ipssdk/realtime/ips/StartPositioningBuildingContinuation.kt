/*
 * Fetches a building by id, makes it the active building and then passes it with the caller's
 * floor, starting position and outside options to startPositioningImpl. If the fetch fails, the
 * caller's listener is failed with an error built from the failure's message. This continuation
 * only resolves the building; the geofence, floor and state checks happen in the code it calls.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.common.utils.models.Error

internal class StartPositioningBuildingContinuation(
    private val buildingId: String,
    private val floorOrder: Int?,
    private val startingPosition: IPSStartingPosition?,
    private val allowOutside: Boolean?,
    private val resumeAfterStart: Boolean,
    private val listener: IPSCompletionListener?
) {
    suspend fun execute() {
        with(Positioning) {
            val buildingOutcome = buildingRepository.fetchBuilding(buildingId)
            if (buildingOutcome is Outcome.Success) {
                val building = buildingOutcome.value
                logger().d(TAG, "onBuildingReceived() called with: building = [${building.id}]")
                // The building becomes active before startPositioningImpl runs, so positioning
                // starts against the building that was just fetched.
                CoreLogic.setNewActiveBuilding(building)
                startPositioningImpl(
                    building,
                    floorOrder,
                    startingPosition,
                    allowOutside,
                    resumeAfterStart,
                    listener
                )
            }
            if (buildingOutcome is Outcome.Failure) {
                val error = buildingOutcome.value
                // Only the message is carried over from the fetch error; the numeric fields are
                // always 0 and 1.
                val sdkError = Error(error.message, 0, 1)
                ValidationService.safeFailListener(listener, sdkError)
            }
        }
    }
}
