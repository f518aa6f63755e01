package me.lanleza.internal.services.geofence

import androidx.annotation.Keep
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.common.WorldCoordinate
import kotlin.math.cos
import kotlin.math.sqrt

/**
 * A circle of radiusMeters around location intersects the polygon when its center is inside, an
 * edge crosses the circle, or a vertex lies in it.
 */
@Keep
class PolygonalGeofenceCalculatorImpl : PolygonalGeofenceCalculator {
    
    private companion object {
        /**
         * Scales meters to degrees for the world edge test: 100 m becomes 0.000901 degrees.
         */
        @Deprecated("")
        private const val DEGREES_EQUIVALENT_OF_1_METER = 0.00000901
    }

    override fun doesLocationIntersect(
        polygon: List<IndoorCoordinate>,
        location: IndoorCoordinate,
        radiusMeters: Double
    ): Boolean {
        // First check if the center is inside the polygon
        if (isPointInsidePolygon(location, polygon)) {
            return true
        }

        // Check if any edge of the polygon intersects with the circle
        for (i in polygon.indices) {
            val p1 = polygon[i]
            // Modulo wraps the last vertex back to the first, so the closing edge is tested too.
            val p2 = polygon[(i + 1) % polygon.size]

            // Check intersection using the plain coordinates of the edge endpoints
            if (isLineIntersectingCircle(
                    p1.x, p1.y,
                    p2.x, p2.y,
                    location.x, location.y,
                    radiusMeters
                )
            ) {
                return true
            }
        }

        // Check if any vertex of the polygon is inside the circle
        for (point in polygon) {
            // Needed because an edge lying wholly inside the circle has both roots outside 0..1
            // and fails the edge test.
            if (isPointInsideCircle(point, location, radiusMeters)) {
                return true
            }
        }

        // An empty polygon skips every loop and ends here.
        return false
    }

    override fun doesLocationIntersect(
        polygon: List<WorldCoordinate>,
        location: WorldCoordinate,
        radiusMeters: Double
    ): Boolean {
        // First check if the center is inside the polygon
        if (isPointInsidePolygon(location, polygon)) {
            return true
        }

        // Check if any edge of the polygon intersects with the circle
        for (i in polygon.indices) {
            val p1 = polygon[i]
            // Modulo closes the polygon here as well.
            val p2 = polygon[(i + 1) % polygon.size]

            // Convert the radius from meters to degrees
            if (isLineIntersectingCircle(
                    p1, p2, location, radiusMeters * DEGREES_EQUIVALENT_OF_1_METER
                )
            ) {
                return true
            }
        }

        // Check if any vertex of the polygon is inside the circle
        for (point in polygon) {
            // This test gets radiusMeters as is, while the edge test above gets the degree-scaled
            // value.
            if (isPointInsideCircle(point, location, radiusMeters)) {
                return true
            }
        }

        return false
    }

    private fun isPointInsidePolygon(point: IndoorCoordinate, polygon: List<IndoorCoordinate>): Boolean {
        var result = false
        var j = polygon.size - 1

        for (i in polygon.indices) {
            // Half-open comparison counts a vertex on the ray only once and guarantees the two y
            // values differ, so the division below never divides by zero.
            if (polygon[i].y < point.y && polygon[j].y >= point.y || polygon[j].y < point.y && polygon[i].y >= point.y) {
                if (polygon[i].x + (point.y - polygon[i].y) / (polygon[j].y - polygon[i].y) * (polygon[j].x - polygon[i].x) < point.x) {
                    // An odd number of crossings left of the point means it is inside.
                    result = !result
                }
            }
            j = i
        }

        return result
    }

    private fun isPointInsidePolygon(coordinate: WorldCoordinate, polygon: List<WorldCoordinate>): Boolean {
        var result = false
        var j = polygon.size - 1

        for (i in polygon.indices) {
            // Same ray casting, with longitude as the swept axis and latitude as the compared one.
            if (polygon[i].longitude < coordinate.longitude && polygon[j].longitude >= coordinate.longitude || polygon[j].longitude < coordinate.longitude && polygon[i].longitude >= coordinate.longitude) {
                if (polygon[i].latitude + (coordinate.longitude - polygon[i].longitude) / (polygon[j].longitude - polygon[i].longitude) * (polygon[j].latitude - polygon[i].latitude) < coordinate.latitude) {
                    result = !result
                }
            }
            j = i
        }

        return result
    }

    private fun isPointInsideCircle(point: IndoorCoordinate, center: IndoorCoordinate, radiusMeters: Double): Boolean {
        return point.plainDistanceTo(center) <= radiusMeters
    }

    private fun isPointInsideCircle(point: WorldCoordinate, center: WorldCoordinate, radiusMeters: Double): Boolean {
        return point.distanceTo(center) <= radiusMeters
    }

    private fun isLineIntersectingCircle(
        p1x: Double, p1y: Double,
        p2x: Double, p2y: Double,
        centerX: Double, centerY: Double,
        radius: Double
    ): Boolean {
        // Solve the quadratic equation for the segment parameter t where the line meets the circle
        val dx = p2x - p1x
        val dy = p2y - p1y
        val lx = p1x - centerX
        val ly = p1y - centerY
        val a = dx * dx + dy * dy
        val b = 2 * (dx * lx + dy * ly)
        val c = lx * lx + ly * ly - radius * radius

        val discriminant = b * b - 4 * a * c

        if (discriminant < 0) {
            return false // No real solutions
        }

        // Calculate the two possible intersection points (parameterized by t)
        val t1 = (-b - sqrt(discriminant)) / (2 * a)
        val t2 = (-b + sqrt(discriminant)) / (2 * a)

        // A root in 0..1 lies on the segment itself; a tangent line gives two equal roots.
        return (t1 in 0.0..1.0) || (t2 in 0.0..1.0)
    }

    private fun isLineIntersectingCircle(
        p1: WorldCoordinate, p2: WorldCoordinate, center: WorldCoordinate, radiusMeters: Double
    ): Boolean {
        // Solve the quadratic equation for the segment parameter t where the line meets the circle
        // Longitude degrees shrink with latitude, so scale them to latitude-degree lengths
        val lonScale = cos(Math.toRadians(center.latitude))
        val dx = p2.latitude - p1.latitude
        val dy = (p2.longitude - p1.longitude) * lonScale
        val lx = p1.latitude - center.latitude
        val ly = (p1.longitude - center.longitude) * lonScale
        val a = dx * dx + dy * dy
        val b = 2 * (dx * lx + dy * ly)
        val c = lx * lx + ly * ly - radiusMeters * radiusMeters

        val discriminant = b * b - 4 * a * c

        if (discriminant < 0) {
            return false // No real solutions
        }

        // Calculate the two possible intersection points (parameterized by t)
        val t1 = (-b - sqrt(discriminant)) / (2 * a)
        val t2 = (-b + sqrt(discriminant)) / (2 * a)

        // Both t values here are in units of the latitude and longitude differences, matching the
        // degree-scaled radius.
        return (t1 in 0.0..1.0) || (t2 in 0.0..1.0)
    }
}
