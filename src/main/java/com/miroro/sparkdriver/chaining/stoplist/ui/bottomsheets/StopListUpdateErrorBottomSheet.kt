/*
 * Shows a bottom sheet about trouble updating stops, whose only behaviour in code is a button that
 * closes it. All visible text comes from the inflated layout. The base class inflates the binding
 * before setupView wires the button. createInstance returns a sheet carrying the default tag.
 */
package com.miroro.sparkdriver.chaining.stoplist.ui.bottomsheets

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomsheetTroubleUpdatingStopsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class StopListUpdateErrorBottomSheet(
    override val uniqueTag: String = "StopListUpdateErrorBottomSheet"
) : BottomSheet<BottomsheetTroubleUpdatingStopsBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = BottomsheetTroubleUpdatingStopsBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        // Dismissal is the sheet's only action, routed through clickWithDebounce so rapid taps are
        // coalesced.
        binding.ctaButton.clickWithDebounce {
            dismiss()
        }
    }

    companion object {
        fun createInstance(): StopListUpdateErrorBottomSheet {
            return StopListUpdateErrorBottomSheet()
        }
    }
}
