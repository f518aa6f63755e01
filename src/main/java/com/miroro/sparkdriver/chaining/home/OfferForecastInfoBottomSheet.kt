/*
 * Shows a cancelable informational bottom sheet about the offer forecast. Its title, description,
 * icon and button text all come from fixed resources, set once the base class calls setupView, and
 * the single button closes the sheet.
 */
package com.miroro.sparkdriver.chaining.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BusyBottomSheetInfoBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

/**
 * Bottom sheet For infoButton on offer forecast
 */
internal class OfferForecastInfoBottomSheet(override val uniqueTag: String = OfferForecastInfoBottomSheet::class.java.simpleName) : BottomSheet<BusyBottomSheetInfoBinding>(isCancelable = true) {
    /**
     * Inflates the info-sheet layout with the inflater, container and attach flag that the base
     * BottomSheet passes in.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, shouldAttachToRoot: Boolean): BusyBottomSheetInfoBinding {
        return BusyBottomSheetInfoBinding.inflate(inflater, container, shouldAttachToRoot)
    }

    /**
     * Besides cancelling, which the sheet allows, this is the only way the sheet closes.
     */
    private fun onOkButton() = dismiss()

    override fun setupView() {
        binding.title.setText(R.string.offer_forecast)
        binding.description.setText(R.string.offer_forecast_bottomsheet_text)
        binding.okButton.setText(R.string.got_it)
        binding.okButton.clickWithDebounce { onOkButton() }
        binding.icon.setImageResource(R.drawable.ic_round_warning_blue)
    }
}
