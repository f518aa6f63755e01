/*
 * Singleton error callback that logs any Throwable under the TripDetailsAvailablePresenter tag
 * with a fixed alcohol licence click-observer message.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available

import com.miroro.sparkdriver.util.LogMessagesUtil
import kotlin.jvm.functions.Function1

private object SetupAlcoholLicenseInfoErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        LogMessagesUtil.printErrorLog("TripDetailsAvailablePresenter", p1, "Error on alcoholLicenceInfoClickObserver")
    }
}
