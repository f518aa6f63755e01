/*
 * Shows a confirmation bottom sheet for removing one vehicle. The vehicle id travels through the
 * fragment arguments, and the callback is held only in memory. The remove button passes that id to
 * the callback and dismisses; the close icon only dismisses.
 */
package com.miroro.sparkdriver.features.vehicleInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomsheetRemoveVehicleAlertBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class RemoveVehicleAlertBottomSheet(
    override val uniqueTag: String = "RemoveVehicleAlertBottomSheet"
) : BottomSheet<BottomsheetRemoveVehicleAlertBinding>() {

    /**
     * It is lazily read from the arguments and is null if the key is absent.
     */
    private val vehicleIdToBeRemoved: String? by lazy {
        arguments?.getString(VEHICLE_ID_TO_BE_REMOVED)
    }
    private var action: ((String) -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = BottomsheetRemoveVehicleAlertBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        binding.btnRemove.clickWithDebounce {
            // If the id or the callback is null, nothing is invoked, but the sheet still closes.
            vehicleIdToBeRemoved?.let { id -> action?.invoke(id) }
            dismiss()
        }
        binding.iconClose.clickWithDebounce { dismiss() }
    }

    override fun onDestroy() {
        // This releases the caller's lambda when the fragment is destroyed.
        action = null
        super.onDestroy()
    }

    companion object {
        private const val VEHICLE_ID_TO_BE_REMOVED = "RemoveVehicleAlertBottomSheet.VEHICLE_ID_TO_BE_REMOVED"

        fun createInstance(
            vehicleIdToRemove: String,
            actionListener: (String) -> Unit
        ) = RemoveVehicleAlertBottomSheet()
            .apply { action = actionListener }
            .withArgs { putString(VEHICLE_ID_TO_BE_REMOVED, vehicleIdToRemove) }
    }
}
