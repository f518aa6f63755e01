/*
 * An info bottom sheet titled with the alcohol-license string that shows a store name and licence
 * formatted into its description. createInstance stores both values as arguments, and setupView
 * reads them back, so build the sheet through createInstance. Without arguments, the description
 * is left as the base sheet set it.
 */
package com.miroro.sparkdriver.features.trips.tripDetails

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet
import com.miroro.sparkdriver.extensions.withArgs

class AlcoholLicenseBottomSheet(override val uniqueTag: String = "AlcoholLicenseBottomSheet") : InfoBottomSheet(R.string.merchants_alcohol_license) {

    companion object {
        private const val STORE_NAME_EXTRA = "AlcoholLicenseBottomSheet.STORE_NAME_EXTRA"
        private const val LICENSE_EXTRA = "AlcoholLicenseBottomSheet.LICENSE_EXTRA"

        fun createInstance(storeName: String, license: String): AlcoholLicenseBottomSheet = AlcoholLicenseBottomSheet().withArgs {
            putString(STORE_NAME_EXTRA, storeName)
            putString(LICENSE_EXTRA, license)
        }
    }

    override fun setupView() {
        super.setupView()
        arguments?.let {
            val storeName = it.getString(STORE_NAME_EXTRA)
            val license = it.getString(LICENSE_EXTRA)
            binding.description.text = String.format(getString(R.string.alcohol_license), storeName, license)
        }
    }
}
