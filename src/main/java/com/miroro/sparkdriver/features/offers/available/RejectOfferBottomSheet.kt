/*
 * Asks the driver to confirm rejecting an offer. The close icon and the keep button only dismiss
 * the sheet. Only the reject button reports back, by posting an empty fragment result under
 * REJECT_OFFER_RESULT_KEY.
 */
package com.miroro.sparkdriver.features.offers.available

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetRejectOfferBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class RejectOfferBottomSheet(override val uniqueTag: String = "RejectOfferBottomSheet") : BottomSheet<BottomSheetRejectOfferBinding>(false) {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetRejectOfferBinding {
        return BottomSheetRejectOfferBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        binding.icon.clickWithDebounce {
            dismiss()
        }
        binding.keepThisOfferButton.clickWithDebounce {
            dismiss()
        }
        binding.rejectThisOfferButton.clickWithDebounce {
            // The result goes to the parent fragment manager before dismissing, so a listener
            // registered there under this key receives it. The bundle is empty because only the
            // key is checked.
            parentFragmentManager.setFragmentResult(REJECT_OFFER_RESULT_KEY, bundleOf())
            dismiss()
        }
    }
    companion object{
        /**
         * Listeners must register with this exact key to learn that the offer was rejected.
         */
        const val REJECT_OFFER_RESULT_KEY = "rejectOfferResultKey"
    }
}
