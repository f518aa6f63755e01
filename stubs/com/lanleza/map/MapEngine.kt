// Stand-in for the map library's renderer: draws the floor map, dots and lines plainly.
package com.lanleza.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import com.lanleza.map.drawer.ContentDrawer
import com.lanleza.model.FloorMap
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.types.UnitType

/** Holds the drawers of the content shown on a map; changes run on [handler]. */
class ContentManager(context: Context) {
    val handler = Handler(Looper.getMainLooper())
    private val drawers = LinkedHashMap<String, ContentDrawer>()

    @Synchronized
    fun contentDrawers(): List<ContentDrawer> = drawers.values.toList()

    @Synchronized
    fun replaceContent(content: List<MapContent>, onDone: () -> Unit) {
        drawers.clear()
        content.forEach { drawers[it.id] = ContentDrawer(it) }
        onDone()
    }

    @Synchronized
    fun updateContent(content: List<MapContent>, onDone: () -> Unit) {
        content.forEach { drawers[it.id] = ContentDrawer(it) }
        onDone()
    }

    @Synchronized
    fun removeContent(ids: List<String>, onDone: () -> Unit) {
        ids.forEach { drawers.remove(it) }
        onDone()
    }
}

/** Removes the content with [ids] and then refreshes the map. */
class ContentUpdateTask(
    private val contentManager: ContentManager,
    private val refreshCallback: MapRefreshCallback,
    private val ids: List<String>,
    private val mode: Int,
) : Runnable {
    override fun run() = contentManager.removeContent(ids) { refreshCallback() }
}

class MapRefreshCallback(private val map: CompassMap) : () -> Unit {
    override fun invoke() {
        map.post { map.invalidate() }
    }
}

/** Converts between map meters and the floor bitmap's pixels and keeps the zoom limits. */
class MapDrawHelper(val map: FloorMap) {
    val matrix = Matrix()
    val inverseMatrix = Matrix()
    val scale: Float get() = map.scale
    val mapWidth: Float get() = map.width.toFloat()
    val mapHeight: Float get() = map.height.toFloat()
    val origin = android.graphics.PointF(map.originX.toFloat(), map.originY.toFloat())
    var minZoom = 1f
    var maxZoom = 1f
    var defaultZoom = 1f
    var fitZoom = 1f
    var rotation = 0f

    /** The map point, in meters, under the screen point (x, y); map y grows upward. */
    fun toMapCoordinate(x: Float, y: Float): CoordinateImpl {
        val point = floatArrayOf(x, y)
        inverseMatrix.mapPoints(point)
        val mapX = point[0] / scale + origin.x
        val mapY = mapHeight - point[1] / scale + origin.y
        return CoordinateImpl(mapX.toDouble(), mapY.toDouble(), 0.0, UnitType.METERS)
    }
}

class DisplayMetricsState {
    var focusX = 0f
    var focusY = 0f
    val bounds = RectF()
    val matrix = Matrix()
    val values = FloatArray(9)
    var isTouching = false

    /** The camera's current zoom, from the stored matrix values. */
    fun currentScale(): Float = Math.hypot(values[Matrix.MSCALE_X].toDouble(), values[Matrix.MSKEW_Y].toDouble()).toFloat()
}

/** Moves the camera matrix from [startValues] to [endValues]. */
class MapAnimator {
    val listeners: MutableList<(Matrix) -> Unit> = ArrayList()
    val startValues = FloatArray(9)
    val endValues = FloatArray(9)
    private val matrix = Matrix()
    private val current = FloatArray(9)
    val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 300
        addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            for (i in current.indices) current[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction
            matrix.setValues(current)
            this@MapAnimator.listeners.forEach { it(matrix) }
        }
    }

    fun start() {
        valueAnimator.cancel()
        valueAnimator.start()
    }
}

/** Two-finger rotation state. */
class RotationTracker(var listener: RotationListener?) {
    interface RotationListener {
        fun rotateMap(tracker: RotationTracker): Boolean
    }

    var firstX = 0f
    var firstY = 0f
    var secondX = 0f
    var secondY = 0f
    var firstPointerId = -1
    var secondPointerId = -1
    var angle = 0f
    var isFirstMove = true
}

fun interface ContentClickListener {
    fun onContentClick()
}

fun interface DragListener {
    fun onDragEnd()
}

fun interface TouchListener {
    fun onTouch()
}
