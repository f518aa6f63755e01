/*
 * Lets the driver pick photo proof of delivery or skip to a signature, with the presenter deciding
 * which navigation method to call back. The trip, task and driver come from the arguments bundle,
 * are read in setupView before the presenter is attached, and are passed on unchanged. Picking a
 * photo launches the camera activity. Its returned photo URI goes to the presenter to save, and
 * the presenter then moves on to the signature screen.
 */
package com.miroro.sparkdriver.features.trips.proofofdelivery

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentChooseTakePictureBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePictureActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class ChooseTakePictureFragment : BaseTripFlowFragment<FragmentChooseTakePictureBinding>(),
    IChooseTakePictureView {

    companion object {
        /**
         * These keys must match the ones read in setupView, where all three objects are required.
         */
        fun createInstance(trip: Trip, task: Task, driver: Driver): ChooseTakePictureFragment =
            ChooseTakePictureFragment().withArgs {
                putSerializable("TakePictureFragment.TRIP", trip)
                putSerializable("TakePictureFragment.TASK", task)
                putSerializable("TakePictureFragment.DRIVER", driver)
            }
    }

    /**
     * A non-OK result, including a cancel, shows the camera error snackbar; an OK result without
     * the photo URI extra does nothing, leaving the driver on this screen.
     */
    private val launchTakePictureActivity = onActivityResult { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data?.getParcelableExtra<Uri>("TakePictureActivity.PHOTO_URI")?.let {
                    presenter.saveProofOfDelivery(trip, task, it)
                }
            }
            else -> {
                showSnackBar(binding.root, R.string.unable_to_open_camera)
            }
        }
    }

    @Inject
    lateinit var presenter: ChooseTakePicturePresenter

    private lateinit var trip: Trip

    private lateinit var task: Task

    private lateinit var driver: Driver

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentChooseTakePictureBinding =
        FragmentChooseTakePictureBinding.inflate(inflater, parent, false)

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // These casts throw if an argument is absent, so the fragment must be built through
        // createInstance.
        trip = arguments?.getSerializable("TakePictureFragment.TRIP") as Trip
        task = arguments?.getSerializable("TakePictureFragment.TASK") as Task
        driver = arguments?.getSerializable("TakePictureFragment.DRIVER") as Driver

        presenter.attachView(this, lifecycle)

        binding.pictureDeliveryButton.clickWithDebounce {
            presenter.pictureDelivery()
        }

        binding.noPictureDeliveryButton.clickWithDebounce {
            presenter.noPictureDelivery()
        }
    }

    /**
     * Nothing launches when there is no activity or when createInstance returns null.
     */
    override fun navigateToPhotoProofOfDelivery() {
        baseActivity?.let {
            ProofOfDeliveryTakePictureActivity.createInstance(it)?.let { intent ->
                launchTakePictureActivity.launch(intent)
            }
        }
    }

    override fun navigateToUserSignature() {
        listener?.navigateToUserSignatureFragment(driver, trip, task)
    }

}
