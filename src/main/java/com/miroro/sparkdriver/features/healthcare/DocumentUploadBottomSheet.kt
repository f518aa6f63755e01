/*
 * Offers two ways to supply an image of a healthcare document: taking a photo in
 * ProofOfDeliveryTakePictureActivity, or picking an existing image in the system document picker.
 * The chosen Uri goes back to the opening fragment. Each path runs through its own
 * ActivityResultLauncher held as a property. Each callback dismisses the sheet first. On RESULT_OK
 * it publishes the Uri under request key documentUploadDataRequestKey; on any other result it
 * shows a snackbar. setupView fills the info header and images, then wires the close, take-photo
 * and browse buttons.
 */
package com.miroro.sparkdriver.features.healthcare

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.databinding.LayoutDocumentUploadViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePictureActivity

class DocumentUploadBottomSheet(
    override val uniqueTag: String = "DocumentUploadBottomSheet",
) : BottomSheet<LayoutDocumentUploadViewBinding>(false) {

    /**
     * The Uri is read from the result extra named TakePictureActivity.PHOTO_URI. A RESULT_OK
     * result with no data or no such extra gives a null Uri, so nothing is sent and no snackbar
     * appears.
     */
    private val takePictureActivityLauncher: ActivityResultLauncher<Intent> = onActivityResult {
        // Dismissing comes before the result is checked, so the sheet closes on success and on
        // failure alike.
        dismissBottomSheet()
        if (it.resultCode == Activity.RESULT_OK) {
            val intentExtras: Intent? = it.data
            val uri: Uri? = intentExtras?.getParcelableExtra("TakePictureActivity.PHOTO_URI")
            uri?.let {
                // Hands the captured image back to the fragment that opened this sheet
                setFragmentResult(
                    "documentUploadDataRequestKey",
                    bundleOf(DOCUMENT_UPLOAD_URI to uri)
                )
            }
        } else {
            // Any result other than RESULT_OK, including the user backing out of the camera,
            // reaches this branch.
            binding.root.showSnackBar(R.string.unable_to_open_camera)
        }
    }

    /**
     * For ACTION_OPEN_DOCUMENT, the picked item's content Uri arrives as the data of the result
     * Intent, not as an extra.
     */
    private val imageChooser: ActivityResultLauncher<Intent> = onActivityOkResult {
        dismissBottomSheet()
        if (it.resultCode == Activity.RESULT_OK) {
            val uri: Uri? = it.data?.data
            uri?.let {
                setFragmentResult(
                    "documentUploadDataRequestKey",
                    bundleOf(DOCUMENT_UPLOAD_URI to uri)
                )
            }
        } else {
            binding.root.showSnackBar(R.string.unable_to_select_image)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) = LayoutDocumentUploadViewBinding.inflate(inflater, parent, attachToParent)

    companion object {
        // This is the bundle key for the Uri inside the fragment result sent with request key
        // documentUploadDataRequestKey.
        private const val DOCUMENT_UPLOAD_URI = "documentUploadUri"

        fun createInstance() = DocumentUploadBottomSheet()
    }

    override fun setupView() {
        with(binding.infoDialog) {
            tvDialogTitle.text = getString(R.string.text_title_upload_healthcare_docs)
            tvDialogMessage.text = getString(R.string.text_desc_upload_healthcare_docs)
            ivInfoDialogImg.loadUrl("https://cdn.example/images/healthcare-docs-info.png")
            ivCloseDialog.visible()
        }
        binding.ivTakePhoto.loadUrl("https://cdn.example/images/healthcare-take-photo.png")
        binding.ivBrowse.loadUrl("https://cdn.example/images/healthcare-browse.png")
        setListeners()
    }

    private fun createImageChooserIntent(): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
    }

    private fun setListeners() = with(binding) {
        binding.infoDialog.ivCloseDialog.clickWithDebounce {
            dismissBottomSheet()
        }
        binding.btnTakePhoto.clickWithDebounce {
            navigateToCapturePicture()
        }
        binding.btnBrowse.clickWithDebounce {
            imageChooser.launch(createImageChooserIntent())
        }
    }

    /**
     * Does nothing when context is null, that is, when the fragment is not attached to a host.
     */
    fun navigateToCapturePicture() {
        context?.let {
            takePictureActivityLauncher.launch(
                ProofOfDeliveryTakePictureActivity.createInstance(it)
            )
        }
    }
}
