/*
 * Draws a row of five star bitmaps that show `value`, which is capped at 5. Assigning `value` does
 * three things: it updates the accessibility description, reads the small icon size and gap from
 * resources, and rasterizes the full, half and empty star drawables into bitmaps. `onMeasure`
 * sizes the row from that icon size and gap. `onDraw` picks one of the three bitmaps for each of
 * the five positions. The constructor assigns `value` from XML, so the bitmaps exist before the
 * first measure or draw.
 */
package com.miroro.voice.view.sparky

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.miroro.voice.R

internal class Rating : View {
    var value: Double = 0.0
        set(value) {
            // Only the upper bound is capped, so a negative value stays negative and draws five
            // empty stars. This setter is the only place that loads the lateinit bitmaps.
            field = value.coerceAtMost(5.0)
            updateContentDescription(field)
            setRatingSize()
        }
    /**
     * `iconSize` and `iconSpacing` stay 0 until `value` is first assigned.
     */
    private var iconSize = 0
    private var iconSpacing = 0
    private lateinit var fullIcon: Bitmap
    private lateinit var halfIcon: Bitmap
    private lateinit var emptyIcon: Bitmap

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val styles = context.obtainStyledAttributes(
            attrs,
            R.styleable.ConverseLibRating,
            defStyleAttr, 0
        )
        try {
            // The assignment goes through the setter even when the attribute is absent and the
            // default 0 is used, so the bitmaps are always built during construction.
            value = styles.getFloat(
                R.styleable.ConverseLibRating_converse_lib_ratingValue,
                0f
            ).toDouble()
        } finally {
            // `finally` recycles the TypedArray even if the setter throws.
            styles.recycle()
        }
    }

    private fun getBitmapFromVectorDrawableResId(
        context: Context, drawableId: Int, size: Int
    ): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        return getBitmapFromDrawable(drawable, size)
    }

    private fun setRatingSize() {
        val iconHeightDimension = R.dimen.converse_lib_rating_icon_size_small_height
        val iconSpacingDimension = R.dimen.converse_lib_rating_container_size_small_gap
        val fullIconDrawableId = R.drawable.converse_lib_rating_small_star_fill
        val halfIconDrawableId = R.drawable.converse_lib_rating_small_star_half_fill
        val emptyIconDrawableId = R.drawable.converse_lib_rating_small_star_empty

        iconSize = context.resources.getDimension(iconHeightDimension).toInt()
        iconSpacing = context.resources.getDimension(iconSpacingDimension).toInt()
        fullIcon = getBitmapFromVectorDrawableResId(context, fullIconDrawableId, iconSize)
        halfIcon = getBitmapFromVectorDrawableResId(context, halfIconDrawableId, iconSize)
        emptyIcon = getBitmapFromVectorDrawableResId(context, emptyIconDrawableId, iconSize)
    }

    private fun updateContentDescription(value: Double) {
        contentDescription = resources.getString(R.string.converse_lib_rating_content_description, value)
    }

    @VisibleForTesting
    internal fun getBitmapFromDrawable(drawable: Drawable?, size: Int): Bitmap {
        // This always makes a square size-by-size bitmap; a null drawable leaves it fully
        // transparent.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (drawable != null) {
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var leftMargin = paddingLeft
        val topMargin = paddingTop

        repeat(5) {
            val icon = when {
                // Thresholds for star `it + 1`: a fraction of 0.75 or more counts as a full star,
                // 0.25 up to 0.75 as a half star, and less as empty. For value 3.3, stars 1–3 are
                // full, star 4 is half (3.3 ≥ 3.25), and star 5 is empty (3.3 < 4.25).
                value >= (it + 1) - 0.25 -> fullIcon
                value >= (it + 1) - 0.75 -> halfIcon
                else -> emptyIcon
            }

            canvas.drawBitmap(icon, leftMargin.toFloat(), topMargin.toFloat(), null)
            leftMargin += (iconSize + iconSpacing)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val horizontalPadding = paddingRight + paddingLeft
        val verticalPadding = paddingBottom + paddingTop
        // Five icons with four gaps between them; for example, iconSize 16, spacing 4 and no
        // padding gives 80 + 16 = 96.
        val desiredWidth = iconSize * 5 + iconSpacing * 4 + horizontalPadding
        val desiredHeight = iconSize + verticalPadding

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val finalWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            // AT_MOST never exceeds the parent's limit, EXACTLY takes the parent's size even if
            // that clips stars, and UNSPECIFIED uses the desired size.
            MeasureSpec.AT_MOST -> minOf(desiredWidth, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> desiredWidth
        }

        val finalHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> minOf(desiredHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> desiredHeight
        }
        setMeasuredDimension(finalWidth, finalHeight)
    }
}
