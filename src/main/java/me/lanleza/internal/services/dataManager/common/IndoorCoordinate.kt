package me.lanleza.internal.services.dataManager.common

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

@Keep
@Serializable
data class IndoorCoordinate(
    val x: Double,
    val y: Double,
    val z: Double = 0.0
) {
    /**
     * Only x and y are used, so points on different floors (z) can have a distance of 0.
     */
    infix fun plainDistanceTo(to: IndoorCoordinate): Double =
        sqrt((x - to.x).pow(2) + (y - to.y).pow(2))

    // distance from this point to the segment between start and end
    fun distanceToInterval(start: IndoorCoordinate, end: IndoorCoordinate): Double {
        val startEndDistance = start plainDistanceTo end

        // handle cases where start - end is too small to be represented by line
        if (startEndDistance <= 0.00001f) {
            return start plainDistanceTo this
        }

        // A difference of two atan2 values lies in (-2π, 2π), so its absolute value lies in [0,
        // 2π). An angle between π/2 and 3π/2 means the point projects before start. For example,
        // start (0,0), end (1,0), point (-1,0) gives π.
        val beforeStartSlope: Double = abs(angleBetweenVectors(start, end, start, this))
        if (beforeStartSlope > PI / 2 && beforeStartSlope < PI * 3 / 2) {
            return start plainDistanceTo this
        }
        // This mirrors the start check: the point projects beyond end.
        val afterEndSlope: Double = abs(angleBetweenVectors(end, start, end, this))
        if (afterEndSlope > PI / 2 && afterEndSlope < PI * 3 / 2) {
            return end plainDistanceTo this
        }
        // The projection falls inside the segment here, so this is the perpendicular distance to
        // the line through start and end.
        return abs(
            (end.y - start.y) * x - (end.x - start.x) * y + end.x * start.y - end.y * start.x
        )
            .toFloat() / startEndDistance
    }

    @Keep
    companion object {
        fun angleBetweenVectors(start1: IndoorCoordinate, end1: IndoorCoordinate,
                                start2: IndoorCoordinate, end2: IndoorCoordinate
        ) = atan2(end2.y - start2.y, end2.x - start2.x) - atan2(end1.y - start1.y, end1.x - start1.x)

        fun angleBetweenVectorsFromPiToMinusPiDegrees(
            start1: IndoorCoordinate, end1: IndoorCoordinate,
            start2: IndoorCoordinate, end2: IndoorCoordinate
        ): Double {
            var phi: Double = angleBetweenVectors(start1, end1, start2, end2)
            // to force result between pi and -pi
            if (phi > PI) {
                // One wrap is enough because the raw difference lies in (-2π, 2π). For example,
                // -170° minus 170° gives -340°, which wraps to 20°.
                phi -= 2 * PI
            } else if (phi < -PI) {
                phi += 2 * PI
            }
            return Math.toDegrees(phi)
        }

        /**
         * For example, from (0,0) to (10,0) with 4 gives (4,0). The result keeps from.z.
         */
        fun getPointOnInterval(from: IndoorCoordinate, to: IndoorCoordinate, maxDistanceFromStart: Double): IndoorCoordinate {
            val d = from plainDistanceTo to
            // if from and to coordinates are (almost) the same, return the "to" point
            // if maxDistanceFromStart is greater than the distance between the two points, return the "to" point
            if (d < maxDistanceFromStart || d < 0.0001) {
                return to
            }
            val fraction = maxDistanceFromStart / d
            return IndoorCoordinate(
                from.x + (to.x - from.x) * fraction,
                from.y + (to.y - from.y) * fraction,
                from.z
            )
        }
    }
}
