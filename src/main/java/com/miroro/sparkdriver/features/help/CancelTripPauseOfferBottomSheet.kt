/*
 * Shows a bottom sheet with cancel, keep and close buttons, and forwards each debounced click to
 * the injected presenter. The presenter replies through the ICancelPauseOfferView methods. The
 * presenter is injected in onAttach and attached in setupView together with the view lifecycle.
 */
package com.miroro.sparkdriver.features.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetCancelTripOfferPauseBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.SparkDriverApplication

import javax.inject.Inject

class CancelTripPauseOfferBottomSheet(override val uniqueTag: String = "CancelTripPauseOfferBottomsheet") :
    BottomSheet<BottomSheetCancelTripOfferPauseBinding>(false),
    ICancelPauseOfferView {

    @Inject
    lateinit var presenter: CancelTripPauseOfferBottomSheetPresenter

    companion object {
        fun createInstance(): CancelTripPauseOfferBottomSheet {
            return CancelTripPauseOfferBottomSheet()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is set before any later
        // lifecycle step can reach it.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): BottomSheetCancelTripOfferPauseBinding {
        return BottomSheetCancelTripOfferPauseBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        binding.btnCancelTripOfferPause.clickWithDebounce {
            presenter.onCancelTripClick()
        }
        binding.btnKeepTripOfferPause.clickWithDebounce {
            presenter.onKeepThisTripClick()
        }
        binding.btnClose.clickWithDebounce {
            presenter.onCloseClicked()
        }
    }

    override fun dismissBottomSheet() {
        dismiss()
    }

    override fun navigateToCancelAlert() {
        // The bundle is empty, so the parent's listener can only react to the request key. The
        // result is posted before dismiss, so the parent receives it even though the sheet is
        // closing.
        parentFragmentManager.setFragmentResult("showCancelBottomSheetRequestKey", bundleOf())
        dismiss()
    }
}
