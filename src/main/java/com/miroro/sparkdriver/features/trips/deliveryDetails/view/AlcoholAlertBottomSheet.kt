/*
 * A non-cancelable bottom sheet that warns about an alcohol order and states a minimum age.
 * createInstance stores the age in the arguments bundle and the acknowledgement callback in a
 * field. setupView reads the age back into the description and wires the OK button. The callback
 * runs first, then the sheet dismisses itself.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetAlcoholAlertConfirmationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class AlcoholAlertBottomSheet(override val uniqueTag: String = "AlcoholAlertBottomSheet") :
        BottomSheet<BottomSheetAlcoholAlertConfirmationBinding>(false) {

    /**
     * Set only by createInstance, unlike the age, which travels in the arguments bundle.
     */
    private var onAcknowledged: (() -> Unit)? = null

    companion object {
        fun createInstance(onAcknowledged: (() -> Unit)? = null, minAgeForVerification: Int) =
                AlcoholAlertBottomSheet().withArgs {
                    putInt("minAgeForVerification", minAgeForVerification)
                }.apply {
                    this.onAcknowledged = onAcknowledged
                }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            BottomSheetAlcoholAlertConfirmationBinding
                    .inflate(inflater, container, attachToParent)

    override fun setupView() {

        // The debounce keeps rapid taps from running the callback more than once. The callback is
        // invoked before dismiss.
        binding.btnOk.clickWithDebounce {
            onAcknowledged?.invoke()
            dismiss()
        }

        // The value 21 applies only when there are no arguments at all. If the bundle exists but
        // lacks the key, getInt returns 0.
        val minAge = arguments?.getInt("minAgeForVerification") ?: 21
        // The format string takes the age twice, so it is passed for both placeholders.
        binding.description.text = getString(R.string.alcohol_alert_text, minAge, minAge)
    }

    override fun onDestroy() {
        // Clearing the field drops the caller's lambda once the sheet is destroyed.
        onAcknowledged = null
        super.onDestroy()
    }
}
