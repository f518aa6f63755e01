/*
 * Gathers device and positioning helpers: window size, clock readings, the user's position and app
 * visibility. Both location methods read a fresh snapshot from PositionHolder.getState().
 * getUserLocation copies the raw position with zero fallbacks. getUserWaspLocation runs it through
 * the converter from ConverterHolder and tags it with the store id.
 */
package com.miroro.compassSDK.util

import android.app.ActivityManager
import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager

import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.types.UnitType
import com.miroro.data.ingestion.locationIngestion.models.EventLocation
import com.miroro.data.ingestion.locationIngestion.models.EventRoc

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Util {

    /**
     * Null when either the converted position or its coordinate is null; getWaspY below follows
     * the same rule.
     */
    private fun getWaspX(coord: com.lanleza.model.ConvertedPosition?): Double? {
        return coord?.coordinate?.x
    }

    /**
     * On API 30 and later the result is the window bounds minus the system insets; older releases
     * read the deprecated Display.getSize instead.
     */
    fun WindowManager.currentWindowMetricsPointCompat(): Point {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // Below method for fetching metrics returns dimensions of the app palette window
                val windowInsets = currentWindowMetrics.windowInsets
                var insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())

                windowInsets.displayCutout?.run {
                    // Insets.max keeps the larger value on each side, so a cutout can only widen
                    // the insets. Example: a navigation bar of 63 at the bottom and a cutout of 80
                    // at the top give insets (0, 80, 0, 63).
                    insets = Insets.max(
                        insets,
                        Insets.of(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
                    )
                }

                val insetsWidth = insets.right + insets.left
                val insetsHeight = insets.top + insets.bottom

                // In-app window Rect
                val b = currentWindowMetrics.bounds
                // Continuing the example with bounds of 1080x2400, the result is Point(1080, 2400
                // - 143) = Point(1080, 2257).
                Point(
                    b.width() - insetsWidth,
                    b.height() - insetsHeight
                )
            }
            else -> Point().apply {
                @Suppress("DEPRECATION") // NO-FORMAT
                defaultDisplay.getSize(this)
            }
        }
    }

    fun getCurrentTimeStamp(): Long {
        return System.currentTimeMillis()
    }
    fun getDate(): String {
        // Formats in the default locale and time zone, so the same instant can give different
        // dates on different devices.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = Date()
        return dateFormat.format(currentDate)
    }
    fun getUserLocation(): CoordinateImpl {
        val state = com.lanleza.data.PositionHolder.getState()
        val coordinate = state.position
        // A missing position or axis becomes 0.0, so an unknown position looks the same as the
        // origin; the unit is always METERS.
        var coordinateImpl = CoordinateImpl(
            x = coordinate?.x ?: 0.0,
            y = coordinate?.y ?: 0.0,
            z = coordinate?.z ?: 0.0,
        unit = UnitType.METERS)
        return coordinateImpl
    }

    private fun getWaspY(coord: com.lanleza.model.ConvertedPosition?): Double? {
        return coord?.coordinate?.y
    }

    fun getUserWaspLocation(): EventLocation {
        val state = com.lanleza.data.PositionHolder.getState()
        // Without a store id, an empty EventLocation is returned. Otherwise heading defaults to 0.0
        // when no heading is known.
        var waspCoord = if (state.storeId != null) {
            // Without a position or converter the coordinates stay null
            val convertedCoordinates = state.position?.let { position ->
                com.lanleza.data.ConverterHolder.converter?.let { converter ->
                    com.lanleza.conversion.Conversion.convert(position, converter)
                }
            }
            // Both stay null when no position or converter is available, which gives an EventRoc
            // with null x and y.
            val x = getWaspX(convertedCoordinates)
            val y = getWaspY(convertedCoordinates)
            val waspCoord = EventLocation(
                storeId = state.storeId,
                roc = EventRoc(
                    x = x,
                    y = y
                ),
                orientationAngle = state.position?.heading?.angle ?: 0.0
            )
            waspCoord
        } else {
            val waspCoord = EventLocation()
            waspCoord
        }
        return waspCoord
    }

    fun isAppInforegrounded(): Boolean {
        // getMyMemoryState fills this object with the calling process's state, and only FOREGROUND
        // or VISIBLE importance counts as foregrounded.
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
    }

    /**
     * An empty string returns true, and Character.isDigit also accepts non-ASCII decimal digits.
     */
    fun isDigits(string: String): Boolean {
        for (s in string) {
            if (!Character.isDigit(s)) {
                return false
            }
        }
        return true
    }

    /**
     * An empty string returns true, and any Unicode letter passes, not only A to Z.
     */
    fun isLetters(string: String): Boolean {
        for (s in string) {
            if (!Character.isLetter(s)) {
                return false
            }
        }
        return true
    }
}
