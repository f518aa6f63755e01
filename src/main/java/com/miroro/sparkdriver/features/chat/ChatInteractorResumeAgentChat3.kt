/*
 * Passes its Unit input through unchanged as an already-successful Single.
 */
package com.miroro.sparkdriver.features.chat

import io.reactivex.Single
import io.reactivex.SingleSource

private object ChatInteractorResumeAgentChat3: (Unit) -> SingleSource<out Unit> {
    override fun invoke(unit: Unit): SingleSource<out Unit> = Single.just(unit)
}
