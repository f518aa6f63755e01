/*
 * Maps order indexes to labels and colours through the app's real resources under Robolectric.
 */
package com.miroro.sparkdriver.chaining.repository.trip.mapper

import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Orders of a stop get the app's labels and colours in turn, as long as there are labels left.
 */
@RunWith(RobolectricTestRunner::class)
class OrderLabelMapperTest {

    private val mapper = OrderLabelMapper(
        OrderLabelResourceWrapper(ResourceWrapperImpl(RuntimeEnvironment.getApplication().resources))
    )

    @Test
    fun labelsAreGivenInTurnUntilTheyRunOut() {
        // Index 0 gets the first label and colour and index 1 the second, so each index reads its
        // own entry in turn.
        assertEquals(OrderLabelInfo("A", "#1e88e5"), mapper.getOrderLabelInfo(0))
        assertEquals(OrderLabelInfo("B", "#e53935"), mapper.getOrderLabelInfo(1))
        // Index 5 yields null instead of wrapping round to the first label. Indexes 2 to 4 are not
        // checked, so the exact point where the labels run out is left open.
        assertNull(mapper.getOrderLabelInfo(5))
    }
}
