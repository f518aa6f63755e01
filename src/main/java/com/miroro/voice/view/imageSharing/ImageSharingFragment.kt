/*
 * Runs a full-screen camera screen that lets the user either capture a photo through CameraManager
 * or pick one from the gallery, and reports the chosen image's file name to the hosting screen as
 * a fragment result. onCreateView binds the views first, then builds the CameraManager around the
 * preview, then wires the buttons. onResume starts the camera only when the camera permission is
 * granted, and onPause stops it. Both result paths publish under the request key
 * "request_selected_image" with the file name stored as "selected_image". Camera captures arrive
 * through onImageSaved, and gallery picks go through handlePickedImage.
 */
package com.miroro.voice.view.imageSharing

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.utils.CameraManager
import com.miroro.voice.utils.CameraZoomLevel
import com.miroro.voice.utils.ImageCaptureListener
import com.miroro.voice.utils.ImageUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The suppression covers the deprecated imageType constant and the deprecated launchWhenResumed
 * call below.
 */
@Suppress("DEPRECATION")
internal class ImageSharingFragment : Fragment(), ImageCaptureListener {
    private lateinit var imgCaptureBtn: ImageButton
    private lateinit var switchBtn: ImageButton
    lateinit var flashBtn: ImageButton
    private lateinit var galleryBtn: ImageButton
    private lateinit var cancelBtn: TextView
    lateinit var preview: PreviewView
    private lateinit var oneXZoomBtn: ImageButton
    private lateinit var twoXZoomBtn: ImageButton
    private lateinit var threeXZoomBtn: ImageButton
    private lateinit var fourXZoomBtn: ImageButton

    var cameraManager: CameraManager? = null
    /**
     * This value is passed to setCameraSelector when the manager is built, and it is overwritten
     * with whatever changeCameraSelector returns on each switch.
     */
    var selectedCameraId: Int = 1
    /**
     * This flag is set once the camera has been started in onResume, and onPause only stops the
     * camera when it is set.
     */
    private var isCameraPreviewActive: Boolean = false

    private fun initializeCameraManager() {
        // The fragment registers itself as the capture listener, so saved photos come back through
        // onImageSaved.
        cameraManager = CameraManager(requireContext(), this, preview).apply {
            imageCaptureListener = this@ImageSharingFragment
            setCameraSelector(selectedCameraId)
        }
    }

    private fun initializeViews(view: View) {
        imgCaptureBtn = view.findViewById(R.id.img_capture_btn)
        switchBtn = view.findViewById(R.id.switch_btn)
        flashBtn = view.findViewById(R.id.flash_btn)
        galleryBtn = view.findViewById(R.id.gallery_btn)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        preview = view.findViewById(R.id.preview)
        oneXZoomBtn = view.findViewById(R.id.zoom1xButton)
        twoXZoomBtn = view.findViewById(R.id.zoom2xButton)
        threeXZoomBtn = view.findViewById(R.id.zoom3xButton)
        fourXZoomBtn = view.findViewById(R.id.zoom4xButton)
    }

    private fun setClickListeners() {
        cancelBtn.setOnClickListener { onCloseClick() }
        imgCaptureBtn.setOnClickListener { onTakePictureClick() }
        flashBtn.setOnClickListener { onFlashClick() }
        switchBtn.setOnClickListener { onSwitchCameraClick() }
        galleryBtn.setOnClickListener { onGalleryClick() }
        oneXZoomBtn.setOnClickListener { onZoom1xClick() }
        twoXZoomBtn.setOnClickListener { onZoom2xClick() }
        threeXZoomBtn.setOnClickListener { onZoom3xClick() }
        fourXZoomBtn.setOnClickListener { onZoom4xClick() }
    }

    private fun updateStatusBarColor() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.converse_lib_lmd_customer_ab_title_color)
    }

    private fun onZoom1xClick() {
        cameraManager?.setZoomLevel(CameraZoomLevel.ZOOM_LEVEL_1.value)
        updateZoomBtnColor(oneXZoomBtn, twoXZoomBtn, threeXZoomBtn, fourXZoomBtn)
    }

    private fun onZoom2xClick() {
        cameraManager?.setZoomLevel(CameraZoomLevel.ZOOM_LEVEL_2.value)
        updateZoomBtnColor(twoXZoomBtn, oneXZoomBtn, threeXZoomBtn, fourXZoomBtn)
    }

    private fun onZoom3xClick() {
        cameraManager?.setZoomLevel(CameraZoomLevel.ZOOM_LEVEL_3.value)
        updateZoomBtnColor(threeXZoomBtn, twoXZoomBtn, oneXZoomBtn, fourXZoomBtn)
    }

    private fun onZoom4xClick() {
        cameraManager?.setZoomLevel(CameraZoomLevel.ZOOM_LEVEL_4.value)
        updateZoomBtnColor(fourXZoomBtn, threeXZoomBtn, twoXZoomBtn, oneXZoomBtn)
    }

    /**
     * The first argument gets the selected background and the other three get the unselected one,
     * so callers pass the tapped button first.
     */
    private fun updateZoomBtnColor(
        selectionBtn: ImageButton,
        unselectedBtn: ImageButton,
        unselectedBtn1: ImageButton,
        unselectedBtn2: ImageButton,
    ) {
        selectionBtn.setBackgroundResource(R.drawable.converse_lib_zoom_image_selected)
        unselectedBtn.setBackgroundResource(R.drawable.converse_lib_zoom_image_not_selected)
        unselectedBtn1.setBackgroundResource(R.drawable.converse_lib_zoom_image_not_selected)
        unselectedBtn2.setBackgroundResource(R.drawable.converse_lib_zoom_image_not_selected)
    }

    /**
     * The launcher is created as a field initializer because activity-result launchers must be
     * registered before the fragment is created. A null uri, as when the picker is dismissed, does
     * nothing.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { handlePickedImage(it) }
    }

    private fun onCloseClick() {
        requireActivity().finish()
    }

    private fun onTakePictureClick() {
        cameraManager?.takePicture()
    }

    private fun onFlashClick() {
        cameraManager?.toggleFlashMode()
        // The button state is read back from the manager after the toggle. With no manager, it
        // shows as off.
        flashBtn.isSelected = cameraManager?.isFlashModeOn() ?: false
    }

    private fun onSwitchCameraClick() {
        // With no manager, the id falls back to the back-facing lens constant.
        selectedCameraId = cameraManager?.changeCameraSelector() ?: CameraSelector.LENS_FACING_BACK
    }

    private fun onGalleryClick() {
        chooseImageFromGallery()
    }

    fun chooseImageFromGallery() {
        pickImageLauncher.launch(imageType)
    }

    /**
     * The bytes are read on the calling thread before the coroutine starts. The context and
     * fragment manager are captured up front so the background block never calls requireContext.
     * The dispatcher parameter lets callers replace IO.
     */
    fun handlePickedImage(uri: Uri, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // A random UUID keeps names unique, for example img_<uuid>.jpg.
        val fileName = "img_${UUID.randomUUID()}.jpg"
        val imageBytes = ImageUtils.getByteArrayFromUri(uri, requireContext())
        val context = requireContext()
        val fragmentManager = parentFragmentManager

        // This scope is not tied to the fragment lifecycle, so storing and posting continue after
        // the fragment goes away. The result is posted even when no config or storage service
        // exists.
        CoroutineScope(dispatcher).launch {
            Converse.config?.getFileStorageService(context)?.store(imageBytes, fileName, "images")
            withContext(Dispatchers.Main) {
                fragmentManager.setFragmentResult("request_selected_image", bundleOf("selected_image" to fileName))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // initializeViews must run before initializeCameraManager, because the manager needs the
        // bound preview view.
        val rootView = inflater.inflate(R.layout.converse_lib_camera_fragment, container, false)
        initializeViews(rootView)
        initializeCameraManager()
        setClickListeners()
        updateStatusBarColor()
        return rootView
    }

    override fun onImageSaved(fileName: String) {
        // Delivery waits until the fragment is resumed, so a result that arrives while paused is
        // posted only after onResume.
        lifecycleScope.launchWhenResumed {
            setFragmentResult(bundleOf("selected_image" to fileName))
        }
    }

    override fun onPause() {
        super.onPause()
        if (isCameraPreviewActive) {
            cameraManager?.stopCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked on every resume. A null config or any status other than true
        // leaves the camera off.
        val isCameraPermissionGranted =
            Converse.config?.getPermissionsService(
                requireContext(),
            )?.getPermissionStatus(this, android.Manifest.permission.CAMERA)
        if (isCameraPermissionGranted == true) {
            cameraManager?.startCamera()
            isCameraPreviewActive = true
        }
    }

    fun setFragmentResult(bundle: Bundle) {
        // Hosts are tried in order: the parent manager while the fragment is added, then the
        // parent fragment's child manager if it still holds this id, then the activity's manager.
        // If none match, the result is dropped.
        when {
            isAdded -> parentFragmentManager.setFragmentResult("request_selected_image", bundle)
            parentFragment?.childFragmentManager?.findFragmentById(id) != null -> {
                parentFragment?.childFragmentManager?.setFragmentResult("request_selected_image", bundle)
            }

            activity != null -> activity?.supportFragmentManager?.setFragmentResult("request_selected_image", bundle)
        }
    }

    private companion object {
        @Deprecated("Use specific types to package image/png, image/jpeg, etc.")
        const val imageType = "image/*"
    }
}
