/*
 * Checks that the guided delivery mapper copies a customer stop's instructions into its UI model
 * and hides them for a store stop. It runs on the plain JVM, with no Android runner. The same
 * three-instruction list goes into every stop made by stop(), so the stop type is the only input
 * that changes between the two calls.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.AccessPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.InstructionType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopInstruction
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopSchedule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GuidedDeliveryInstructionMapperTest {

    private val instructions = listOf(
        StopInstruction(InstructionType.ACCESS_CODE, "4321"),
        StopInstruction(InstructionType.LOCATION, "Back porch"),
        StopInstruction(InstructionType.CUSTOMER_NOTE, "Ring twice")
    )

    /**
     * The null second argument is the only value the test passes, so what the mapper does with a
     * non-null one stays unchecked.
     */
    private fun stop(type: String) = Stop(
        seqNo = 2, type = type, stopId = "stop-1", status = "CREATED", lastUpdatedTimestamp = 0L,
        schedule = StopSchedule(), totalShoppingTime = 0, accessPoint = AccessPoint(address = Address()),
        instructions = instructions, activities = emptyList()
    )

    @Test
    fun `a customer stop shows its access code, drop-off place and note, a store stop shows none`() {
        val mapper = GuidedDeliveryInstructionMapper()

        val customer = mapper.getGuidedDeliveryInstructionsUIModel(stop("CUSTOMER"), null)
        assertTrue(customer.showCustomerInstructionsView)
        assertEquals("4321", customer.accessCode)
        assertEquals("Back porch", customer.preferredDropOffLocation)
        assertEquals("Ring twice", customer.deliveryInstructions)

        // Only the visibility flag is asserted for the store stop; its copied fields are left
        // unchecked.
        assertFalse(mapper.getGuidedDeliveryInstructionsUIModel(stop("STORE"), null).showCustomerInstructionsView)
    }
}
