/*
 * Renders a map-marker view: a shaded gradient view behind a store icon, with an optional anchor
 * circle and triangle. The layout is inflated without a parent and attached only by the
 * four-argument constructor, which also stores the logger, anchor flag and bitmap loader and
 * applies the anchor visibility. The XML-style constructors leave all three null and the layout
 * unattached. Icons arrive either asynchronously through bitmapUtils from a resource id or URL and
 * are cropped by createRoundedImage, or directly through setImage.
 */
package com.miroro.sparkdriver.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.GradientMarkerViewBinding
import com.miroro.sparkdriver.extensions.ImageSize
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.log.LoggerContract

@SuppressLint("ViewConstructor")
class GradientMarkerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with no parent, so the layout root's own layout_ attributes are ignored; the
     * addView call in the secondary constructor is what puts it on screen.
     */
    private val binding = GradientMarkerViewBinding.inflate(LayoutInflater.from(context))

    var logger: LoggerContract? = null

    var showAnchor: Boolean = false

    var bitmapUtils: BitmapUtils? = null

    constructor(
        context: Activity,
        logger: LoggerContract,
        showAnchor: Boolean,
        bitmapUtils: BitmapUtils
    ) : this(context) {
        this.logger = logger
        this.showAnchor = showAnchor
        this.bitmapUtils = bitmapUtils
        addView(binding.root)
        updateAnchorVisibility(showAnchor)
    }

    private fun createRoundedImage(storeIconView: Bitmap): RoundedBitmapDrawable {
        val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, storeIconView)
        roundedDrawable.isCircular = true
        // The radius is half the bitmap's larger side: an 80 by 60 bitmap gives 80 / 2.0f = 40f,
        // and float division keeps odd sizes, so 81 gives 40.5f.
        roundedDrawable.cornerRadius = Math.max(storeIconView.width, storeIconView.height) / 2.0f
        return roundedDrawable
    }

    fun setGradientColor(color: Int) {
        binding.gradientView.setShadeColor(color)
    }

    /**
     * The same converted value is used for width and height, so the gradient view becomes square,
     * and these new params replace whatever params it had from the layout.
     */
    fun setGradientViewSize(size: Int) {
        val params = LayoutParams(
            this.getDimension(size).toInt(), this.getDimension(size).toInt()
        )
        binding.gradientView.layoutParams = params
        binding.gradientView.setSmallRadius(true)
    }

    /**
     * A null resId or a null bitmapUtils does nothing, and the callback is never called then.
     * Otherwise the callback runs after either success or failure; clearing only logs.
     */
    fun setIconResource(resId: Int?, callback: (() -> Unit)?) {
        resId?.let {
            // getDimension returns pixels as a float and toInt truncates; the same value is used
            // for both sides of the requested square size.
            val iconSize = resources.getDimension(R.dimen.store_icon_size).toInt()
            bitmapUtils?.loadBitmap(resId, context,
                ImageSize(iconSize, iconSize),
                onSuccess = { bitmap ->
                    bitmap?.let { binding.storeIcon.setImageDrawable(createRoundedImage(it)) }
                    callback?.invoke()
                }, onFailure = {
                    logger?.printErrorLog("GradientMarkerView", message = "error loading the bitmap.")
                    callback?.invoke()
                }, onClear = {
                    logger?.printLog("GradientMarkerView", "removing bitmap for marker")
                })
        }
    }

    /**
     * Mirrors setIconResource for a URL: a null url or a missing bitmapUtils skips loading and the
     * callback, and a successful load with a null bitmap keeps the current icon but still invokes
     * the callback.
     */
    fun setIconUrl(url: String?, callback: (() -> Unit)?) {
        url?.let {
            val iconSize = resources.getDimension(R.dimen.store_icon_size).toInt()
            bitmapUtils?.loadBitmap(url, context,
                ImageSize(iconSize, iconSize),
                onSuccess = { bitmap ->
                    bitmap?.let { binding.storeIcon.setImageDrawable(createRoundedImage(it)) }
                    callback?.invoke()
                }, onFailure = {
                    logger?.printErrorLog("GradientMarkerView", message = "error loading the bitmap.")
                    callback?.invoke()
                }, onClear = {
                    logger?.printLog("GradientMarkerView", "removing bitmap for marker")
                })
        }
    }

    /**
     * Sets the icon synchronously, without rounding or bitmapUtils, so it does not depend on the
     * secondary constructor having run.
     */
    fun setImage(imageResource: Int) {
        binding.storeIcon.setImageResource(imageResource)
    }

    fun updateAnchorVisibility(showAnchor: Boolean) {
        // GONE rather than INVISIBLE, so hidden anchors take no layout space.
        binding.anchorCircle.visibility = if (showAnchor) View.VISIBLE else View.GONE
        binding.anchorTriangle.visibility = if (showAnchor) View.VISIBLE else View.GONE
    }

}
