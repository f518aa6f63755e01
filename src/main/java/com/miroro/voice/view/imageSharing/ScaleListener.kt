package com.miroro.voice.view.imageSharing

import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.annotation.VisibleForTesting

internal class ScaleListener(
    private val mImageView: ImageView
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    @VisibleForTesting
    var scaleFactor = 1f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaleFactor *= detector.scaleFactor

        // The running factor is clamped between the fit-to-view scale and 10x, and the lower bound
        // is applied last, so it wins if it exceeds 10.
        scaleFactor = calculateMinScaleFactor().coerceAtLeast(scaleFactor.coerceAtMost(10f))

        mImageView.scaleX = scaleFactor
        mImageView.scaleY = scaleFactor

        return true
    }

    fun calculateMinScaleFactor(): Float {
        // Calculate the width and height of the original image
        val imageWidth: Int = mImageView.drawable.intrinsicWidth
        val imageHeight: Int = mImageView.drawable.intrinsicHeight

        // Calculate the scale factor such that the image fits within the bounds of the view
        val scale: Float = (mImageView.width.toFloat() / imageWidth).coerceAtMost(mImageView.height.toFloat() / imageHeight)
        return scale
    }
}
