/*
 * Displays a floor-map bitmap in an Android View through one screen matrix, draws content and pins
 * on top, and turns touch gestures into pan, pinch-zoom, two-finger rotation, taps, double taps
 * and long presses. Touch events go from onTouchEvent to the scale and gesture detectors and to
 * inline rotation tracking. Each gesture changes displayMatrix and invalidates, and the animator's
 * listener overwrites displayMatrix during camera moves. onDraw copies displayMatrix into
 * MapDrawHelper and displayMetrics and stores the canvas clip bounds in clipRect, which later
 * gestures use to keep the map on screen. Most methods do nothing until setMap has received a
 * non-null map.
 */
package com.lanleza.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.google.android.gms.location.LocationServices
import com.lanleza.conversion.CoordinateAdapter
import com.lanleza.data.ConverterHolder
import com.lanleza.data.MapState
import com.lanleza.data.PositioningState
import com.lanleza.map.drawer.ContentDrawer
import com.lanleza.map.drawer.PinDrawer
import com.lanleza.model.FloorMap
import com.lanleza.model.GeoPoint
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.types.IdTypes
import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.BuildConfig
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.AnalyticsHelper
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.compassSDK.dispatchers.WalmartDispatchers
import com.miroro.compassSDK.events.EventManager
import com.miroro.compassSDK.features.FeatureProvider
import com.miroro.compassSDK.location.fake.FakeLocation
import com.miroro.compassSDK.location.fake.GPSLocation
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.models.PinPayLoad
import com.miroro.compassSDK.models.toIPSCoordinate
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad
import com.miroro.compassSDK.pin.CommonCompassErrors
import com.miroro.compassSDK.pin.Pin
import com.miroro.compassSDK.pin.PinsErrors
import com.miroro.compassSDK.types.UnitType
import com.miroro.data.ingestion.locationIngestion.client.LocationIngestionClient
import com.miroro.data.ingestion.locationIngestion.models.EventLocation
import com.miroro.data.ingestion.locationIngestion.models.EventRoc
import com.miroro.data.source.proxyAPI.getAssetDetails.GetAssetDetails
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.ips.IPSPositioning

/**
 * Passed to RotationTracker as its listener, so two-finger moves seen in onTouchEvent come back
 * through rotateMap.
 */
class CompassMap(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs), RotationTracker.RotationListener {

    /**
     * Set by onScroll and cleared when a gesture ends. While it is true, ACTION_UP fires no drag
     * or click callbacks.
     */
    private var scrolling = false
    /**
     * Gates rotateMap. It is a constant true here, so rotation always applies once a MapDrawHelper
     * exists.
     */
    val enableMapRotation = true
    /**
     * Set by onLongPress only when the long-press feature is on and a display-pin cache exists. It
     * keeps the following ACTION_UP from also counting as a click.
     */
    private var longPressing = false
    /**
     * When false, the scale detector, gesture detector and rotation tracking get no events. Touch
     * listeners and the drag and click handling on release still run.
     */
    private var interactive = true

    /**
     * Assigned only by setMap with a non-null map. onDraw and onTouchEvent do nothing while it is
     * null.
     */
    private var map: FloorMap? = null
    /**
     * Replaced on every non-null setMap and nulled by setMap(null). Its matrix and inverseMatrix
     * are refreshed from displayMatrix on each draw, so they always describe the last frame drawn.
     */
    var mapDrawHelper: MapDrawHelper? = null
        private set

    /**
     * Screen transform for the map bitmap. Gestures post-concatenate onto it, and animator
     * listeners replace it completely.
     */
    private val displayMatrix = Matrix()
    private val holoRed = Paint()
    /**
     * Canvas clip bounds captured at the end of onDraw, in view coordinates. Rotation, scale and
     * scroll treat it as the viewport when keeping the map on screen. It stays empty until the
     * first frame is drawn with a map.
     */
    private val clipRect = Rect()
    /**
     * Scratch matrix shared by rotateMap, onScale and onScroll to preview a change on the
     * last-drawn matrix before touching displayMatrix.
     */
    private val tempMatrix = Matrix()
    /**
     * Scratch rectangle: the map bounds mapped to the screen and then inset, for the viewport
     * checks.
     */
    private val viewRect = RectF()

    /**
     * Target matrix that animateTo builds from scratch. Its values become the animator's end
     * values.
     */
    private val transformMatrix = Matrix()
    /**
     * Its drawers are iterated under its monitor in onDraw, and content is replaced or updated on
     * its handler.
     */
    val contentManager = ContentManager(context)
    /**
     * State shared with the content drawers: gesture focus, map bounds in bitmap pixels, the last
     * drawn matrix and its values, and whether a finger is down.
     */
    val displayMetrics = DisplayMetricsState()
    private val animator = MapAnimator()
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    private val gestureDetector = GestureDetector(context, MoveListener())
    private val rotationTracker = RotationTracker(this)
    /**
     * Each of the three listener lists is copied before it is iterated in onTouchEvent, so
     * callbacks that add or remove listeners do not disturb the loop.
     */
    val clickListeners: ArrayList<ContentClickListener> = ArrayList()
    val dragListeners: ArrayList<DragListener> = ArrayList()
    val touchListeners: ArrayList<TouchListener> = ArrayList()

    init {
        val paint = Paint()
        paint.color = Color.RED
        // follow the animated camera matrix
        animator.listeners.add { matrix: Matrix ->
            displayMatrix.set(matrix)
            // Posting the invalidate keeps the redraw on the UI thread, whichever thread runs the
            // animator callback.
            post { invalidate() }
        }
        // Read once at construction. Nothing in this class sets interactive back to true.
        if (!FeatureProvider().getMapInteractive()) {
            interactive = false
        }
    }

    fun getMap(): FloorMap? = map

    /**
     * tracker.angle is the signed change in degrees since the previous move. Rotating by its
     * negative turns the map the same way the fingers turned, around the focus that onTouchEvent
     * last set to the finger midpoint. Returns false, and changes nothing, while no map is loaded.
     */
    override fun rotateMap(tracker: RotationTracker): Boolean {
        if (enableMapRotation) {
            mapDrawHelper?.let { draw ->
                val state = displayMetrics
                displayMatrix.postRotate(-tracker.angle, state.focusX, state.focusY)

                // Applies the same rotation to a copy of the last-drawn matrix to see where the
                // map will land on screen.
                tempMatrix.set(draw.matrix)
                tempMatrix.postRotate(-tracker.angle, state.focusX, state.focusY)

                val r = viewRect
                r.set(state.bounds)

                tempMatrix.mapRect(r)
                // Shrinking the mapped bounds by 100 px on each side means at least that much of
                // the map must overlap the viewport.
                r.inset(100f, 100f)

                var dx: Float
                var dy: Float
                run {
                    // Corrects a map that has moved past the viewport on either side. Example:
                    // viewport 0..1080 and inset map 1200..2000 gives dx = 1080 - 1200 = -120
                    // while dx2 stays positive, so the map shifts 120 px left. When both sides
                    // would apply, the dx2 check wins because it is tested first.
                    val rr = clipRect
                    dx = rr.right - r.left
                    val dx2: Float = r.right - rr.left
                    val dy1: Float = rr.bottom - r.top
                    val dy2: Float = r.bottom - rr.top
                    dx = if (dx2 < 0) -dx2 else if (dx < 0) dx else 0f
                    dy = if (dy2 < 0) -dy2 else if (dy1 < 0) dy1 else 0f
                }
                // Applied after the rotation, so the correction is in screen pixels.
                displayMatrix.postTranslate(dx, dy)
                invalidate()
                return true
            }
        }
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val map = map
        if (map != null) {
            canvas.save()
            // white background
            canvas.drawColor(Color.WHITE)
            // draw map
            canvas.setMatrix(displayMatrix)

            canvas.drawBitmap(map.bitmap, 0f, 0f, holoRed)

            // Keeps the helper's forward and inverse matrices equal to what was just drawn, so
            // screen-to-map conversions in gesture handlers match the visible frame.
            mapDrawHelper?.let {
                val matrix = it.matrix
                matrix.set(displayMatrix)
                val inverse = it.inverseMatrix
                matrix.invert(inverse)
            }

            canvas.restore()
            // The overlays draw with the restored canvas transform. Each drawer positions itself
            // from displayMetrics and the helper.
            canvas.save()

            //draw highlights
            if (this.map != null) {
                // Holds contentManager's monitor while its drawers are iterated.
                synchronized(contentManager) {
                    drawOverlays(canvas, contentManager.contentDrawers())
                }
            }

            canvas.restore()

            //store state
            val state = displayMetrics
            // Snapshot of the drawn matrix and its values. onScale reads the zoom back through
            // displayMetrics.currentScale().
            val matrix = state.matrix
            matrix.set(displayMatrix)
            matrix.getValues(state.values)

            // Taken after restore, so this is the view's visible area in its own coordinates. The
            // next gesture uses it as the viewport.
            canvas.getClipBounds(clipRect)
        }
    }

    /**
     * Content drawers draw first and pins last, so pins appear on top. Each frame builds a fresh
     * PinDrawer for every pin, with the pin's x, y and z read as meters.
     */
    private fun drawOverlays(canvas: Canvas, contentToDraw: List<ContentDrawer?>) {
        mapDrawHelper?.let { draw ->
            for (drawer in contentToDraw) {
                drawer?.draw(canvas, displayMetrics, draw)
            }

            val d = display
            d.toString()
            mapDrawHelper?.let {
                // pins is the companion list shared by every CompassMap. setPin and onLongPress
                // replace its contents.
                for (pin in pins) {
                    val maplocation2 = CoordinateImpl(
                        pin.x,
                        pin.y,
                        pin.z,
                        UnitType.METERS
                    )
                    PinDrawer(context, maplocation2).draw(
                        canvas,
                        displayMetrics,
                        it
                    )
                }
            }
        }
    }

    /**
     * The focus moves to the view's centre. If a map is loaded, the whole map is framed again for
     * the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val state = displayMetrics
        state.focusX = width / 2f
        state.focusY = height / 2f

        if (mapDrawHelper != null) moveTo(null, null)
    }

    /**
     * With content, centres on its coordinate at fitZoom or defaultZoom, keeping the helper's
     * rotation unless r is given. With null content, centres on the middle of the map at fitZoom
     * with rotation 0. Does nothing before a map is set.
     */
    fun moveTo(mc: MapContent?, r: Float?) {
        mapDrawHelper?.let { draw ->
            if (mc != null) {
                // A RotatableAccuracyPoint of type 0 is framed at fitZoom, and all other content at
                // defaultZoom.
                val zoom = if (mc is RotatableAccuracyPoint && mc.type == 0) draw.fitZoom else draw.defaultZoom
                animateTo(
                    mc.getCoordinate().x.toFloat(),
                    mc.getCoordinate().y.toFloat(),
                    zoom,
                    r ?: (draw.rotation + 0f),
                )
            } else {
                mc.toString()
                val zoom = draw.fitZoom
                animateTo(
                    draw.mapWidth.toFloat() / 2f,
                    draw.mapHeight.toFloat() / 2f,
                    zoom,
                    0f,
                )
            }
        }
    }

    /**
     * Converts the map point to unzoomed bitmap pixels, with y flipped. Example: mapHeight 100,
     * origin.y 0, y 20 and scale 10 give mmposy = (100 - 20 + 0) * 10 = 800. It then animates from
     * the current matrix to an absolute target that scales and rotates about that pixel and moves
     * it to the view centre.
     */
    private fun animateTo(x: Float, y: Float, zoom: Float, rotation: Float) {
        mapDrawHelper?.let {
            val state = displayMetrics
            val mmposx = (x - it.origin.x) * it.scale
            val mmposy = ((it.mapHeight - y + it.origin.y) * it.scale).toFloat()

            // Skipped while a finger is down so the camera does not move under the gesture. The
            // mapCentered flag below is still posted.
            if (!state.isTouching) {
                val matrix = displayMatrix
                val tempMatrix = transformMatrix
                // The target starts from identity, so any earlier pan, zoom or rotation has no
                // effect on where the animation ends.
                tempMatrix.reset()
                tempMatrix.postScale(zoom, zoom, mmposx, mmposy)
                tempMatrix.postRotate(rotation, mmposx, mmposy)
                tempMatrix.postTranslate(width / 2f - mmposx, height / 2f - mmposy)
                val a = animator
                matrix.getValues(a.startValues)
                tempMatrix.getValues(a.endValues)
                a.start()
                post { invalidate() }
            }

            if (!MapState.centerLocked) {
                MapState.mapCentered.postValue(true)
            }
        }
    }

    /**
     * Zoom is the bitmap-to-screen pixel factor. minZoom fits 200 map units across the screen
     * width and maxZoom fits 10. Example: width 1080 and scale 10 give min 0.54, max 10.8 and
     * defaultZoom 5.4. A new helper replaces the old one on every non-null call.
     */
    fun setMap(newMap: FloorMap?) {
        newMap.toString()
        val metrics = displayMetrics
        if (newMap != null) {
            val m = resources.displayMetrics
            val helper = MapDrawHelper(newMap)
            mapDrawHelper = helper
            helper.run {
                val dwidth = m.widthPixels
                minZoom = dwidth / (200f * scale)
                maxZoom = dwidth / (10f * scale)
                val initzoom = dwidth / (20f * scale)
                defaultZoom = when {
                    initzoom > maxZoom -> maxZoom
                    initzoom < minZoom -> minZoom
                    else -> initzoom
                }

                // When mapWidth exceeds mapHeight, fitZoom divides the screen width by the bitmap
                // height, otherwise by the bitmap width, then clamps the result to the zoom range.
                // Example: width 1080 and a bitmap 1000 px high give 1.08.
                val skipResizeX =
                    mapWidth > mapHeight
                val numer = if (skipResizeX) newMap.bitmap.height else newMap.bitmap.width
                val fit = dwidth.toFloat() / numer
                fitZoom = when {
                    fit > maxZoom -> maxZoom
                    fit < minZoom -> minZoom
                    else -> fit
                }
                rotation = 0f
            }
            metrics.run {
                // The focus starts at the centre of the map in bitmap pixels, and the bounds take
                // the bitmap size for the clamping checks.
                focusX = helper.mapWidth.toFloat() * helper.scale / 2f
                focusY = helper.mapHeight.toFloat() * helper.scale / 2f
                bounds.right = newMap.bitmap.width.toFloat()
                bounds.bottom = newMap.bitmap.height.toFloat()
            }
            // The map is assigned only after the helper and metrics are ready, because onDraw and
            // onTouchEvent test map before using the helper.
            map = newMap
            MapState.mapLoaded.postValue(true)
        } else {
            // Clears the helper and sizes the bounds and focus to the view itself.
            mapDrawHelper = null

            metrics.run {
                focusX = width / 2f
                focusY = height / 2f
                bounds.right = width.toFloat()
                bounds.bottom = height.toFloat()
            }
        }
        invalidate()
    }

    fun setContent(userContent: List<MapContent>) {
        // The content change runs on contentManager's handler. Its completion callback posts the
        // redraw back to this view's thread.
        val onContentSet: () -> Unit = { post { invalidate() } }
        contentManager.run {
            userContent.forEach {
                it.getCoordinate().x
                it.getCoordinate().y
            }
            handler.post { replaceContent(userContent, onContentSet) }
        }
    }

    /**
     * Same threading as setContent, but it calls updateContent instead of replacing the whole
     * content list.
     */
    fun setOrUpdateContent(userContent: List<MapContent>) {
        val onContentUpdated: () -> Unit = { post { invalidate() } }
        contentManager.handler.post {
            contentManager.updateContent(userContent, onContentUpdated)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val localMap = map
        return if (localMap == null || event == null) false else {
            // A new touch cancels any running camera animation so the gesture starts from the
            // current frame.
            animator.valueAnimator.cancel()
            // Every action except ACTION_UP and ACTION_CANCEL, including ACTION_MOVE, leaves
            // isTouching true.
            val gestureOver = event.actionMasked != MotionEvent.ACTION_UP &&
                    event.actionMasked != MotionEvent.ACTION_CANCEL
            val state = displayMetrics
            state.isTouching = gestureOver

            // Touch listeners get every event, including when interactive is false.
            val touchList = ArrayList(touchListeners)
            val touchListener: ArrayList<TouchListener> = touchList

            for (next in touchListener) {
                next.onTouch()
            }

            if (interactive) {
                scaleDetector.onTouchEvent(event)
                gestureDetector.onTouchEvent(event)

                // two-finger rotation: track both pointers and report the angle change
                val tracker = rotationTracker
                when (event.actionMasked) {
                    // The first finger's position and id are recorded, and the angle resets for
                    // the new gesture.
                    MotionEvent.ACTION_DOWN -> {
                        tracker.firstX = event.x
                        tracker.firstY = event.y
                        tracker.firstPointerId = event.getPointerId(0)
                        tracker.angle = 0f
                        tracker.isFirstMove = true
                    }

                    MotionEvent.ACTION_UP -> tracker.firstPointerId = -1

                    // Works only while two pointer ids are tracked. The angle is previous minus
                    // current, wrapped into -180..180. Example: 170° then -170° gives 340, wrapped
                    // to -20. The new positions become the baseline for the next move.
                    MotionEvent.ACTION_MOVE -> try {
                        if (tracker.firstPointerId != -1 && tracker.secondPointerId != -1) {
                            val newSecondX = event.getX(event.findPointerIndex(tracker.secondPointerId))
                            val newSecondY = event.getY(event.findPointerIndex(tracker.secondPointerId))
                            val newFirstX = event.getX(event.findPointerIndex(tracker.firstPointerId))
                            val newFirstY = event.getY(event.findPointerIndex(tracker.firstPointerId))
                            // The first move after a pointer goes down reports no rotation and
                            // only records real positions. This also replaces the second-pointer
                            // values that ACTION_POINTER_DOWN copied from event.x and event.y.
                            if (tracker.isFirstMove) {
                                tracker.angle = 0f
                                tracker.isFirstMove = false
                            } else {
                                val previousAngle = Math.atan2(
                                    (tracker.secondY - tracker.firstY).toDouble(),
                                    (tracker.secondX - tracker.firstX).toDouble()
                                ).toFloat()
                                val currentAngle = Math.atan2(
                                    (newSecondY - newFirstY).toDouble(),
                                    (newSecondX - newFirstX).toDouble()
                                ).toFloat()
                                var angle = Math.toDegrees(previousAngle.toDouble()).toFloat() % 360f -
                                        Math.toDegrees(currentAngle.toDouble()).toFloat() % 360f
                                if (angle < -180f) angle += 360f else if (angle > 180f) angle -= 360f
                                tracker.angle = angle
                            }
                            tracker.listener?.rotateMap(tracker)
                            tracker.secondX = newSecondX
                            tracker.secondY = newSecondY
                            tracker.firstX = newFirstX
                            tracker.firstY = newFirstY
                        }
                    } catch (e: Exception) {
                        e.message
                    }

                    // Any extra pointer becomes the tracked second pointer, replacing the previous
                    // one.
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        tracker.secondX = event.x
                        tracker.secondY = event.y
                        tracker.secondPointerId = event.getPointerId(event.actionIndex)
                        tracker.angle = 0f
                        tracker.isFirstMove = true
                    }

                    // Any pointer lifting clears the second id, which stops rotation until another
                    // pointer goes down.
                    MotionEvent.ACTION_POINTER_UP -> tracker.secondPointerId = -1
                }
            }
            // The midpoint of the first two pointers becomes the pivot for zoom and rotation. It
            // is set after the detectors have run, so this event's scale and rotation still pivot
            // on the previous event's midpoint.
            if (event.pointerCount >= 2) {
                val x0 = event.getX(0)
                val y0 = event.getY(0)
                val x1 = event.getX(1)
                val y1 = event.getY(1)

                state.focusX = (x0 + x1) / 2f
                state.focusY = (y0 + y1) / 2f
            }

            // Runs only for ACTION_UP or ACTION_CANCEL, once isTouching has gone false.
            if (!state.isTouching) {
                val x = event.x
                val y = event.y
                // Only a plain release counts as a drag end or a click. Releases that end a scroll
                // or a long press are ignored.
                if (!scrolling && !longPressing && event.actionMasked == MotionEvent.ACTION_UP) {
                    mapDrawHelper?.let { draw ->
                        if (isInsideMap(x, y)) {
                            val dragListeners: List<DragListener> =
                                ArrayList(dragListeners)
                            val dragItem: List<DragListener> = dragListeners

                            // Each drag listener gets onDragEnd once when the release point is
                            // inside the map.
                            for (next in dragItem) {
                                val maplocation =
                                    draw.toMapCoordinate(x, y)
                                maplocation.x
                                maplocation.y
                                next.onDragEnd()
                            }

                        }
                        if (clickListeners.isNotEmpty()) {
                            val contentToDraw =
                                contentManager.contentDrawers().toList()
                            contentToDraw.toString()
                            var itemDown: ContentDrawer? = null
                            // Checks every clickable drawer, and the last one whose click area
                            // strictly contains the point wins. That is also the one drawn on top.
                            for (draw1 in contentToDraw) {
                                draw1.isClickable()
                                draw1.getClickArea(state, mapDrawHelper!!).toString()
                                if (draw1.isClickable()) {
                                    val clickRect =
                                        draw1.getClickArea(state, mapDrawHelper!!)
                                    if (x > clickRect.left && x < clickRect.right
                                        && y > clickRect.top && y < clickRect.bottom
                                    ) {
                                        itemDown = draw1
                                    }
                                }
                            }
                            if (itemDown != null) {

                                val list1 = clickListeners.toList()

                                // Every click listener is notified once for the chosen item.
                                for (clickListener in list1) {
                                    itemDown.getClickData()
                                    clickListener.onContentClick()
                                }
                            }
                        }
                    }
                }
                // Both flags reset at the end of every gesture, including a cancelled one.
                scrolling = false
                longPressing = false
            }
            // Every event is consumed while a map is loaded.
            true
        }
    }

    /**
     * Stops parent views from taking over the touch stream while a gesture is in progress, and
     * lets them intercept again once it ends.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent?.let {
            when (ev?.actionMasked) {
                MotionEvent.ACTION_DOWN -> it.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> it.requestDisallowInterceptTouchEvent(false)
                MotionEvent.ACTION_CANCEL -> it.requestDisallowInterceptTouchEvent(false)
                MotionEvent.ACTION_OUTSIDE -> it.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // true when the screen point falls within the map's bounds
    private fun isInsideMap(x: Float, y: Float): Boolean {
        val map = map ?: return false
        val bitmap = mapDrawHelper!!.toMapCoordinate(x, y)
        bitmap.x
        bitmap.y
        return bitmap.x > map.minX && bitmap.x < map.width + map.offset &&
                bitmap.y > map.offset && bitmap.y < map.height + map.offset
    }

    /**
     * Pinch zoom is applied step by step. Any step that would leave the zoom range is rejected
     * whole.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            MapState.mapCentered.postValue(false)
            mapDrawHelper?.let { draw ->
                // Zoom limit.
                val newScale = displayMetrics.currentScale() * detector.scaleFactor
                if (newScale <= draw.maxZoom &&
                    draw.minZoom <= newScale
                ) {
                    val matrix = displayMatrix
                    matrix.postScale(
                        detector.scaleFactor,
                        detector.scaleFactor,
                        displayMetrics.focusX,
                        displayMetrics.focusY
                    )
                    // Previews the scaled frame and then pulls the map back into the viewport,
                    // using the same inset and correction rules as rotateMap.
                    val translateM = tempMatrix
                    translateM.set(draw.matrix)
                    translateM.postScale(
                        detector.scaleFactor,
                        detector.scaleFactor,
                        displayMetrics.focusX,
                        displayMetrics.focusY
                    )
                    val r = viewRect
                    r.set(displayMetrics.bounds)
                    translateM.mapRect(r)
                    r.inset(100f, 100f)

                    val r2 = clipRect
                    val dx = r2.right - r.left
                    val dx2 = r.right - r2.left

                    val dy1 = r2.bottom - r.top
                    val dy2 = r.bottom - r2.top

                    val dxFinal = if (dx2 < 0) -dx2 else if (dx < 0) dx else 0f
                    val dyFinal = if (dy2 < 0) -dy2 else if (dy1 < 0) dy1 else 0f

                    matrix.postTranslate(dxFinal, dyFinal)


                    invalidate()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Handles double taps, one-finger panning and long presses, all reported by the gesture
     * detector.
     */
    private inner class MoveListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            e.toString()
            // Active only in mock-location builds or for mock users. A tap inside the map is
            // converted to a global latitude, longitude and altitude for the current building and
            // pushed as a fake location through the fused location client.
            if (BuildConfig.TEST_LOCATION_MOCK || FeatureProvider.mockUser) {
                PositioningState.building?.let { building ->
                    mapDrawHelper?.let { draw ->
                        if (isInsideMap(e.rawX, e.rawY)) {
                            val result = draw.toMapCoordinate(e.rawX, e.rawY)
                            val globalCoordinate = IPSPositioning.convertCoordinateToGlobalCoordinate(
                                result.toIPSCoordinate(),
                                building
                            )
                            val point = if (globalCoordinate != null) {
                                GeoPoint(
                                    globalCoordinate.latitude,
                                    globalCoordinate.longitude,
                                    globalCoordinate.altitude
                                )
                            } else {
                                null
                            }
                            if (point != null) {
                                val fakeLocationProvider =
                                    LocationServices.getFusedLocationProviderClient(
                                        context
                                    )
                                FakeLocation.fakeGPSLocationInformation(
                                    fakeLocationProvider, GPSLocation(
                                        point.latitude,
                                        point.longitude,
                                        point.altitude,
                                        1.0,
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Double taps are always consumed, even when nothing is done.
            return true
        }

        /**
         * Pans only with one finger, so a pinch does not also drag the map. Returns false when no
         * map is set or more than one pointer is down.
         */
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (map != null && e2 != null && e2.pointerCount == 1) {
                scrolling = true
                mapDrawHelper?.let { draw ->
                    val matrix = tempMatrix
                    matrix.set(draw.matrix)
                    matrix.postTranslate(-distanceX, -distanceY)
                    val r = viewRect
                    var dx = 0f
                    var dy = 0f
                    r.set(displayMetrics.bounds)
                    matrix.mapRect(r)
                    r.inset(100f, 100f)
                    val outerRect = clipRect
                    // Each axis moves on its own, and only if the inset map still overlaps the
                    // viewport on that axis. An axis that would lose overlap drops its whole
                    // movement for this step, with no partial clamp.
                    val outXinside =
                        r.left < outerRect.right && r.right > outerRect.left
                    val inYoutside =
                        r.top < outerRect.bottom && r.bottom > outerRect.top
                    if (outXinside) dx = -distanceX
                    if (inYoutside) dy = -distanceY
                    displayMatrix.postTranslate(dx, dy)
                }
                invalidate()
                MapState.mapCentered.postValue(false)
                return true
            }
            return false
        }

        /**
         * The flag is set on the UI thread right away so the release that follows is not treated
         * as a click. The conversion, network calls and callbacks run in an IO coroutine.
         */
        override fun onLongPress(e: MotionEvent) {
            if (featureProvider.mapLongPressEnabled() && EventManager.displayPinCache != null) {
                longPressing = true
            }
            CoroutineScope(WalmartDispatchers.IO).launch {
                val displayPinCache = EventManager.displayPinCache
                val mapLongPressEnabled = featureProvider.mapLongPressEnabled()
                if (!mapLongPressEnabled || displayPinCache == null) return@launch

                val draw = mapDrawHelper ?: return@launch

                // A press outside the map reports LONG_PRESS_OFF_MAP through the cached callback
                // and to analytics, and places no pin.
                if (isInsideMap(e.x, e.y).not()) {
                    val mapLongPressError = PinsErrors.LONG_PRESS_OFF_MAP
                    mapLongPressError.message
                    val payLoad = DisplayPinLocationsPayLoad(
                        MapTypes.LanlezaMap,
                        displayPinCache.idType ?: IdTypes.GENERIC,
                        null,
                        mapLongPressError,
                        true
                    )
                    displayPinCache.callback?.invoke(payLoad)
                    AnalyticsHelper.trackDisplayPin(
                        false,
                        true,
                        displayPinCache.idType,
                        displayPinCache.id,
                        null,
                        mapLongPressError
                    )
                    return@launch
                }
                // The pressed point is converted to map meters, then through the held converter
                // into the raw coordinate, labelled in inches. If no converter is held, the press
                // ends here with no pin, callback or analytics.
                val calculated = draw.toMapCoordinate(e.x, e.y)
                val wasp = ConverterHolder.converter ?: return@launch
                val coordinate =
                    CoordinateImpl(calculated.x, calculated.y, 0.0, UnitType.METERS)
                val waspCoordinate: IPSCoordinate =
                    wasp.convertFromLanleza(CoordinateAdapter(coordinate))
                val waspRawCoordinate = CoordinateImpl(
                    waspCoordinate.x,
                    waspCoordinate.y,
                    waspCoordinate.z,
                    UnitType.INCHES,
                    coordinate.aisleLocation
                )
                // On the UI thread, all shared pins are replaced by a single pin at the pressed
                // point in meters.
                post {
                    pins.clear()
                    pins.add(Pin("No UUID", calculated.x, calculated.y))
                    invalidate()
                }

                var commonCompassErrors: CommonCompassErrors? = null

                when (displayPinCache.idType) {
                    // For assets, the location is posted first. If that fails, the payload carries
                    // FETCHING_SERVER_DATA. If it succeeds, aisle details are fetched, and a null
                    // result becomes a failed PinPayLoad with FETCHING_AISLE_DATA.
                    IdTypes.ASSET -> {
                        val asset = IdTypes.ASSET.description
                        val id = displayPinCache.id

                        val site = InternalCompassData.compassConfig?.site
                        val roc = EventRoc(
                            waspRawCoordinate.x,
                            waspRawCoordinate.y
                        )
                        val eventLocation = EventLocation(
                            site,
                            roc
                        )

                        Logger.logd("CompassMap", "wasp eventLocation ${eventLocation}")

                        // An empty or null id skips both network calls and reports
                        // NO_ID_MAPPING_FOUND.
                        if (id.isNullOrEmpty()) {
                            // no id mapping
                            commonCompassErrors = CommonCompassErrors.NO_ID_MAPPING_FOUND
                            val payload = DisplayPinLocationsPayLoad(
                                MapTypes.LanlezaMap,
                                displayPinCache.idType,
                                null,
                                commonCompassErrors
                            )
                            displayPinCache.callback?.invoke(payload)

                        } else {

                            val isWaspPostCallSucceed =
                                LocationIngestionClient.postLocation(
                                    asset,
                                    id,
                                    eventLocation
                                )

                            if (!isWaspPostCallSucceed) {
                                commonCompassErrors = CommonCompassErrors.FETCHING_SERVER_DATA
                                val payload: DisplayPinLocationsPayLoad =
                                    DisplayPinLocationsPayLoad(
                                        MapTypes.LanlezaMap,
                                        displayPinCache.idType,
                                        null,
                                        commonCompassErrors,
                                        true,
                                    ).encodeLocation(Collections.singletonList(waspRawCoordinate))
                                displayPinCache.callback?.invoke(payload)
                            } else {
                                val assetDetailsList =
                                    GetAssetDetails.getAisleWithXY(
                                        id,
                                        waspRawCoordinate.x,
                                        waspRawCoordinate.y
                                    )
                                val pinPayLoads: ArrayList<PinPayLoad> = ArrayList()
                                if (assetDetailsList == null) {
                                    commonCompassErrors =
                                        CommonCompassErrors.FETCHING_AISLE_DATA
                                    pinPayLoads.add(
                                        PinPayLoad(
                                            id,
                                            emptyList(),
                                            false,
                                            commonCompassErrors
                                        )
                                    )
                                } else {
                                    pinPayLoads.add(
                                        PinPayLoad(
                                            id,
                                            assetDetailsList.aisleLocations,
                                            true,
                                            null
                                        )
                                    )
                                }

                                val payload: DisplayPinLocationsPayLoad =
                                    DisplayPinLocationsPayLoad(
                                        MapTypes.LanlezaMap,
                                        displayPinCache.idType,
                                        pinPayLoads,
                                        commonCompassErrors,
                                        true
                                    )
                                displayPinCache.callback?.invoke(
                                    payload.encodeLocation(Collections.singletonList(waspRawCoordinate))
                                )
                            }
                        }
                    }

                    else -> {
                        val payload = DisplayPinLocationsPayLoad(
                            MapTypes.LanlezaMap,
                            displayPinCache.idType,
                            null,
                            null,
                            true
                        ).encodeLocation(Collections.singletonList(waspRawCoordinate))
                        displayPinCache.callback?.invoke(payload)
                    }
                }

                // Analytics records success only when no error was set on the path taken, together
                // with the raw x,y.
                AnalyticsHelper.trackDisplayPin(
                    commonCompassErrors == null,
                    true,
                    displayPinCache.idType,
                    displayPinCache.id,
                    "${waspRawCoordinate.x},${waspRawCoordinate.y}",
                    commonCompassErrors
                )
            }

        }
    }

    companion object {
        /**
         * Shared by every CompassMap instance and read on each draw. setPin swaps in a new list,
         * while a long press clears and refills the current one.
         */
        var pins: ArrayList<Pin> = ArrayList()
        val featureProvider = FeatureProvider()
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the drawn pins.
     */
    fun setPin(ids: List<Pin>) {
        pins = ArrayList(ids)
        post { invalidate() }
    }
}
