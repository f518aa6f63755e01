/*
 * Camera screen for unattended-delivery photos, built on the shared take-picture flow; it passes
 * its intent data to the presenter. It can be started with full trip, task and package-location
 * objects, or with only a trip id and a task id, and the presenter is told which form it got.
 * restorePresenterState attaches the presenter and reads the arguments. If the activity is being
 * restored from saved state it finishes with a cancelled result; otherwise it starts the camera
 * permission check. Once the presenter reports a photo, the activity returns it as the result's
 * data URI and closes.
 */
package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.takepicture.TakePictureActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

import javax.inject.Inject

class UnattendedTakePictureActivity :
    TakePictureActivity<IUnattendedTakePictureView, UnattendedTakePicturePresenter<IUnattendedTakePictureView>>(), IUnattendedTakePictureView {

    @Inject
    override lateinit var presenter: UnattendedTakePicturePresenter<IUnattendedTakePictureView>

    private lateinit var trip: Trip
    private lateinit var task: Task
    private var packageLocation: String = ""

    companion object {
        private const val TRIP_ARG = "UnattendedDeliveryActivity.TRIP_ARGUMENT"
        private const val TASK_ARG = "UnattendedDeliveryActivity.TASK_ARGUMENT"
        private const val PACKAGE_LOCATION_ARG = "UnattendedDeliveryActivity.PACKAGE_LOCATION_ARGUMENT"

        private const val TRIP_ID_ARG = "UnattendedDeliveryActivity.TRIP_ID"
        private const val TASK_ID_ARG = "UnattendedDeliveryActivity.TASK_ID"

        /**
         * The task is cast to Serializable so that overload of putExtra is used; setupArguments
         * reads all three extras back with getSerializableExtra.
         */
        fun createInstance(context: Context, trip: Trip, task: Task, packageLocation: String): Intent =
            Intent(context, UnattendedTakePictureActivity::class.java).apply {
                putExtra(TRIP_ARG, trip)
                putExtra(TASK_ARG, task as java.io.Serializable)
                putExtra(PACKAGE_LOCATION_ARG, packageLocation)
            }

        /**
         * Only the ids are carried. setupArguments takes this path when both ids are present.
         */
        fun createInstanceForChaining(context: Context, tripId: String, taskId: String): Intent =
            Intent(context, UnattendedTakePictureActivity::class.java).apply {
                putExtra(TRIP_ID_ARG, tripId)
                putExtra(TASK_ID_ARG, taskId)
            }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {

    }

    override fun navigateToDeliveryChecklist(photoUri: Uri?) {
        // The photo URI, which may be null, becomes the data of the result intent seen by the
        // calling screen.
        Intent().apply {
            this.data = photoUri
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    override fun restorePresenterState(savedInstanceState: Bundle?) {
        presenter.attachView(this, this.lifecycle)

        setupArguments()

        // A non-null bundle means the activity is being recreated, so it finishes with
        // RESULT_CANCELED and does not ask for the camera again.
        if (savedInstanceState != null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            checkCameraPermission()
        }
    }

    private fun setupArguments() {
        val tripId = intent.getStringExtra(TRIP_ID_ARG)
        val taskId = intent.getStringExtra(TASK_ID_ARG)

        // Both ids must be present for the id path. If either one is missing, the object extras
        // are required, because the non-null casts fail when an extra is absent.
        if (tripId != null && taskId != null) {
            presenter.initializeParametersForChaining(tripId, taskId)
        } else {
            trip = intent.getSerializableExtra(TRIP_ARG) as Trip
            task = intent.getSerializableExtra(TASK_ARG) as Task
            packageLocation = intent.getSerializableExtra(PACKAGE_LOCATION_ARG) as String
            presenter.initializeParameters(trip, task, packageLocation)
        }
    }
}
