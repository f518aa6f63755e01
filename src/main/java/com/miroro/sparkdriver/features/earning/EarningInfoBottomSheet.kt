/*
 * Shows a fixed bottom sheet with a trip-earnings title and description taken from string
 * resources, plus an OK button that dismisses it. It reads no arguments, so createInstance only
 * constructs the sheet.
 */
package com.miroro.sparkdriver.features.earning

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.InfoBottomsheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class EarningInfoBottomSheet(
    override val uniqueTag: String = "EarningInfoBottomSheet"
) : BottomSheet<InfoBottomsheetBinding>(false) {

    companion object {
       fun createInstance() = EarningInfoBottomSheet()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): InfoBottomsheetBinding =
        InfoBottomsheetBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        // The resource ids are set as plain text, with no HTML parsing.
        binding.title.setText(R.string.trip_earnings)
        binding.description.setText(R.string.trip_earning_desc)

        binding.okButton.clickWithDebounce {
            dismiss()
        }
    }
}
