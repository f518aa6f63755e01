/*
 * Runs a camera capture for subclasses that supply the concrete presenter. Control goes from a
 * camera permission check to the presenter creating a temp image file, which calls back
 * `launchCamera` with that file. The system camera then writes into the file, and a successful
 * result hands off to the presenter's `onBitmapReceived`. A cancelled capture finishes the
 * activity, and so does choosing skip after the permission is refused.
 */
package com.miroro.sparkdriver.features.takepicture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.databinding.ActivityTakePictureBinding
import com.miroro.sparkdriver.ui.CheckTripLocationActivity
import java.io.File

abstract class TakePictureActivity<V : ITakePictureView, P : TakePicturePresenter<V>> :
    CheckTripLocationActivity<ActivityTakePictureBinding>(), ITakePictureView {

    abstract var presenter: P

    override fun inflateBinding() = ActivityTakePictureBinding.inflate(layoutInflater)

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started. A grant continues into file creation, and a refusal leads to the
     * settings dialog.
     */
    private val requestCameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                presenter.logUserEnabledCamera()
                createPhotoFile()
            } else {
                presenter.logUserDeniedEnablingCamera()
                explainFeatureWontWork()
            }
        }

    /*Permission methods*/
    open fun checkCameraPermission() {
        if (presenter.checkCameraPermission()) {
            createPhotoFile()
        } else {
            // The rationale check is true after an earlier refusal that is not permanent, so the
            // explanation dialog comes before the system prompt. Otherwise the system prompt is
            // shown directly.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) showCameraRationaleDialog()
            else requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The presenter builds the file and its URI off the main thread, keeps the URI and only then
     * calls `launchCamera`.
     */
    private fun createPhotoFile() {
        presenter.createPhotoTempFile()
    }

    override fun launchCamera(file: File) {
        addCameraActivityResultLauncher.launch(createTakePictureIntent(file))
    }

    private fun createTakePictureIntent(file: File): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
            // `EXTRA_OUTPUT` makes the camera write the full-size image into the file via a
            // content URI. The authority must match a `FileProvider` declared for this app.
            it.resolveActivity(packageManager)?.also { componentName ->
                it.component = componentName
                it.putExtra(
                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        this, "com.miroro.sparkdriver.ca", file
                    )
                )
            }
        }
    }

    private fun explainFeatureWontWork() {
        // Positive opens the permission settings, and skip finishes the activity.
        showPermissionDialog(
            R.string.take_picture_camera_rationale_title,
            R.string.take_picture_no_camera_permission_settings,
            R.string.take_picture_open_settings,
            R.string.take_picture_skip,
            { openPermissionSettings() },
            { finish() })
    }

    private fun showCameraRationaleDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.take_picture_camera_rationale_title)
            setMessage(R.string.take_picture_camera_rationale_description)
            setPositiveButton(R.string.take_picture_give_permission) { _, _ ->
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            }
            setNegativeButton(R.string.take_picture_no_thanks) { _, _ ->
                explainFeatureWontWork()
            }
            create()
            show()
        }
    }
    /*End Permission methods*/

    /*Camera methods*/
    private val addCameraActivityResultLauncher =
        onActivityResult { result: ActivityResult ->
            val resultCode = result.resultCode
            // The result intent carries no image here, since the photo goes to the output file.
            // Any code other than OK, including cancel, finishes.
            val bitmapReceivedFromCamera = resultCode == Activity.RESULT_OK

            presenter.logCameraResult(resultCode, bitmapReceivedFromCamera)

            if (bitmapReceivedFromCamera) presenter.onBitmapReceived()
            else finish()
        }
    /*End Camera methods*/

    /*Lifecycle methods*/
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Discards everything `super` wrote, so nothing is restored when the activity is
        // recreated.
        outState.clear()
    }
    /*End Lifecycle methods*/
}
