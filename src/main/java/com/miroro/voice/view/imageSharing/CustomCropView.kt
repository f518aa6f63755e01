/*
 * Shows a bitmap scaled to the view width, lets the user move and resize a crop rectangle over it,
 * and returns the selected region. onTouchEvent stores each touch position in motionX and motionY
 * before calling a handler. handleDownAction picks one drag mode flag from where the finger
 * landed, handleMoveAction updates the four point bounds for that mode and copies them into rectF,
 * and handleUpAction clears every flag. onMeasure sets screenWidth and imageHeight, which limit
 * all dragging. onSizeChanged or setImageSource builds outputBitmap, which onDraw paints and
 * getCroppedImage cuts from; since it is drawn unscaled at the origin, crop bounds in view pixels
 * are also outputBitmap pixels.
 */
package com.miroro.voice.view.imageSharing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.miroro.voice.R

/**
 * CustomCropView
 *
 * A custom ImageView that supports cropping and resizing functionality.
 */
class CustomCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Bitmap passed to setImageSource; getCroppedImage returns it unchanged when no region can be
     * cut.
     */
    var inputBitmap: Bitmap? = null
    /**
     * View width from the last measure pass; the right limit for every drag.
     */
    var screenWidth = 0
    /**
     * Width outputBitmap is scaled to; it stays 0 until a measure pass with a bitmap, and
     * setImageSource only scales when it is above 0.
     */
    private var imageWidth = 0
    /**
     * Measured height of the image area; the bottom limit for every drag.
     */
    var imageHeight = 0
    private var aspectRatio = 1.0f

    /**
     * Touch tolerance in pixels around each corner and edge, and also the initial inset of the
     * crop rectangle from the image border.
     */
    private var range = 40.0f
    /**
     * Crop bounds in view pixels; pointRight and pointBottom start at 0 until onMeasure places
     * them range inside the image.
     */
    var pointleft = range
    var pointTop = range
    var pointRight = 0f
    var pointBottom = 0f
    var motionX = 0f
    var motionY = 0f

    /**
     * Drag mode flags; handleDownAction sets at most one per gesture and handleUpAction clears
     * them all. Which handle each flag belongs to is fixed by the branches of handleDownAction,
     * not by its name.
     */
    var isTopEdgeTouched = false
    var isBottomEdgeTouched = false
    var isLeftEdgeTouched = false
    var isRightEdgeTouched = false
    var isInsideMoveMode = false
    var isTopLeftCornerTouched = false
    var isTopRightCornerTouched = false
    var isBottomLeftCornerTouched = false
    var isBottomRightCornerTouched = false
    /**
     * Touch position at the start of a whole-rectangle drag; handleMoveAction measures the offset
     * from it.
     */
    var pointTopY = range
    var pointleftX = range

    /**
     * Crop bounds saved at the start of a whole-rectangle drag, so each move applies the total
     * offset to fixed values instead of accumulating per event.
     */
    private var left = 0f
    private var top = 0f
    private var right = 0f
    private var bottom = 0f

    /**
     * Rectangle that is drawn and clipped to. handleMoveAction keeps it 5 px inside the point
     * bounds, so it is slightly smaller than the region getCroppedImage cuts.
     */
    var rectF = RectF(pointleft, pointTop, pointRight, pointBottom)
    var outputBitmap: Bitmap? = null
    private var rectF2: RectF? = null

    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.converse_lib_lmd_agent_ab_color)
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
    }

    private val dimmingPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.converse_lib_camera_crop_dimming_color)
        style = Paint.Style.FILL
    }

    private val highlightPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.converse_lib_lmd_agent_ab_color)
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Draws the bitmap and highlights the resizable edges.
     */
    fun drawBitmapAndRect(canvas: Canvas?) {
        canvas?.let {
            outputBitmap?.let { bitmap ->
                it.drawBitmap(bitmap, 0f, 0f, null)
            }

            // The dimming fill covers the whole view; clipRect then limits the second bitmap draw
            // to rectF, so only the crop area shows at full brightness.
            it.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimmingPaint)
            it.clipRect(rectF)
            outputBitmap?.let { bitmap ->
                it.drawBitmap(bitmap, 0f, 0f, null)
            }

            it.drawRect(rectF, linePaint)
            val left = rectF.left
            val right = rectF.right
            val top = rectF.top
            val bottom = rectF.bottom

            // With the constants, handles are 20 px thick, 10 px on each side of the edge. Side
            // bars extend 25 + 20 px each way from the middle of their edge, 90 px in all.
            val highlightLength = CORNER_RADIUS / 2

            val highlightWidth = BORDER_WIDTH / 2

            it.drawRect(left - highlightWidth, rectF.centerY() - highlightLength - BORDER_WIDTH, left + highlightWidth, rectF.centerY() + highlightLength + BORDER_WIDTH, highlightPaint)

            // Draw a vertical line on the right side of the rectangle
            it.drawRect(right - highlightWidth, rectF.centerY() - highlightLength - BORDER_WIDTH, right + highlightWidth, rectF.centerY() + highlightLength + BORDER_WIDTH, highlightPaint)

            // Draw a horizontal line on the top side of the rectangle
            it.drawRect(rectF.centerX() - highlightLength - BORDER_WIDTH, top - highlightWidth, rectF.centerX() + highlightLength + BORDER_WIDTH, top + highlightWidth, highlightPaint)

            // Draw a horizontal line on the bottom side of the rectangle
            it.drawRect(rectF.centerX() - highlightLength - BORDER_WIDTH, bottom - highlightWidth, rectF.centerX() + highlightLength + BORDER_WIDTH, bottom + highlightWidth, highlightPaint)

            //Draw corners lines for resizing
            it.drawRect(rectF.left - highlightWidth, rectF.top - highlightWidth, rectF.left + CORNER_RADIUS, rectF.top + highlightWidth, highlightPaint)
            // Each corner is an L of two bars, one along each edge, reaching CORNER_RADIUS into
            // the rectangle and highlightWidth outside it, 60 px long in all.
            it.drawRect(rectF.left - highlightWidth, rectF.top - highlightWidth, rectF.left + highlightWidth, rectF.top + CORNER_RADIUS, highlightPaint)
            it.drawRect(rectF.right - CORNER_RADIUS, rectF.top - highlightWidth, rectF.right + highlightWidth, rectF.top + highlightWidth, highlightPaint)
            it.drawRect(rectF.right - highlightWidth, rectF.top - highlightWidth, rectF.right + highlightWidth, rectF.top + CORNER_RADIUS, highlightPaint)
            it.drawRect(rectF.left - highlightWidth, rectF.bottom - highlightWidth, rectF.left + CORNER_RADIUS, rectF.bottom + highlightWidth, highlightPaint)
            it.drawRect(rectF.left - highlightWidth, rectF.bottom - CORNER_RADIUS, rectF.left + highlightWidth, rectF.bottom + highlightWidth, highlightPaint)
            it.drawRect(rectF.right - CORNER_RADIUS, rectF.bottom - highlightWidth, rectF.right + highlightWidth, rectF.bottom + highlightWidth, highlightPaint)
            it.drawRect(rectF.right - highlightWidth, rectF.bottom - CORNER_RADIUS, rectF.right + highlightWidth, rectF.bottom + highlightWidth, highlightPaint)
        }
    }

    /**
     * Returns the cropped bitmap based on the current rectangle coordinates.
     */
    fun getCroppedImage(): Bitmap? {
        // Cuts from outputBitmap using the point bounds, not rectF, truncated to whole pixels. For
        // example, bounds 40, 40, 1040, 1880 give a 1000 x 1840 region starting at (40, 40).
        val width = pointRight - pointleft
        val height = pointBottom - pointTop

        val bitmap = if (outputBitmap != null && width > 0 && height > 0) {
            Bitmap.createBitmap(outputBitmap!!, pointleft.toInt(), pointTop.toInt(), width.toInt(), height.toInt())
        } else {
            null
        }
        // With no outputBitmap yet, or empty or inverted bounds, the uncropped inputBitmap is
        // returned instead, which may itself be null.
        return if (bitmap != null) bitmap else inputBitmap
    }

    /**
     * Scales down a bitmap if the total number of pixels exceeds the specified maxSize x maxSize.
     */
    fun getScaledBitmapIfNeeded(bitmap: Bitmap, maxSize: Int = 1500): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        val totalPixels = originalWidth * originalHeight

        // The test is on pixel count, not on either side. When scaling happens, width times height
        // is at least maxSize squared, so the longer side is at least maxSize and the result is
        // never enlarged.
        if (totalPixels < maxSize * maxSize) {
            return bitmap
        }

        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        var newWidth = maxSize
        var newHeight = maxSize

        // The longer side becomes maxSize and the other keeps the ratio; a square becomes maxSize
        // by maxSize. For example, 4000 x 3000 has 12,000,000 pixels, over 2,250,000, so it
        // becomes 1500 x 1125.
        if (bitmap.width > bitmap.height) {
            newHeight = (bitmap.height.toFloat() / bitmap.width.toFloat() * newWidth).toInt()
        } else if (bitmap.height > bitmap.width) {
            newWidth = (newHeight * aspectRatio).toInt()
        }

        // A very thin bitmap can round its short side down to 0; the original is then returned
        // unscaled.
        return if (newWidth != 0 && newHeight != 0) Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false) else bitmap
    }

    /**
     * Handles the action when the user touches the screen.
     */
    fun handleDownAction() {
        // Regions are tested in order and the first match wins: the interior, more than range
        // inside every side, then the four corners, then the four edges. A touch near a corner
        // therefore resizes two sides rather than one. This branch starts a whole-rectangle move
        // and records the bounds and touch point it is measured from.
        if (motionX > pointleft + range && motionX < pointRight - range && motionY > pointTop + range && motionY < pointBottom - range) {
            isBottomRightCornerTouched = true
            left = pointleft
            top = pointTop
            right = pointRight
            bottom = pointBottom
            if (motionY >= 0 && motionY <= imageHeight) {
                pointTopY = motionY
            }
            if (motionX >= 0 && motionX <= screenWidth) {
                pointleftX = motionX
            }
            invalidate()
        } else if (pointleft - range <= motionX && motionX <= pointleft + range && pointTop - range <= motionY && motionY <= pointTop + range) {
            isTopEdgeTouched = true
            invalidate()
        } else if (pointTop - range <= motionY && motionY <= pointTop + range && pointRight - range <= motionX && motionX <= pointRight + range) {
            isBottomEdgeTouched = true
            invalidate()
        } else if (pointRight - range <= motionX && motionX <= pointRight + range && pointBottom - range <= motionY && motionY <= pointBottom + range) {
            isLeftEdgeTouched = true
            invalidate()
        } else if (pointBottom - range <= motionY && motionY <= pointBottom + range && pointleft - range <= motionX && motionX <= pointleft + range) {
            isRightEdgeTouched = true
            invalidate()
        } else if (motionX > pointleft - range && motionX < pointleft + range && motionY > pointTop && motionY < pointBottom) {
            isInsideMoveMode = true
            invalidate()
        } else if (motionY > pointTop - range && motionY < pointTop + range && motionX > pointleft && motionX < pointRight) {
            isTopLeftCornerTouched = true
            invalidate()
        } else if (motionX > pointRight - range && motionX < pointRight + range && motionY > pointTop && motionY < pointBottom) {
            isTopRightCornerTouched = true
            invalidate()
        } else if (motionY > pointBottom - range && motionY < pointBottom + range && motionX > pointleft && motionX < pointRight) {
            isBottomLeftCornerTouched = true
            invalidate()
        } else {
            // A touch anywhere else sets no flag, so the following moves change nothing until the
            // next down.
            invalidate()
        }
    }

    /**
     * Handles the action when the user moves their finger across the screen.
     */
    fun handleMoveAction() {
        // The offset from the start touch is added to the saved bounds, then clamped so the
        // rectangle keeps its size and stays inside the view. For example, with saved left 40 and
        // right 1040 in a 1080-wide view, a 100 px move right caps pointRight at 1080 and
        // pointleft at 1080 - 1000 = 80.
        if (isBottomRightCornerTouched) {
            if (motionX > pointleftX) {
                pointRight = (motionX - pointleftX + right).coerceAtMost(screenWidth.toFloat())
                pointleft = (motionX - pointleftX + left).coerceAtMost(screenWidth - (right - left))
            }

            if (motionX < pointleftX) {
                // Moving left, pointleft stops at 0 and pointRight at the saved width, so the size
                // is kept again.
                pointRight = (right - (pointleftX - motionX)).coerceAtLeast(right - left + 0)
                pointleft = (left - (pointleftX - motionX)).coerceAtLeast(0f)
            }

            // The vertical axis works the same way against imageHeight.
            if (motionY > pointTopY) {
                pointBottom = (motionY - pointTopY + bottom).coerceAtMost(imageHeight.toFloat())
                pointTop = (motionY - pointTopY + top).coerceAtMost(imageHeight - (bottom - top))
            }

            if (motionY < pointTopY) {
                pointBottom = (bottom - (pointTopY - motionY)).coerceAtLeast(bottom - top + 0)
                pointTop = (top - (pointTopY - motionY)).coerceAtLeast(0f)
            }

            rectF.set(pointleft + 5, pointTop + 5, pointRight - 5, pointBottom - 5)
            invalidate()
        }

        // In resize modes a coordinate is taken only if it stays inside the image and leaves at
        // least 100 px to the opposite side. Otherwise that bound keeps its last value rather than
        // being clamped, so a fast move past a limit can stop short of it.
        if (isTopEdgeTouched) {
            if (motionX > 0 && motionX < pointRight - 100) {
                pointleft = motionX
            }
            if (motionY > 0 && motionY < pointBottom - 100) {
                pointTop = motionY
            }
        }

        if (isBottomEdgeTouched) {
            if (motionY > 0 && motionY < pointBottom - 100) {
                pointTop = motionY
            }
            if (motionX > pointleft + 100 && motionX < screenWidth) {
                pointRight = motionX
            }
        }

        if (isLeftEdgeTouched) {
            if (motionX > pointleft + 100 && motionX < screenWidth) {
                pointRight = motionX
            }
            if (motionY > pointTop + 100 && motionY < imageHeight) {
                pointBottom = motionY
            }
        }

        if (isRightEdgeTouched) {
            if (motionX > 0 && motionX < pointRight - 100) {
                pointleft = motionX
            }
            if (motionY > pointTop + 100 && motionY < imageHeight) {
                pointBottom = motionY
            }
        }

        if (isInsideMoveMode) {
            if (motionX > 0 && motionX < pointRight - 100) {
                pointleft = motionX
            }
        }

        if (isTopLeftCornerTouched) {
            if (motionY > 0 && motionY < pointBottom - 100) {
                pointTop = motionY
            }
        }

        if (isTopRightCornerTouched) {
            if (motionX > pointleft + 100 && motionX < screenWidth) {
                pointRight = motionX
            }
        }

        if (isBottomLeftCornerTouched) {
            if (motionY > pointTop + 100 && motionY < imageHeight) {
                pointBottom = motionY
            }
        }

        // The view redraws on every move event, even when no flag is set.
        rectF.set(pointleft + 5, pointTop + 5, pointRight - 5, pointBottom - 5)
        invalidate()
    }

    /**
     * Handles the action when the user lifts their finger off the screen.
     */
    fun handleUpAction() {
        // Clearing every mode means the next gesture must begin with a down event to pick a new
        // one.
        isInsideMoveMode = false
        isTopLeftCornerTouched = false
        isTopRightCornerTouched = false
        isBottomLeftCornerTouched = false
        isBottomRightCornerTouched = false
        isTopEdgeTouched = false
        isBottomEdgeTouched = false
        isLeftEdgeTouched = false
        isRightEdgeTouched = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Each draw asks the parent not to intercept touches, so a scrolling container does not
        // take over a drag on the crop rectangle.
        parent.requestDisallowInterceptTouchEvent(true)
        drawBitmapAndRect(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        screenWidth = MeasureSpec.getSize(widthMeasureSpec)

        // With a bitmap, the view takes the full offered width and the computed image height,
        // whatever the height spec allows; without one, the default ImageView measurement is used.
        inputBitmap?.let {
            imageWidth = screenWidth

            // The full bitmap height is used only when the bitmap is exactly as wide as the view
            // and taller than the space offered. Otherwise the height follows the view width. For
            // example, a 1080-wide view and a 2160x3840 bitmap give 1920.
            imageHeight = if (screenWidth == it.width && it.height > MeasureSpec.getSize(heightMeasureSpec)) {
                it.height
            } else {
                (screenWidth / it.width.toFloat() * it.height).toInt()
            }

            setMeasuredDimension(screenWidth, imageHeight)

            // Each measure pass with a bitmap moves the right and bottom bounds back to range
            // inside the image, while pointleft and pointTop keep their values.
            pointRight = imageWidth - range
            pointBottom = imageHeight - range
            rectF.right = pointRight
            rectF.bottom = pointBottom
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(width: Int, height: Int, oldwidth: Int, oldheight: Int) {
        super.onSizeChanged(width, height, oldwidth, oldheight)

        inputBitmap?.let {
            // This runs after measurement, so imageWidth is known here; a bitmap set before layout
            // gets its outputBitmap this way. For example, 1080 / (2160 / 3840) gives a height of
            // 1920.
            val outputHeight = (imageWidth / aspectRatio).toInt()
            outputBitmap = Bitmap.createScaledBitmap(it, imageWidth, outputHeight, true)
            rectF2 = RectF(0f, 0f, imageWidth.toFloat(), outputHeight.toFloat())
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Coordinates are stored first because the handlers read them from these fields.
            motionX = it.x
            motionY = it.y

            when (it.action) {
                MotionEvent.ACTION_DOWN -> handleDownAction()
                MotionEvent.ACTION_MOVE -> handleMoveAction()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handleUpAction()
            }
        }
        // Returning true for every event, including ignored ones such as extra pointers, keeps the
        // following move and up events coming to this view.
        return true
    }

    /**
     * Sets the image source for the crop view and adjusts the aspect ratio.
     */
    fun setImageSource(bitmap: Bitmap?) {
        // A null bitmap only clears inputBitmap; outputBitmap and the crop bounds stay as they
        // were, and no redraw is requested.
        inputBitmap = bitmap
        bitmap?.let {
            aspectRatio = it.width / it.height.toFloat()
            // Before the first layout imageWidth is 0, so scaling waits for onSizeChanged.
            // requestLayout then remeasures for the new bitmap's height.
            if (imageWidth > 0) {
                outputBitmap = Bitmap.createScaledBitmap(it, imageWidth, (imageWidth / aspectRatio).toInt(), true)
            }
            invalidate()
            requestLayout()
        }
    }

    companion object {
        /**
         * Length of each corner bar inside the rectangle; half of it sets the half length of the
         * side bars.
         */
        const val CORNER_RADIUS = 50f

        const val STROKE_WIDTH = 7f
        const val EDGE_MOVE_THRESHOLD = 100

        /**
         * Thickness of the handle bars.
         */
        const val BORDER_WIDTH = 20f
    }
}
