/*
 * Offers the drop-off location string array as options. Submitting posts the chosen text under
 * PACKAGE_LOCATION as a fragment result keyed PACKAGE_LOCATION_KEY on the parent fragment manager.
 * setupLayout sets the icon, the heading and the submit label.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import androidx.core.os.bundleOf
import com.miroro.sparkdriver.R

class PackageDropOffBottomSheet(override val uniqueTag: String = "PackageDropOffBottomSheet") : SelectOptionsBottomSheet() {
    override fun getOptionsList(): Array<String> = resources.getStringArray(R.array.dropoff_location_list)
    override fun onSubmitClicked(selectedOption: String) {
        // The result carries the option's display text, not an index.
        val bundle = bundleOf(PACKAGE_LOCATION to selectedOption)
        parentFragmentManager.setFragmentResult(PACKAGE_LOCATION_KEY, bundle)
    }

    override fun setupLayout() {
        binding.apply {
            icon.setImageResource(R.drawable.ic_drop_pin_outline)
            heading.text = getString(R.string.package_location)
            submitButton.text = getString(R.string.action_submit)
        }
    }

    companion object {
        fun createInstance(): PackageDropOffBottomSheet = PackageDropOffBottomSheet()

        const val PACKAGE_LOCATION = "packageLocation"
        const val PACKAGE_LOCATION_KEY = "packageLocationKey"
    }
}
