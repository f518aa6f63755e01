/*
 * Shows a bottom sheet with one radio button for each vehicle passed in, and lets the user pick
 * one before saving. createInstance stores the vehicle list and an id in the fragment arguments
 * and keeps the callback in memory. setupView builds the radio group first, then wires the
 * buttons. Checking any option enables save. Saving maps the checked button back to its vehicle,
 * passes that vehicle's id with the stored id to the callback, and dismisses.
 */
package com.miroro.sparkdriver.features.vehicleInfo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle
import com.miroro.sparkdriver.databinding.BottomsheetPrimaryVehicleSelectorBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.withArgs

class PrimaryVehicleSelectorBottomSheet(
    override val uniqueTag: String = "PrimaryVehicleSelectorBottomSheet"
) : BottomSheet<BottomsheetPrimaryVehicleSelectorBinding>(false) {

    /**
     * Read from the arguments on first use, so it relies on createInstance having set them; it is
     * null if the arguments or the key are missing.
     */
    private val remainingVehicles: ArrayList<Vehicle>? by lazy {
        arguments?.getParcelableArrayList(REMAINING_VEHICLES)
    }

    private val primaryVehicleIdToDelete: String? by lazy {
        arguments?.getString(PRIMARY_VEHICLE_TO_DELETE)
    }

    /**
     * Receives the chosen vehicle's id first and primaryVehicleIdToDelete second; it is set only
     * by createInstance.
     */
    private var action: ((Pair<String, String?>) -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = BottomsheetPrimaryVehicleSelectorBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        initRadioGroup()
        initClickListener()
    }

    private fun enableSave() { binding.saveButton.enable() }

    private fun initClickListener() {
        binding.apply {
            iconClose.clickWithDebounce { dismiss() }
            saveButton.clickWithDebounce {
                val id: Int = radioVehicleGroup.checkedRadioButtonId
                // The button's position in the group matches the vehicle's position in
                // remainingVehicles, because initRadioGroup adds buttons in list order, e.g.
                // checking the third button gives index 2 and remainingVehicles[2].
                val index: Int = radioVehicleGroup.indexOfChild(radioVehicleGroup.findViewById(id))

                // If the list is null, nothing is invoked, but the sheet still dismisses below.
                remainingVehicles?.get(index)?.let { vehicle ->
                    action?.invoke(Pair(vehicle.vehicleId, primaryVehicleIdToDelete))
                }

                dismiss()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initRadioGroup() {
        // Any checked change enables save, including the first selection.
        binding.radioVehicleGroup.setOnCheckedChangeListener { _, _ -> enableSave() }
        val inflater: LayoutInflater = context?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        remainingVehicles?.forEach {
            // It is inflated without a parent, so no layout params come from the group and they
            // are set explicitly below.
            val rdBtn = inflater.inflate(R.layout.item_custom_radio_button, null) as RadioButton
            rdBtn.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A fresh id for each button lets checkedRadioButtonId identify which one is selected.
            rdBtn.id = View.generateViewId()
            rdBtn.text = it.name
            binding.radioVehicleGroup.addView(rdBtn)
        }
    }

    override fun onDestroy() {
        // Clearing the callback here drops the sheet's reference to the caller's lambda once the
        // fragment is destroyed.
        action = null
        super.onDestroy()
    }

    companion object {
        private const val REMAINING_VEHICLES = "PrimaryVehicleSelectorBottomSheet.REMAINING_VEHICLES"
        private const val PRIMARY_VEHICLE_TO_DELETE = "PrimaryVehicleSelectorBottomSheet.PRIMARY_VEHICLE_TO_DELETE"

        fun createInstance(
            list: ArrayList<Vehicle>,
            primaryVehicleId: String,
            actionListener: (Pair<String, String?>) -> Unit
        ) = PrimaryVehicleSelectorBottomSheet()
            .apply { action = actionListener }
            .withArgs {
                putParcelableArrayList(REMAINING_VEHICLES, list)
                putString(PRIMARY_VEHICLE_TO_DELETE, primaryVehicleId)
            }
    }
}
