/*
 * Draws a billboard graphic anchored above a map coordinate, optionally with a picture fitted
 * inside it. Construction turns the billboard drawable into a bitmap and scales it into
 * combinedBitmap. When an image is given, it is centred inside an inset area of that bitmap. Each
 * draw sizes the bitmap from billboardSize, screen density and zoom, and places its bottom centre
 * on the coordinate. It stores the result in drawingRect, which getClickArea then returns.
 */
package me.lanleza.ipsdemo.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import com.lanleza.map.DisplayMetricsState
import com.lanleza.map.DrawHelper
import com.lanleza.map.ForceProvider
import com.lanleza.map.MapDrawHelper
import com.lanleza.map.drawer.BaseDrawer
import com.miroro.compassSDK.R
import com.miroro.compassSDK.models.Coordinate
import kotlin.math.ceil
import kotlin.math.floor
import unnamed.DrawOptions

class BillboardDrawer(
    private val context: Context,
    private val billboardSize: Float,
    billboardImageMargin: Float,
    private val coordinate: Coordinate,
    forceProviderIn: ForceProvider?,
    image: Bitmap?,
    options: DrawOptions?
) : BaseDrawer(android.R.color.white, options) {


    private var forceProvider: ForceProvider? = null

    /**
     * checkNotNull throws IllegalStateException if the drawable cannot be loaded, so construction
     * fails rather than drawing nothing.
     */
    private val billboardImage = checkNotNull(ContextCompat.getDrawable(context, R.drawable.billboard))

    private val BILLBOARD_IMAGE_BMP =
        if (billboardImage is BitmapDrawable) {
            (billboardImage as BitmapDrawable).bitmap
        } else {
            // For drawables that are not bitmap-backed, this rasterizes the drawable at its
            // intrinsic size onto a new ARGB_8888 bitmap.
            val bitmap = Bitmap.createBitmap(
                billboardImage.intrinsicWidth,
                billboardImage.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            billboardImage.setBounds(0, 0, canvas.width, canvas.height)
            billboardImage.draw(canvas)
            bitmap
        }


    /**
     * The scaled size is (pixels - 1) * 4 in each axis, so a 101 by 76 pixel source becomes 400 by
     * 300.
     */
    val billboardRectWidth = (BILLBOARD_IMAGE_BMP.width - 1) * 4
    val billboardRectHeight = (BILLBOARD_IMAGE_BMP.height - 1) * 4
    val billboardRect = RectF(
        0F,
        0F,
        billboardRectWidth.toFloat(),
        billboardRectHeight.toFloat(),
    )

    private val paint = Paint()
    private val drawingRect = RectF()
    private val screenScale = context.resources.displayMetrics.density
    private val combinedBitmap =
        Bitmap.createScaledBitmap(
            BILLBOARD_IMAGE_BMP,
            billboardRectWidth,
            billboardRectHeight,
            true
        )

    /**
     * Kotlin runs initializers in declaration order, so this block must follow combinedBitmap and
     * billboardRect, which it reads.
     */
    init {
        paint.isAntiAlias = true

        // Draw the image on the billboard
        image?.let {
            // The margin is multiplied by 5 and added to the fixed top, side and bottom insets,
            // all measured in combinedBitmap pixels.
            val offset = billboardImageMargin * 5
            val diagramTopOffset = 30 + offset
            val diagramSideOffset = 35 + offset
            val diagramBottomOffset = 45 + offset

            val canvas = Canvas(combinedBitmap)
            val diagramRect = RectF(billboardRect)
            diagramRect.top += diagramTopOffset
            diagramRect.left += diagramSideOffset
            diagramRect.bottom -= diagramBottomOffset
            diagramRect.right -= diagramSideOffset

            val availableWidth = diagramRect.right - diagramRect.left
            val availableHeight = diagramRect.bottom - diagramRect.top

            // The image is first fitted to the available width. If that makes it too tall, it is
            // fitted to the height instead, keeping its aspect ratio. For example, a 100 by 100
            // image in a 300 by 200 area first gets height 300. It is then cut to 200 by 200.
            var diagramWidth = availableWidth
            var diagramHeight = (it.height * (availableWidth / it.width))
            if (diagramHeight > availableHeight) {
                diagramWidth = availableHeight / diagramHeight * availableWidth
                diagramHeight = availableHeight
            }

            // Leftover space is split evenly, so in the example above 50 pixels are trimmed from
            // each side and the image is centred.
            val clearWidth = availableWidth - diagramWidth
            val clearHeight = availableHeight - diagramHeight
            diagramRect.left += (clearWidth / 2)
            diagramRect.right -= (clearWidth / 2)
            diagramRect.top += (clearHeight / 2)
            diagramRect.bottom -= (clearHeight / 2)

            // A null source rectangle draws the whole image, stretched into diagramRect.
            canvas.drawBitmap(it, null, diagramRect, null)
        }

        paint.alpha = 255
    }

    override fun draw(
        canvas: Canvas,
        mapDisplayMetrics: DisplayMetricsState,
        mapDrawHelper: DrawHelper,
    ) {
        val zoomLevel = mapDisplayMetrics.a()
        // Nothing is drawn, and drawingRect keeps its previous value, unless options is set and
        // the zoom is positive and below this bound.
        if (options != null && 0f < zoomLevel && 2.1474836E9f > zoomLevel) {
            val realZoomLevel = (mapDrawHelper as MapDrawHelper).j
            // The size multiplier grows with how far zoom exceeds the helper's level minus 2. With
            // j = 18 and zoom 17.5, it is 17.5 - 16 + 1 = 2.5. Otherwise it stays at 1.
            val zoomFactor = realZoomLevel - 2f
            val maxZoomLevel = if (zoomLevel > zoomFactor) {
                (zoomLevel - zoomFactor) + 1f
            } else 1f
            val billboardHeight = billboardSize * screenScale * maxZoomLevel
            val billboardWidth = billboardHeight * 1.2f
            // An odd whole-number width is bumped to even so floor and ceil split it equally. For
            // example, 25 becomes 26, giving 13 pixels either side. A width of 25.5 is left as is
            // and spans 12 left and 13 right.
            val targetSize = if (billboardWidth % 2 == 1f) billboardWidth + 1f else billboardWidth
            val markerCenter = mapDrawHelper.a(coordinate.x, coordinate.y)
            drawingRect.left =
                (markerCenter.x - floor((targetSize / 2).toDouble())).toFloat()
            // The bottom edge sits on the marker point, so the billboard stands above the
            // coordinate.
            drawingRect.top = markerCenter.y - billboardHeight
            drawingRect.right =
                (markerCenter.x + ceil((targetSize / 2).toDouble())).toFloat()
            drawingRect.bottom = markerCenter.y
            canvas.drawBitmap(combinedBitmap, null, drawingRect, paint)
        }
    }

    override fun getClickArea(
        mapDisplayMetrics: DisplayMetricsState,
        mapDrawHelper: DrawHelper,
    ): RectF? {
        // Returns the same RectF that draw mutates, so it reflects the last draw. Before any draw
        // it is empty, all zeros.
        return drawingRect
    }

    override fun toString(): String {
        return "BillboardDrawer"
    }
}

const val MAX_BILLBOARD_ZOOM = 2.5F
