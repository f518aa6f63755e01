/*
 * Shows a trip-cancellation notice sheet with no presenter. An OK tap posts tripCancelAcknowledged
 * = true under the tripCancelledDataRequestKey fragment result key and then dismisses.
 */
package com.miroro.sparkdriver.features.idVerification.trip.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetTripIdVerificationReviewCancelTripBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.SparkDriverApplication

class TripIdVerificationReviewCancelBottomSheet(
    override val uniqueTag: String = TripIdVerificationReviewCancelBottomSheet::class.java.simpleName
) :  BottomSheet<BottomSheetTripIdVerificationReviewCancelTripBinding>(false) {

    companion object {
        fun createInstance() = TripIdVerificationReviewCancelBottomSheet()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): BottomSheetTripIdVerificationReviewCancelTripBinding {
        // The attachToRoot argument is not used and false is passed instead, leaving attachment of
        // the inflated view to the caller.
        return BottomSheetTripIdVerificationReviewCancelTripBinding.inflate(
            inflater,
            container,
            false
        )
    }

    private fun setTripCancelAcknowledgeResult() {
        // Receivers must listen on this exact literal key and read this exact boolean name, since
        // neither string is shared as a constant.
        val bundle: Bundle = bundleOf("tripCancelAcknowledged" to true)
        parentFragmentManager.setFragmentResult("tripCancelledDataRequestKey", bundle)
    }

    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        binding.apply {
            okButton.clickWithDebounce {
                // The result is posted before dismiss, while the sheet is still attached to its
                // parent fragment manager.
                setTripCancelAcknowledgeResult()
                dismiss()
            }
        }
    }
}
