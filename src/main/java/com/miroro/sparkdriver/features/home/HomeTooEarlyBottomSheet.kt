/*
 * Shows a bottom sheet comparing the shift's pickup time with a time formatted from the estimated
 * arrival. Callers build it through createInstance, which puts both values in the arguments
 * bundle. setupView reads them back under the same keys, formats them with DateUtils and fills the
 * layout. Its one button just dismisses the sheet.
 */
package com.miroro.sparkdriver.features.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.databinding.TooEarlyBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.util.DateUtils
import java.util.Date

class HomeTooEarlyBottomSheet(override val uniqueTag: String = "HomeTooEarlyBottomSheet") :
    BottomSheet<TooEarlyBottomSheetBinding>(false) {

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): TooEarlyBottomSheetBinding {
        return TooEarlyBottomSheetBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun setupView() {
        // Requires arguments set by createInstance, because the cast to a non-null type fails if
        // the bundle or key is missing.
        val eta = arguments?.getSerializable("ESTIMATE_ARRIVAL_TIME") as EstimatedArrivalTimeResponse
        val shiftTimeMillis = arguments?.getSerializable("displayShiftStart") as Long
        // A missing delta falls back to 0, which is passed on to the formatter.
        val etaTime = eta.deltaTime?.measureValueByTime ?: 0
        val pickupTime = DateUtils.getHourMinutesSpace(Date(shiftTimeMillis))
        val formattedETA =
            DateUtils.getDateMinutesBeforeHoursMinutes(Date(shiftTimeMillis), etaTime)
        // The pickup time appears both in the description string and in its own field.
        binding.description.text = getString(R.string.home_too_early_description, pickupTime)
        binding.pickupTime.setValueText(pickupTime)
        binding.currentEta.setValueText(formattedETA)

        binding.startTripLaterButton.clickWithDebounce {
            dismiss()
        }
    }

    companion object {
        /**
         * The keys written here must match the ones setupView reads.
         */
        fun createInstance(
            estimatedArrivalTime: EstimatedArrivalTimeResponse,
            shiftStartTime: Long
        ): HomeTooEarlyBottomSheet = HomeTooEarlyBottomSheet().withArgs {
            putSerializable("ESTIMATE_ARRIVAL_TIME", estimatedArrivalTime)
            putSerializable("displayShiftStart", shiftStartTime)
        }
    }
}
