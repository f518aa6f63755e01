/*
 * A screen that lists the driver's vehicles and acts as the view for DriverVehicleListPresenter.
 * The presenter is injected, attached in setupView, and drives the list, empty, failure, progress
 * and bottom-sheet states through the IDriverVehicleListView callbacks. Tapping a vehicle opens a
 * bottom sheet, and its set-primary and delete choices come back through the listener methods,
 * which forward them to the presenter. Adding a vehicle starts AddVehicleActivity for a result,
 * and an OK result makes the presenter reload the list. Every state call shows exactly one of the
 * recycler and the error container.
 */
package com.miroro.sparkdriver.features.vehicleInfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle
import com.miroro.sparkdriver.databinding.ActivityDriverVehicleListBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehicleActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.util.ArrayList
import javax.inject.Inject

class DriverVehicleListActivity : BaseActivity<ActivityDriverVehicleListBinding>(),
        IDriverVehicleListView, SetPrimaryOrRemoveVehicleBottomSheet.SetPrimaryOrRemoveVehicleBottomSheetListener {

    companion object {
        /**
         * The intent carries no extras; the screen needs no arguments.
         */
        fun createInstance(context: Context): Intent {
            return Intent(context, DriverVehicleListActivity::class.java)
        }
    }

    /**
     * Filled by inject() through the application component; any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: DriverVehicleListPresenter

    /**
     * Created empty on first use; its contents arrive later through showDriverVehicles.
     */
    private val adapter by lazy {
        VehicleSelectionAdapter(arrayListOf())
    }

    // Reloads the vehicle list after a vehicle was added successfully
    private val startAddVehicleResultLauncher = onActivityResult { activityResultModel ->
        if (activityResultModel.resultCode == Activity.RESULT_OK) {
            // Any other result code, such as a cancelled add, leaves the current list unchanged.
            presenter.getVehicles()
        }
    }

    override fun inflateBinding(): ActivityDriverVehicleListBinding {
        return ActivityDriverVehicleListBinding.inflate(layoutInflater)
    }

    private fun setupVehicleListRecyclerView() {
        // Each tap builds a new bottom sheet from the vehicle's id, primary flag and name, using
        // empty text for a null name. This activity is passed in as the listener that receives the
        // choice.
        adapter.selectVehicleObserver = { vehicle ->
            val setPrimaryOrRemoveVehicleBottomSheet = SetPrimaryOrRemoveVehicleBottomSheet.createInstance(vehicle.vehicleId, vehicle.isPrimary, vehicle.name.orEmpty(), this)
            showBottomSheet(setPrimaryOrRemoveVehicleBottomSheet)
        }
        binding.rvDriverVehicles.adapter = adapter
    }


    override fun deSelectVehicleOnDialogDismiss() {
        // Clears the adapter's selection when the sheet closes, so no row stays selected.
        adapter.deSelectVehicle()
    }

    override fun hideProgressBar() {
        binding.vehicleListProgress.gone()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun launchAddVehicleScreen(isPrimaryVehicleToBeSet: Boolean) {
        // The flag is passed on to AddVehicleActivity, and its result returns through
        // startAddVehicleResultLauncher.
        startAddVehicleResultLauncher.launch(AddVehicleActivity.createInstance(this, isPrimaryVehicleToBeSet))
    }

    override fun onDeleteNonPrimaryVehicle(vehicleId: String) {
        presenter.deleteVehicle(vehicleId)
    }

    override fun onDeletePrimaryVehicle(vehicleId: String) {
        presenter.deletePrimaryVehicle(vehicleId)
    }

    override fun onSetVehiclePrimary(vehicleId: String) {
        presenter.setVehicleAsPrimary(vehicleId)
    }

    override fun setupView() {
        trackOpenScreenEvent(OpenScreen.VEHICLES_SCREEN)
        // The presenter is attached with this activity's lifecycle before the add button gets its
        // click handler.
        presenter.attachView(this, this.lifecycle)
        setTitle(getString(R.string.vehicle_details))
        setupVehicleListRecyclerView()
        binding.addButton.clickWithDebounce { presenter.onAddButtonClick() }
    }

    override fun showAddVehicleEmptyState() {
        binding.rvDriverVehicles.gone()
        binding.errorContainer.noContentTitle.text = getString(R.string.text_add_your_vehicle_message)
        binding.errorContainer.iconView.setImageResource(R.drawable.ic_no_vehicle_added)
        binding.errorContainer.noContentBody.gone()
        binding.primaryVehicleInfoGroup.gone()
        binding.errorContainer.root.visible()
    }

    override fun showDeleteVehicleAlert(vehicleId: String) {
        // The sheet gets presenter::deleteVehicle as its callback, so the deletion it triggers
        // goes straight to the presenter with this vehicle id.
        val removeVehicleAlertBottomSheet = RemoveVehicleAlertBottomSheet.createInstance(vehicleId, presenter::deleteVehicle)
        showBottomSheet(removeVehicleAlertBottomSheet)
    }

    override fun showDriverVehicles(vehicle: List<Vehicle>) {
        adapter.setVehicles(vehicle)
        binding.rvDriverVehicles.visible()
        // The primary-vehicle info group is shown only alongside the list and hidden in both the
        // empty and failure states.
        binding.primaryVehicleInfoGroup.visible()
        binding.errorContainer.root.gone()
    }

    override fun showDriverVehiclesFailureState() {
        binding.rvDriverVehicles.gone()
        binding.primaryVehicleInfoGroup.gone()
        binding.errorContainer.noContentTitle.text = getString(R.string.trouble_in_data_load)
        binding.errorContainer.noContentBody.gone()
        binding.errorContainer.iconView.setImageResource(R.drawable.error_data_not_found)
        binding.errorContainer.root.visible()
    }

    override fun showProgressBar() {
        binding.vehicleListProgress.visible()
    }

    override fun showRetryMessage() {
        // The snackbar is anchored to the add-button container.
        showSnackBar(binding.addVehicleButtonContainer, R.string.unknown_error_try_again)
    }

    override fun showSetPrimaryVehicleDialog(vehicles: ArrayList<Vehicle>, primaryVehicleId: String) {
        // The selector's callback is the presenter's changePrimaryVehicleAndDeleteOldPrimary, so
        // the chosen vehicle goes straight back to the presenter.
        showBottomSheet(PrimaryVehicleSelectorBottomSheet.createInstance(vehicles, primaryVehicleId, presenter::changePrimaryVehicleAndDeleteOldPrimary))
    }
}
