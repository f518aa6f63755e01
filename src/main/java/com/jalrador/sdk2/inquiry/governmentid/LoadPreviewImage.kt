/*
 * Starts an asynchronous Coil load of the captured image file into the review ImageView.
 */
package com.jalrador.sdk2.inquiry.governmentid

import coil.request.ImageRequest
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2GovernmentidReviewBinding
import java.io.File

/** Loads the preview image from disk to the target */
class LoadPreviewImage(
    private val binding: Pi2GovernmentidReviewBinding,
    private val rendering: ButtonState.ReviewModel,
) : () -> Unit {
    override fun invoke() {
        // Tags the view with the path being loaded, under the pi2_last_image_path key.
        binding.reviewImage.setTag(R.id.pi2_last_image_path, rendering.imagePath)

        val imageFile = File(rendering.imagePath)
        val request = ImageRequest.Builder(binding.reviewImage.context).apply {
            data(imageFile)
            target(binding.reviewImage)
            // Asks for a square size equal to the measured width, capped at 2000: a width of 1080
            // gives 1080x1080, and 2400 gives 2000x2000.
            val maxSize = binding.reviewImage.measuredWidth.coerceAtMost(2000)
            size(maxSize, maxSize)

            // The image path doubles as the memory cache key.
            memoryCacheKey(rendering.imagePath)
        }.build()

        // Enqueue returns at once; the image reaches the view later through the target.
        rendering.imageLoader.enqueue(request)
    }
}
