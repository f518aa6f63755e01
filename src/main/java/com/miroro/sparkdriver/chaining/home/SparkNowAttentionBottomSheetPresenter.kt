/*
 * Picks the attention sheet's title and message from a reason string and an optional time, then
 * pushes both to the attached view.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.extensions.formatTo
import javax.inject.Inject

class SparkNowAttentionBottomSheetPresenter @Inject constructor (val resourceWrapper: HomeBottomSheetResourceWrapper): LifecyclePresenter<IEtaAlertView>() {

    private fun verifyReasonAndSetTitleDesc(reason: String?, time: Long?) {
        val formattedTime = time?.formatTo("h:mm a")

        // Reason is compared with enum constant names, so null or any other string falls through
        // to the default title and description.
        val (title, alertMsg) = when (reason) {
            // When time is null, the reason-specific title is kept but the message falls back to
            // defaultDesc.
            BoosterDriverStatusReason.FORCED_OFFLINE_REPEATED_DROPS.name -> resourceWrapper.pauseOfferTitle to (formattedTime?.let { resourceWrapper.getPauseOfferDesc(it) } ?: resourceWrapper.defaultDesc)
            BoosterDriverStatusReason.FORCED_OFFLINE_ID_VERIFICATION.name -> resourceWrapper.sparkNowForceOfflineIdVerificationTitle to (formattedTime?.let { resourceWrapper.getSparkNowForceOfflineIdVerificationMessage(it) } ?: resourceWrapper.defaultDesc)
            else -> resourceWrapper.defaultTitle to resourceWrapper.defaultDesc
        }

        // Does nothing if no view is attached.
        view?.showAttentionAlert(title, alertMsg)
    }

    fun initialize(reason: String?, time: Long?) {
        verifyReasonAndSetTitleDesc(reason, time)
    }
}
