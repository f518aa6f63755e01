// Stand-in for the map library's renderer: draws the floor map, dots and lines plainly.
package com.lanleza.map.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.lanleza.map.DisplayMetricsState
import com.lanleza.map.MapContent
import com.lanleza.map.MapDrawHelper
import com.lanleza.map.RotatableAccuracyPoint
import com.lanleza.map.RouteDrawable
import com.miroro.compassSDK.models.CoordinateImpl

/** Draws one piece of content: the user as a blue dot, a route as a line, anything else as a dot. */
open class ContentDrawer(val content: MapContent?) {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Screen position of a map point under the current camera. */
    protected fun toScreen(x: Double, y: Double, state: DisplayMetricsState, helper: MapDrawHelper): FloatArray {
        val point = floatArrayOf(
            ((x - helper.origin.x) * helper.scale).toFloat(),
            ((helper.mapHeight - y + helper.origin.y) * helper.scale).toFloat()
        )
        state.matrix.mapPoints(point)
        return point
    }

    open fun draw(canvas: Canvas, state: DisplayMetricsState, helper: MapDrawHelper) {
        when (val c = content) {
            is RouteDrawable -> {
                paint.color = Color.rgb(0, 113, 220)
                paint.strokeWidth = 8f
                val points = c.ipsRoute?.routeCoordinates.orEmpty().map { toScreen(it.x, it.y, state, helper) }
                points.zipWithNext { a, b -> canvas.drawLine(a[0], a[1], b[0], b[1], paint) }
            }
            is RotatableAccuracyPoint -> {
                paint.color = Color.rgb(0, 83, 226)
                val p = toScreen(c.coordinate.x, c.coordinate.y, state, helper)
                canvas.drawCircle(p[0], p[1], 16f, paint)
            }
            null -> {}
            else -> {
                paint.color = Color.DKGRAY
                val p = toScreen(c.getCoordinate().x, c.getCoordinate().y, state, helper)
                canvas.drawCircle(p[0], p[1], 10f, paint)
            }
        }
    }

    open fun isClickable(): Boolean = content != null && content !is RouteDrawable

    open fun getClickArea(state: DisplayMetricsState, helper: MapDrawHelper): RectF {
        val c = content?.getCoordinate() ?: return RectF()
        val p = toScreen(c.x, c.y, state, helper)
        return RectF(p[0] - 24f, p[1] - 24f, p[0] + 24f, p[1] + 24f)
    }

    open fun getClickData(): Any? = content
}

/** A pin marker at a map coordinate. */
class PinDrawer(context: Context, private val coordinate: CoordinateImpl) : ContentDrawer(null) {
    override fun draw(canvas: Canvas, state: DisplayMetricsState, helper: MapDrawHelper) {
        paint.color = Color.rgb(220, 40, 40)
        val p = toScreen(coordinate.x, coordinate.y, state, helper)
        canvas.drawCircle(p[0], p[1] - 20f, 14f, paint)
        canvas.drawLine(p[0], p[1] - 20f, p[0], p[1], paint)
    }
}
