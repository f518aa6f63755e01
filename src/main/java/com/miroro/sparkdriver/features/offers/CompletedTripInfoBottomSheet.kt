/*
 * Shows a fixed informational sheet about trip history, built on InfoBottomSheet with title,
 * description and button text from string resources and the shared info layout binding.
 */
package com.miroro.sparkdriver.features.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetInfoBinding

class CompletedTripInfoBottomSheet(
    override val uniqueTag: String = "CompletedTripInfoBottomSheet"
) : InfoBottomSheet(
    title = R.string.trip_history_title,
    description = R.string.trip_history_description,
    buttonText = R.string.got_it
) {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        BottomSheetInfoBinding.inflate(inflater, container, attachToParent)

    companion object {
        // Takes no arguments, so every instance shows the same resources and uses the default tag.
        fun createInstance() = CompletedTripInfoBottomSheet()
    }
}
