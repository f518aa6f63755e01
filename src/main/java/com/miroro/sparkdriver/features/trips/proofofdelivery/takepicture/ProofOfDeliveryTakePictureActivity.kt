/*
 * Captures a proof-of-delivery photo and returns its Uri to the launching screen as an activity
 * result. restorePresenterState attaches the presenter, then either starts the camera permission
 * check on a fresh start or cancels on recreation. setPhotoUriResult packs the Uri under PHOTO_URI
 * and closes the screen.
 */
package com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.miroro.sparkdriver.features.takepicture.TakePictureActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

class ProofOfDeliveryTakePictureActivity : TakePictureActivity<IProofOfDeliveryTakePictureView, ProofOfDeliveryTakePicturePresenter<IProofOfDeliveryTakePictureView>>(), IProofOfDeliveryTakePictureView {
    override lateinit var presenter: ProofOfDeliveryTakePicturePresenter<IProofOfDeliveryTakePictureView>

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        
    }

    override fun restorePresenterState(savedInstanceState: Bundle?) {
        presenter.attachView(this, lifecycle)

        // A non-null bundle means the activity is being recreated; instead of resuming the capture
        // it reports RESULT_CANCELED and closes, so the caller gets no photo.
        if (savedInstanceState != null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            checkCameraPermission()
        }
    }

    override fun setPhotoUriResult(photoUri: Uri?) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // photoUri may be null and is still sent with RESULT_OK, so the caller must cope
                // with an empty extra.
                putExtra(PHOTO_URI, photoUri)
            })
        finish()
    }

    companion object {
        const val PHOTO_URI = "TakePictureActivity.PHOTO_URI"

        fun createInstance(context: Context): Intent {
            return Intent(context, ProofOfDeliveryTakePictureActivity::class.java)
        }
    }
}
