/*
 * Runs the real mapper, with the Robolectric application's resources, over a busy-hours response
 * holding one day dated now with 24 hourly slots all at ratio 0.5. It then checks the single day's
 * bars for their labels, the highlight and the greying.
 */
package com.miroro.sparkdriver.features.offerForecast

import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHour
import com.miroro.sparkdriver.data.model.availability.busyHour.DriverBusyHoursResponse
import com.miroro.sparkdriver.data.model.availability.busyHour.HourlyDSRatio
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/**
 * The offer forecast's hourly bars as the chart receives them: every third bar labelled, and on
 * today's page the current hour highlighted and the hours already gone greyed out.
 */
@RunWith(RobolectricTestRunner::class)
class OfferForecastUiMapperTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val mapper = OfferForecastUiMapper(DateUtilsWrapper(), ResourceWrapperImpl(resources))

    @Test
    fun todaysBarsMarkTheCurrentHourAndGreyOutThePastOnes() {
        val now = Calendar.getInstance()
        val hourNow = now.get(Calendar.HOUR_OF_DAY)
        // Slot n covers hour n to n+1, so a bar's index equals its hour of the day.
        val slots = ArrayList((0 until 24).map { HourlyDSRatio(it, it + 1, 0.5f) })
        val response = DriverBusyHoursResponse(null, arrayListOf(BusyHour(now.timeInMillis, slots, null)))

        val bars = mapper.getUIModel(response).blockingGet().busyHoursUIModel.single().hourlyDSRatioUiModel

        assertEquals(24, bars.size)
        // Eight labelled bars out of 24 is one in three, and bar 1 is not among them.
        assertEquals(8, bars.count { it.textForBarTimeStamp != null })
        assertNull(bars[1].textForBarTimeStamp)
        assertTrue(bars[hourNow].highlightBar)
        // The greyed count must equal hourNow: at 14:xx, that is the 14 bars of hours 0 to 13,
        // with the current bar highlighted.
        assertEquals(hourNow, bars.count { it.greyOutBarBackground })
    }
}
