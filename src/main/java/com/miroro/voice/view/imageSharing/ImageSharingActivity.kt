/*
 * Runs a two-step image flow: ImageSharingFragment picks an image, and ImageFilterFragment then
 * works on it. The activity hands the filtered image name back to its caller. The fragments report
 * through fragment-result requests keyed by the companion constants, and the image name travels as
 * a plain string under the matching key.
 */
package com.miroro.voice.view.imageSharing

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.miroro.voice.R

internal class ImageSharingActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_SELECTED_IMAGE = "request_selected_image"
        const val SELECTED_IMAGE = "selected_image"
        const val REQUEST_FILTERED_IMAGE = "request_filtered_image"
        const val FILTERED_IMAGE = "filtered_image"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.converse_image_sharing_activity)
        // The first fragment is added only on a fresh start. After recreation the fragment manager
        // restores whichever step was showing, and replacing it here would throw away the filter
        // step.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.image_sharing_fragment, ImageSharingFragment())
            fragmentTransaction.commit()
        }
        // A missing name is ignored, and the picker stays on screen. Once the filter fragment
        // replaces the picker, the screen is locked to portrait.
        supportFragmentManager.setFragmentResultListener(REQUEST_SELECTED_IMAGE, this) { _, result ->
            val imageName: String? = result.getString(SELECTED_IMAGE)
            if (imageName != null) {
                ImageFilterFragment.newInstance(imageName).let {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.image_sharing_fragment, it)
                    transaction.commit()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }

        // The result Intent reuses FILTERED_IMAGE as its extra key, so the caller reads the name
        // under that key after RESULT_OK.
        supportFragmentManager.setFragmentResultListener(REQUEST_FILTERED_IMAGE, this) { _, result ->
            val imageName: String? = result.getString(FILTERED_IMAGE)
            if (imageName !== null) {
                run {
                    val data = Intent()
                    data.putExtra(FILTERED_IMAGE, imageName)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }
}
