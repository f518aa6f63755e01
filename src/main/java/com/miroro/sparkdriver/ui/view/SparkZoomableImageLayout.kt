/*
 * Shows a thumbnail image and, while the user pinches, a larger copy whose image matrix carries
 * the zoom and pan. Touches on the thumbnail go to a scale detector and a double-tap detector,
 * then drive a drag state machine. Every change lands in one shared Matrix, which is pushed to the
 * expanded image after each event. presentScale tracks zoom relative to the fitted size, and
 * origWidth/origHeight hold that fitted size, so scaling, drag limits and translation clamping all
 * read the same state. fitToScreen rebuilds the fitted matrix and swaps visibility back to the
 * thumbnail; it only has an effect once there is a drawable and a measured expanded view.
 */
package com.miroro.sparkdriver.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.SparkZoomableImageviewBinding
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.extensions.loadImage

class SparkZoomableImageLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet?, defStyleAttr: Int = 0
): ConstraintLayout(context, attr, defStyleAttr) {
    private val binding = SparkZoomableImageviewBinding.inflate(LayoutInflater.from(context), this, true);
    /**
     * A single matrix changed by fitting, scaling and dragging; it only reaches the screen through
     * setExpandedImageMatrix.
     */
    private val imageMatrix = Matrix()
    /**
     * Scratch buffer reused by fixTranslation to read the matrix's translation without allocating
     * on every event.
     */
    private val matrixValues = FloatArray(9)
    private var scaleDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null
    /**
     * One of NONE, DRAG or ZOOM; ACTION_MOVE pans only while this is DRAG.
     */
    private var mode = NONE
    /**
     * Position of the previous move event, so each ACTION_MOVE pans by the delta since then.
     */
    private val lastPointF = PointF()
    private val startPointF = PointF()
    /**
     * Zoom relative to the fitted image, kept within MIN_ZOOM_OUT..MAX_ZOOM_IN by onScale.
     */
    private var presentScale = 1f
    /**
     * Fitted image size in view pixels, set by fitToScreen; multiplied by presentScale it gives
     * the current content size.
     */
    private var origHeight = 0f
    private var origWidth = 0f

    init {
        setStyle(attr, defStyleAttr)
        setExpandedImageMatrix()
        // The MATRIX scale type makes the ImageView draw with imageMatrix instead of its own
        // scaling.
        binding.expandedImage.scaleType = ImageView.ScaleType.MATRIX
        setListeners()
        fitToScreen()
    }

    private fun fitToScreen() {
        presentScale = 1f
        val imageDrawable = binding.expandedImage.drawable

        // With no drawable or a zero intrinsic size there is nothing to fit, but presentScale has
        // still been reset to 1.
        if (imageDrawable == null || imageDrawable.intrinsicWidth == 0 || imageDrawable.intrinsicHeight == 0) {
            return;
        }

        val imageWidth = imageDrawable.intrinsicWidth
        val imageHeight = imageDrawable.intrinsicHeight

        val scaleX = getMaxImageViewWidth() / imageWidth.toFloat()
        val scaleY = getMaxImageViewHeight() / imageHeight.toFloat()
        // Takes the smaller scale so the whole image fits: a 1080x600 view and a 2000x1000 image
        // give 0.54 and 0.6, so 0.54.
        val scale = scaleX.coerceAtMost(scaleY)
        imageMatrix.setScale(scale, scale)

        // Leftover space is split evenly to centre the image: continuing the example, 600 - 540 =
        // 60 gives a 30px top offset.
        val redundantYSpace = getMaxImageViewHeight() - (scale*imageHeight)
        val redundantXSpace = getMaxImageViewWidth() - (scale*imageWidth)
        val fitPaddingY = redundantYSpace/2
        val fitPaddingX = redundantXSpace/2

        imageMatrix.postTranslate(fitPaddingX, fitPaddingY)

        // Works out to the scaled image size, 1080x540 in the example, which is the base that
        // presentScale multiplies.
        origWidth = getMaxImageViewWidth() - (2 * fitPaddingX)
        origHeight = getMaxImageViewHeight() - (2 * fitPaddingY)
        setExpandedImageMatrix()
        // At fitted scale the thumbnail is shown and the expanded copy hidden; onScale swaps them
        // back when zooming.
        binding.expandedImage.alpha = 0f
        binding.thumbnailImage.alpha = 1f
    }

    private fun setExpandedImageMatrix() {
        binding.expandedImage.imageMatrix = imageMatrix
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        binding.thumbnailImage.isClickable = true
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        // The double tap is detected through a GestureDetector whose OnGestureListener methods all
        // do nothing.
        gestureDetector = GestureDetector(context, GestureListener()).apply {
            setOnDoubleTapListener(DoubletapListener())
        }
        // Touches are taken only from the thumbnail, even though the expanded image is the one
        // that moves.
        binding.thumbnailImage.setOnTouchListener { _, event -> onTouch(event) }
    }

    private fun setStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.SparkZoomableImageLayout, defStyleAttr, 0)
            .apply {
                // Attribute index 0 sets the expanded image height, falling back to a dimen
                // resource; index 1 does the same for the thumbnail.
                getDimension(0, this@SparkZoomableImageLayout.getDimension(R.dimen.expanded_product_image_height)).let {
                    binding.expandedImage.layoutParams.height = it.toInt()
                }

                getDimension(1, this@SparkZoomableImageLayout.getDimension(R.dimen.thumbnail_product_image_height)).let {
                    binding.thumbnailImage.layoutParams.height = it.toInt()
                }
                // The TypedArray is recycled once both values are read.
                recycle()
            }
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mode = ZOOM
            return true
        }

        /**
         * Clamps the running zoom and rescales this step's factor to match: at 3.5 with a factor
         * of 1.5 the zoom would be 5.25, so it becomes 4 and the applied factor is 4 / 3.5 ≈ 1.14.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scaleFactor = detector.scaleFactor

            val originalScale = presentScale
            presentScale *= scaleFactor

            if (presentScale > MAX_ZOOM_IN) {
                presentScale = MAX_ZOOM_IN
                scaleFactor = MAX_ZOOM_IN / originalScale
            } else if (presentScale < MIN_ZOOM_OUT) {
                presentScale = MIN_ZOOM_OUT
                scaleFactor = MIN_ZOOM_OUT / originalScale
            }

            // While either scaled side still fits in the view, zoom pivots on the view centre so
            // the image stays centred; once both overflow, it pivots on the fingers' focus.
            if (isNotScaledToExpandedImageSize()) {
                imageMatrix.postScale(scaleFactor, scaleFactor, getMaxImageViewWidth() / 2f, getMaxImageViewHeight() / 2f)
            } else {
                imageMatrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
            }

            // Reaching the minimum replaces the accumulated matrix with the exact fitted one and
            // shows the thumbnail again.
            if (presentScale == MIN_ZOOM_OUT) {
                fitToScreen()
            } else {
                binding.thumbnailImage.alpha = 0f
                binding.expandedImage.alpha = 1f
                // Pivoting on the focus can push the content past its edges, so the translation is
                // pulled back into range.
                fixTranslation()
            }

            return true
        }
    }

    inner class GestureListener : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent?): Boolean = false

        override fun onShowPress(e: MotionEvent?) {}

        override fun onSingleTapUp(e: MotionEvent?): Boolean = false

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean = false

        override fun onLongPress(e: MotionEvent?) {}

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean = false
    }

    inner class DoubletapListener : GestureDetector.OnDoubleTapListener {
        override fun onSingleTapConfirmed(e: MotionEvent?) = false

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            // A double tap returns to the fitted, unzoomed state.
            fitToScreen()
            return false
        }

        override fun onDoubleTapEvent(e: MotionEvent?) = false
    }

    private fun onTouch(event: MotionEvent): Boolean {
        // The detectors see the event first, so a pinch can set ZOOM before the switch below reads
        // mode.
        scaleDetector?.onTouchEvent(event)
        gestureDetector?.onTouchEvent(event)

        val currentPointF = PointF(event.x, event.y)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Unzoomed, a gesture starts from the fitted image, including one loaded since the
                // last fit.
                if (presentScale == MIN_ZOOM_OUT) fitToScreen()
                lastPointF.set(event.x, event.y)
                startPointF.set(lastPointF)
                mode = DRAG
            }
            // Pans by the finger delta and then clamps, so the content can't be dragged past its
            // edges.
            MotionEvent.ACTION_MOVE -> if (mode == DRAG) {
                val deltaX = currentPointF.x - lastPointF.x
                val deltaY = currentPointF.y - lastPointF.y
                val fixTransX = getFixDragTrans(deltaX, getMaxImageViewWidth().toFloat(), origWidth * presentScale)
                val fixTransY = getFixDragTrans(deltaY, getMaxImageViewHeight().toFloat(), origHeight * presentScale)
                imageMatrix.postTranslate(fixTransX, fixTransY)
                fixTranslation()
                lastPointF[currentPointF.x] = currentPointF.y
            }
            // Lifting one finger of a pinch ends both zoom and drag until the next ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> mode = NONE
        }

        // Applied after every event so scale and drag changes reach the expanded image.
        setExpandedImageMatrix()

        return false
    }

    /**
     * Allows movement only along an axis where the zoomed content is larger than the view; for
     * example, content 540 tall in a 600 view returns 0 for any vertical delta.
     */
    private fun getFixDragTrans(delta: Float, viewSize: Float, contentSize: Float): Float {
        return when {
            contentSize <= viewSize -> 0f
            else -> delta
        }
    }

    // Offset that moves the content back inside the allowed translation range.
    private fun getFixTranslation(trans: Float, viewSize: Float, contentSize: Float): Float {
        val minTrans: Float
        val maxTrans: Float

        // Content smaller than the view may sit anywhere within the gap, while larger content must
        // cover the view, so its offset lies between viewSize - contentSize and 0.
        when {
            contentSize <= viewSize -> {
                minTrans = 0f
                maxTrans = viewSize - contentSize
            }
            else -> {
                minTrans = viewSize - contentSize
                maxTrans = 0f
            }
        }

        // With a view of 1000 and content of 2000 the range is -1000..0, so trans 50 returns -50
        // and trans -1200 returns 200, each landing on the nearest bound.
        return when {
            trans < minTrans -> -trans + minTrans
            trans > maxTrans -> -trans + maxTrans
            else -> 0f
        }
    }

    private fun isNotScaledToExpandedImageSize(): Boolean {
        // True if either scaled dimension is no larger than the view.
        return origWidth * presentScale <= getMaxImageViewWidth() || origHeight * presentScale <= getMaxImageViewHeight()
    }

    fun getMaxImageViewWidth(): Int {
        // Based on the measured width, so this is 0 until the expanded image has been measured.
        return View.MeasureSpec.getSize(binding.expandedImage.measuredWidth)
    }

    fun getMaxImageViewHeight(): Int {
        return View.MeasureSpec.getSize(binding.expandedImage.measuredHeight)
    }

    fun fixTranslation() {
        // Reads the current translation and adds the correction from getFixTranslation on each
        // axis, using the zoomed content size.
        imageMatrix.getValues(matrixValues)
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]

        val fixTransX = getFixTranslation(transX, getMaxImageViewWidth().toFloat(), origWidth * presentScale)
        val fixTransY = getFixTranslation(transY, getMaxImageViewHeight().toFloat(), origHeight * presentScale)

        if (fixTransX != 0f || fixTransY != 0f) {
            imageMatrix.postTranslate(fixTransX, fixTransY)
        }
    }

    /**
     * Both views load the same URL; no fit is done here.
     */
    fun loadImageUrl(imageUrl: String?) {
        binding.thumbnailImage.loadImage(imageUrl)
        binding.expandedImage.loadImage(imageUrl)
    }

    companion object {
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
        /**
         * Zoom limits relative to the fitted size: 1 is exactly fitted and 4 is four times that.
         */
        private const val MIN_ZOOM_OUT = 1f
        private const val MAX_ZOOM_IN = 4f
    }
}
