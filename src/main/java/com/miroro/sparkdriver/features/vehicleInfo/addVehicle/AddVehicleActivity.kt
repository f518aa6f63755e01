/*
 * Screen where the user picks a vehicle category and saves it as a new vehicle. setupView attaches
 * the presenter, which loads categories right away and calls back into showVehicleCategories. The
 * adapter's selection callback stores the choice on the presenter and enables the save button. A
 * save click hands the primary flag to the presenter. On success the screen returns RESULT_OK and
 * finishes, and failures show a snackbar.
 */
package com.miroro.sparkdriver.features.vehicleInfo.addVehicle

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle
import com.miroro.sparkdriver.databinding.ActivityVehicleCategoryBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.vehicleInfo.VehicleSelectionAdapter
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class AddVehicleActivity :
    BaseActivity<ActivityVehicleCategoryBinding>(), IAddVehicleView {

    @Inject
    lateinit var presenter: AddVehiclePresenter

    /**
     * Read once, on first use. It is false when the starting intent has no such extra.
     */
    private val setPrimary: Boolean  by lazy { intent.getBooleanExtra(IS_PRIMARY_VEHICLE_TO_BE_SET, false) }

    companion object {
        private const val IS_PRIMARY_VEHICLE_TO_BE_SET = "AddVehicleActivity.IS_PRIMARY_VEHICLE_TO_BE_SET"

        /**
         * Builds the starting intent with the extra stored under the same key that setPrimary
         * reads, so callers should start the screen through this method.
         */
        fun createInstance(context: Context, isPrimaryVehicleToBeSet: Boolean) =
            Intent(context, AddVehicleActivity::class.java)
                .putExtra(IS_PRIMARY_VEHICLE_TO_BE_SET, isPrimaryVehicleToBeSet)
    }

    override fun inflateBinding(): ActivityVehicleCategoryBinding {
        return ActivityVehicleCategoryBinding.inflate(layoutInflater)
    }

    override fun finishActivityOnVehicleAddSuccessful() {
        // The result is set before finish() so the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun hideProgressBar() {
        binding.addVehicleProgress.gone()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        // Attaching starts the category request at once, so the progress bar and list views in
        // binding must already exist.
        presenter.attachView(this, lifecycle)
        title = getString(R.string.text_add_vehicle)

        binding.saveButton.clickWithDebounce {
            presenter.onAddButtonClick(setPrimary)
        }
    }

    override fun showAddVehicleError() {
        showSnackBar(binding.saveButtonContainer, R.string.unknown_error_try_again)
    }

    override fun showProgressBar() {
        binding.addVehicleProgress.visible()
    }

    /**
     * Each successful load replaces the list with a new adapter, which starts with no selection.
     */
    override fun showVehicleCategories(vehicleCategories: ArrayList<Vehicle>) {
        val adapter = VehicleSelectionAdapter(vehicleCategories)
        adapter.selectVehicleObserver = {
            presenter.selectedVehicle = it
            binding.saveButton.isEnabled = true
        }
        binding.rvVehicleCategory.adapter = adapter
    }

    override fun showVehicleCategoriesError() {
        showSnackBar(binding.saveButtonContainer, R.string.unknown_error_try_again)
    }
}
