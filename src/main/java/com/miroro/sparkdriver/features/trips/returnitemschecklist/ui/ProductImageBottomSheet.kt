/*
 * Shows a product image in a zoomable layout with a close button. createInstance writes the URL
 * through withArgs with putString under a private key, and setupView reads the same key back from
 * arguments. The URL therefore travels in the argument Bundle rather than in a field.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ProductImageBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class ProductImageBottomSheet constructor(
    override val uniqueTag: String = ProductImageBottomSheet::class.java.simpleName,
) : BottomSheet<ProductImageBottomSheetBinding>(false) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ProductImageBottomSheetBinding {
        return ProductImageBottomSheetBinding.inflate(inflater, container, attachToRoot)
    }

    override fun setupView() {
        binding.apply {
            // If arguments are absent or lack the key, no image is loaded and only the close
            // button does anything.
            arguments?.getString(PRODUCT_IMAGE_URl_BUNDLE_KEY)?.let {
                zoomableImageLayout.loadImageUrl(it)
            }
            closeBtn.clickWithDebounce {
                dismiss()
            }
        }
    }


    companion object {
        /**
         * The writer in createInstance and the reader in setupView share this one key, so renaming
         * it keeps both in step.
         */
        private const val PRODUCT_IMAGE_URl_BUNDLE_KEY = "product_image_url"
        fun createInstance(iconUrl: String): ProductImageBottomSheet {
            return ProductImageBottomSheet()
                .withArgs {
                    putString(PRODUCT_IMAGE_URl_BUNDLE_KEY, iconUrl)
                }
        }
    }
}
