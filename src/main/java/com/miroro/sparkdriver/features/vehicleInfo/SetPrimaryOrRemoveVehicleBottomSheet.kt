/*
 * Shows a bottom sheet that lets the user set one vehicle as primary or remove it, and reports the
 * choice to a listener. createInstance stores the vehicle id, the name and the primary flag in the
 * arguments and assigns the listener directly. The lazy fields read those arguments back the first
 * time setupView uses them. Each click calls at most one listener method and then dismisses the
 * sheet. An instance built without createInstance has a null listener, so its buttons only
 * dismiss.
 */
package com.miroro.sparkdriver.features.vehicleInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomsheetSetprimaryRemoveVehicleBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getStringValue
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs

private const val SELECTED_VEHICLE_ID =
    "SetPrimaryOrRemoveVehicleBottomSheet.SELECTED_VEHICLE_ID"
private const val SHOW_SET_AS_PRIMARY_OPTION =
    "SetPrimaryOrRemoveVehicleBottomSheet.SHOW_SET_AS_PRIMARY_OPTION"
private const val VEHICLE_NAME = "SetPrimaryOrRemoveVehicleBottomSheet.VEHICLE_NAME"

class SetPrimaryOrRemoveVehicleBottomSheet(override val uniqueTag: String = "SetPrimaryOrRemoveVehicleBottomSheet") :
    BottomSheet<BottomsheetSetprimaryRemoveVehicleBinding>(false) {

    private var listener: SetPrimaryOrRemoveVehicleBottomSheetListener? = null

    private val vehicleId: String? by lazy {
        arguments?.getStringValue(SELECTED_VEHICLE_ID)
    }

    private val vehicleName: String? by lazy {
        arguments?.getStringValue(VEHICLE_NAME)
    }

    /**
     * True when the arguments mark this vehicle as primary. A missing bundle gives null, and
     * setupView treats null the same as false.
     */
    private val isPrimaryVehicleSelected: Boolean? by lazy {
        arguments?.getBoolean(SHOW_SET_AS_PRIMARY_OPTION, false)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomsheetSetprimaryRemoveVehicleBinding {
        return BottomsheetSetprimaryRemoveVehicleBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        binding.tvVehicleType.text = vehicleName

        // For a primary vehicle the set-primary button is replaced by a text label. Otherwise the
        // button shows and the label hides.
        if (isPrimaryVehicleSelected == true) {
            binding.btnSetPrimary.gone()
            binding.textSetAsPrimary.visible()
        } else {
            binding.btnSetPrimary.visible()
            binding.textSetAsPrimary.gone()
        }

        binding.btnSetPrimary.clickWithDebounce {
            // A null id skips the callback, but the sheet still dismisses.
            vehicleId?.let { listener?.onSetVehiclePrimary(it) }
            dismiss()
        }

        binding.btnRemove.clickWithDebounce {
            vehicleId?.let {
                // The same flag picks which delete callback runs, so the listener can handle
                // removing the primary vehicle separately.
                if (isPrimaryVehicleSelected == true) {
                    listener?.onDeletePrimaryVehicle(it)
                } else {
                    listener?.onDeleteNonPrimaryVehicle(it)
                }
            }
            dismiss()
        }

        binding.iconClose.clickWithDebounce {
            // Only the close icon asks the listener to deselect. The other buttons dismiss without
            // calling it.
            listener?.deSelectVehicleOnDialogDismiss()
            dismiss()
        }
    }

    /**
     * Every method except deSelectVehicleOnDialogDismiss receives the id taken from the arguments.
     */
    interface SetPrimaryOrRemoveVehicleBottomSheetListener {
        fun onSetVehiclePrimary(vehicleId: String)
        fun onDeleteNonPrimaryVehicle(vehicleId: String)
        fun onDeletePrimaryVehicle(vehicleId: String)
        fun deSelectVehicleOnDialogDismiss()
    }

    companion object {
        fun createInstance(
            vehicleID: String,
            showSetAsPrimaryOption: Boolean,
            vehicleName: String?,
            setPrimaryOrRemoveVehicleBottomSheetListener: SetPrimaryOrRemoveVehicleBottomSheetListener?
        ): SetPrimaryOrRemoveVehicleBottomSheet =
            SetPrimaryOrRemoveVehicleBottomSheet().withArgs {
                putBoolean(SHOW_SET_AS_PRIMARY_OPTION, showSetAsPrimaryOption)
                putString(SELECTED_VEHICLE_ID, vehicleID)
                putString(VEHICLE_NAME, vehicleName)
            }.apply {
                // The listener is assigned after withArgs as a plain field, not stored in the
                // arguments.
                listener = setPrimaryOrRemoveVehicleBottomSheetListener
            }
    }
}
