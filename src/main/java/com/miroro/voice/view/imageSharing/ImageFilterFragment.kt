/*
 * Shows a captured image file, lets the user crop it and sends the chosen version back to the
 * parent fragment manager as a fragment result. onCreate reads the chat configuration from the
 * activity intent and the file name from the arguments. onCreateView then wires one of two control
 * sets, spark or glass, and turns the file name into a Uri. The crop and done buttons share the
 * preview and crop views and leave the cropped bitmap in appliedCropBitmap. The send path reads
 * that bitmap on a background dispatcher, stores the bytes through the view model and posts the
 * result on the main thread.
 */
package com.miroro.voice.view.imageSharing

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.miroro.voice.R
import com.miroro.voice.utils.ImageUtils
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.gone
import com.miroro.voice.view.setOnSafeClickListener
import com.miroro.voice.view.visible
import com.miroro.voice.viewmodel.ImageFilterViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageFilterFragment : Fragment() {

    /**
     * Built directly in onCreate from the activity's application, so it lives only as long as this
     * fragment instance.
     */
    lateinit var imageFilterViewModel: ImageFilterViewModel
    /**
     * Set in onCreate before any view exists; onCreateView uses it to pick exactly one of the two
     * control sets.
     */
    var chatConfig: ChatConfiguration? = null
    private lateinit var capturedImage: ImageView
    lateinit var customCropView: CustomCropView
    /**
     * Stays null when there was no context or no file name; crop then loads nothing and send does
     * nothing.
     */
    var selectedImageUri: Uri? = null
    private var selectedImageName: String? = null
    /**
     * Written only by the two done buttons and read later from the send coroutine; null means the
     * original image is sent.
     */
    private var appliedCropBitmap: Bitmap? = null

    /**
     * Cancel works in two stages: while the spark crop group is visible the screen is in preview
     * mode and the activity finishes; otherwise it leaves crop mode and restores the preview title
     * without reading a crop.
     */
    private fun handleSparkCancelBtnClick(
        sparkCancelBtn: ImageView,
        sparkCropViewLayout: Group,
        sparkDoneBtnGroup: Group,
        titleTextView: TextView
    ) {
        sparkCancelBtn.setOnClickListener {
            if (sparkCropViewLayout.visibility == View.VISIBLE) {
                activity?.finish()
            } else {
                sparkCropViewLayout.visible()
                sparkDoneBtnGroup.gone()
                customCropView.gone()
                capturedImage.visible()
                titleTextView.setText(com.miroro.voice.R.string.converse_lib_send_image_header_title)
            }
        }
    }

    /**
     * Crop swaps the preview for the crop view and feeds it a freshly decoded, rotation-corrected
     * bitmap from the Uri; done swaps back and shows the crop result in the preview.
     */
    private fun handleSparkCropAndDoneBtnClick(
        sparkCropBtn: ImageView,
        sparkDoneBtn: ImageView,
        sparkCropViewLayout: Group,
        sparkDoneBtnGroup: Group,
        titleTextView: TextView
    ) {
        sparkCropBtn.setOnClickListener {
            sparkDoneBtnGroup.visible()
            sparkCropViewLayout.gone()
            customCropView.visible()
            capturedImage.gone()
            // With no Uri the crop view is shown without a new image source.
            selectedImageUri?.let { uri ->
                var uriToBitmap: Bitmap? = ImageUtils.uriToBitmap(uri, requireContext())
                uriToBitmap = uriToBitmap?.let { ImageUtils.fixRotation(it, uri) }
                customCropView.setImageSource(uriToBitmap)
            }
            titleTextView.setText(com.miroro.voice.R.string.converse_lib_crop_image_header_title)
        }

        sparkDoneBtn.setOnClickListener {
            sparkCropViewLayout.visible()
            sparkDoneBtnGroup.gone()
            customCropView.gone()
            capturedImage.visible()
            // The done button updates the preview and keeps the cropped bitmap, which then
            // replaces the original bytes at send time.
            appliedCropBitmap = customCropView.getCroppedImage()
            capturedImage.setImageBitmap(appliedCropBitmap)
            titleTextView.setText(com.miroro.voice.R.string.converse_lib_send_image_header_title)
        }
    }

    /**
     * The button is disabled before the store starts so further taps cannot launch a second store;
     * nothing here enables it again, and with a null Uri it stays disabled with nothing sent.
     */
    private fun handleSendBtnClick(sendBtn: ImageView) {
        sendBtn.setOnSafeClickListener {
            sendBtn.isClickable = false
            sendBtn.isEnabled = false
            selectedImageUri?.let {
                storeFinalImageAndFinishScreen(it)
            }
        }
    }

    /**
     * The original bitmap comes from the view model and is rotation-corrected; a non-empty crop
     * replaces those bytes. When both are null or empty, nothing is stored and no result is
     * posted. The dispatcher parameter lets the caller choose where the work runs.
     */
    fun storeFinalImageAndFinishScreen(
        uri: Uri,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // This scope is not tied to the fragment's lifecycle, so the work can finish after the
        // fragment is detached; the isAdded check below keeps parentFragmentManager from being
        // touched then.
        CoroutineScope(dispatcher).launch {
            // The name is taken from the Uri string and sent back in the result bundle under the
            // same name that is stored.
            val fileName = ImageUtils.getFileNameFromUriPath(uri.toString())
            var byteArray = ImageUtils.getByteArrayFromBitmap(
                imageFilterViewModel.getImageBitmap(uri)
                    ?.let { ImageUtils.fixRotation(it, uri) }
            )
            // A non-empty cropped image takes precedence over the original one
            val croppedImage = ImageUtils.getByteArrayFromBitmap(appliedCropBitmap)
            if (croppedImage != null && croppedImage.isNotEmpty()) {
                byteArray = croppedImage
            }

            if (byteArray != null && byteArray.isNotEmpty()) {
                imageFilterViewModel.storeFinalImage(
                    fileName,
                    byteArray
                )
                // The listener must use the request key "request_filtered_image" and read the
                // "filtered_image" entry to get the stored file name.
                val bundle = bundleOf("filtered_image" to fileName)
                withContext(Dispatchers.Main) {
                    if (isAdded) {
                        parentFragmentManager.setFragmentResult(
                            "request_filtered_image",
                            bundle
                        )
                    }
                }
            }
        }
    }

    private fun handleRetakeBtnClick(retakeBtn: ImageView) {
        retakeBtn.setOnClickListener {
            showImageSharingFragment()
        }
    }

    /**
     * Replaces whatever is in the image_sharing_fragment container with a new
     * ImageSharingFragment; the transaction is not added to the back stack.
     */
    fun showImageSharingFragment() {
        val imageSharingFragment = ImageSharingFragment()
        val transaction = parentFragmentManager.beginTransaction().apply {
            replace(R.id.image_sharing_fragment, imageSharingFragment)
        }
        transaction.commit()
    }

    /**
     * Same crop and done flow as the spark variant, but it leaves the header title unchanged.
     */
    private fun handleGlassCropAndDoneBtnClick(
        cropBtn: ImageView,
        doneBtn: ImageView,
        cropGroup: Group,
        doneBtnGroup: Group
    ) {
        cropBtn.setOnClickListener {
            doneBtnGroup.visible()
            cropGroup.gone()
            customCropView.visible()
            capturedImage.gone()
            selectedImageUri?.let { uri ->
                var uriToBitmap: Bitmap? = ImageUtils.uriToBitmap(uri, requireContext())
                uriToBitmap = uriToBitmap?.let { ImageUtils.fixRotation(it, uri) }
                customCropView.setImageSource(uriToBitmap)
            }
        }
        doneBtn.setOnClickListener {
            cropGroup.visible()
            doneBtnGroup.gone()
            customCropView.gone()
            capturedImage.visible()
            appliedCropBitmap = customCropView.getCroppedImage()
            capturedImage.setImageBitmap(appliedCropBitmap)
        }
    }

    /**
     * The top cancel closes the activity at once, while the bottom cancel only leaves crop mode
     * and keeps any earlier crop.
     */
    private fun handleGlassCancelBtnClick(
        topCancelBtn: ImageView,
        bottomCancelBtn: ImageView,
        cropGroup: Group,
        doneBtnGroup: Group
    ) {
        topCancelBtn.setOnClickListener {
            activity?.finish()
        }
        bottomCancelBtn.setOnClickListener {
            cropGroup.visible()
            doneBtnGroup.gone()
            customCropView.gone()
            capturedImage.visible()
        }
    }

    /**
     * Its condition is the exact negation of the one in initializeGlassCropImageViews, so each
     * view gets exactly one set of listeners.
     */
    private fun initializeSparkCropImageViews(view: View) {
        // Runs for every chat type other than CUSTOMER. A null configuration uses the glass
        // controls instead.
        if (chatConfig != null && chatConfig?.typeOfChat != ChatType.CUSTOMER) {
            val customToolbar: Toolbar = view.findViewById(R.id.custom_toolbar_crop_image)
            customToolbar.visible()
            // Colours the status bar, toolbar and title for the chat type.
            chatConfig?.let { configureCustomToolbar(it, customToolbar) }
            val sparkCropViewLayout: Group = view.findViewById(R.id.spark_crop_group)
            sparkCropViewLayout.visible()
            val sparkCropRetakeBtn: ImageView = view.findViewById(R.id.spark_retake)
            val sparkCropBtn: ImageView = view.findViewById(R.id.spark_crop)
            val sparkCancelBtn: ImageView = view.findViewById(R.id.spark_cancel_button)
            val sparkCropSendBtn: ImageView = view.findViewById(R.id.spark_send)
            val sparkDoneBtn: ImageView = view.findViewById(R.id.spark_done)
            val sparkDoneBtnGroup: Group = view.findViewById(R.id.spark_done_group)
            val titleTextView: TextView = view.findViewById(R.id.tv_header_title)
            handleSparkCropAndDoneBtnClick(
                sparkCropBtn,
                sparkDoneBtn,
                sparkCropViewLayout,
                sparkDoneBtnGroup,
                titleTextView
            )
            handleSparkCancelBtnClick(
                sparkCancelBtn,
                sparkCropViewLayout,
                sparkDoneBtnGroup,
                titleTextView
            )
            handleRetakeBtnClick(sparkCropRetakeBtn)
            // Only the spark send button is made clickable here; the glass one keeps its layout
            // state.
            sparkCropSendBtn.isClickable = true
            handleSendBtnClick(sparkCropSendBtn)
        }
    }

    private fun initializeGlassCropImageViews(view: View) {
        if (chatConfig == null || chatConfig?.typeOfChat == ChatType.CUSTOMER) {
            val cropGroup: Group = view.findViewById(R.id.glass_crop_group)
            cropGroup.visible()
            val glassCropRetakeBtn: ImageView = view.findViewById(R.id.glass_retake)
            val glassCropBtn: ImageView = view.findViewById(R.id.glass_crop)
            val topCancelBtn: ImageView = view.findViewById(R.id.glass_top_cancel_button)
            val bottomCancelBtn: ImageView = view.findViewById(R.id.glass_bottom_cancel_button)
            val glassSendBtn: ImageView = view.findViewById(R.id.glass_send)
            val doneBtn: ImageView = view.findViewById(R.id.glass_done)
            val doneBtnGroup: Group = view.findViewById(R.id.glass_done_group)
            handleGlassCropAndDoneBtnClick(glassCropBtn, doneBtn, cropGroup, doneBtnGroup)
            handleGlassCancelBtnClick(topCancelBtn, bottomCancelBtn, cropGroup, doneBtnGroup)
            handleRetakeBtnClick(glassCropRetakeBtn)
            handleSendBtnClick(glassSendBtn)
        }
    }

    /**
     * Both values must be read here because onCreateView branches on chatConfig and builds the Uri
     * from selectedImageName.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatConfig = getChatConfiguration()
        val arguments = arguments
        selectedImageName = arguments?.getString(SAVE_SELECTED_IMAGE_URI)
        imageFilterViewModel = ImageFilterViewModel(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.converse_lib_filter_image_fragment,
            container, false
        )
        // The listeners registered here read capturedImage and customCropView, which are assigned
        // just below; this works because they are read only on click, after onCreateView returns.
        initializeSparkCropImageViews(view)
        initializeGlassCropImageViews(view)
        capturedImage = view.findViewById(R.id.capturedImage)
        customCropView = view.findViewById(R.id.customCropImageView)
        val context = context
        // The file name is resolved together with the "images" argument; for example, a name of
        // null leaves both the preview and the send path without an image.
        selectedImageUri = if (context != null && selectedImageName != null) {
            ImageUtils.createUriFromFile(
                context,
                selectedImageName!!, "images"
            )
        } else {
            null
        }
        // A null Uri leaves the preview empty.
        capturedImage.setImageURI(selectedImageUri)
        return view
    }

    /**
     * Returns the first element of the "BUNDLE_CHAT_CONFIG" parcelable list, or null when there is
     * no activity or no such extra. A present list needs at least one element for get(0).
     */
    fun getChatConfiguration(): ChatConfiguration? {
        return activity?.intent?.getParcelableArrayListExtra<android.os.Parcelable>(
            "BUNDLE_CHAT_CONFIG"
        )?.get(0) as ChatConfiguration?
    }

    /**
     * A null configuration is styled as AGENT. Only AGENT and SHOPPER get colours, and only AGENT
     * changes the close icon; any other type keeps just the title text.
     */
    fun configureCustomToolbar(chatConfiguration: ChatConfiguration?, customToolbar: Toolbar) {
        val typeOfChat = chatConfiguration?.typeOfChat ?: ChatType.AGENT
        val titleView = customToolbar.findViewById<TextView>(R.id.tv_header_title)
        val closeButton = customToolbar.findViewById<ImageView>(R.id.spark_cancel_button)
        titleView.text = getString(
            com.miroro.voice.R.string.converse_lib_send_image_header_title
        )
        when (typeOfChat) {
            ChatType.AGENT -> {
                requireActivity().window.statusBarColor =
                    ContextCompat.getColor(
                        requireContext(),
                        com.miroro.voice.R.color.converse_lib_lmd_agent_ab_color
                    )
                titleView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.miroro.voice.R.color.converse_lib_lmd_agent_ab_title_color
                    )
                )
                closeButton.setImageResource(com.miroro.voice.R.drawable.converse_lib_ic_back_dark)
                customToolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.miroro.voice.R.color.converse_lib_lmd_agent_ab_color
                    )
                )
            }

            ChatType.SHOPPER -> {
                requireActivity().window.statusBarColor =
                    ContextCompat.getColor(
                        requireContext(),
                        com.miroro.voice.R.color.converse_lib_lmd_customer_ab_title_color
                    )
                titleView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.miroro.voice.R.color.converse_lib_shopper_title_text_color
                    )
                )
                customToolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.miroro.voice.R.color.converse_lib_lmd_customer_ab_title_color
                    )
                )
            }

            else -> {}
        }
    }

    companion object {
        /**
         * newInstance stores the file name under this key, and onCreate reads it back.
         */
        const val SAVE_SELECTED_IMAGE_URI = "save_selected_image_uri"

        /**
         * A null fileName is stored as is, which later leaves selectedImageUri null.
         */
        fun newInstance(fileName: String?): ImageFilterFragment {
            val imageFilterFragment = ImageFilterFragment()
            val args = Bundle().apply {
                putString(SAVE_SELECTED_IMAGE_URI, fileName)
            }
            imageFilterFragment.arguments = args
            return imageFilterFragment
        }
    }
}
