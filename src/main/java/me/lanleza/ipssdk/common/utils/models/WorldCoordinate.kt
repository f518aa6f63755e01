/*
 * Holds a fixed latitude, longitude and altitude exposed through IPSGlobalCoordinate and measures
 * the ellipsoidal surface distance from this point to another. Both distanceTo overloads pass this
 * point's latitude and longitude with the target's into computeDistance, so altitude never affects
 * a distance. Equality, hashing and toString all read the same three fields.
 */
package me.lanleza.ipssdk.common.utils.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.api.models.IPSGlobalCoordinate
import me.lanleza.ipssdk.common.ofs.StringFormatter
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

@Keep
@Serializable
open class WorldCoordinate(
    private val latitude: Double,
    private val longitude: Double,
    private val altitude: Double
) : IPSGlobalCoordinate {

    override fun getLatitude() = latitude

    override fun getLongitude() = longitude

    override fun getAltitude() = altitude

    /**
     * Arguments are in degrees like the stored fields, since computeDistance converts both pairs
     * with one degree-to-radian factor.
     */
    fun distanceTo(latitude: Double, longitude: Double): Double {
        return computeDistance(this.latitude, this.longitude, latitude, longitude)
    }

    fun distanceTo(coordinate: IPSGlobalCoordinate): Double {
        return computeDistance(
            this.latitude, this.longitude, coordinate.latitude, coordinate.longitude
        )
    }

    // Vincenty's inverse formula on the WGS-84 ellipsoid
    private fun computeDistance(
        latitude1: Double,
        longitude1: Double,
        latitude2: Double,
        longitude2: Double
    ): Double {
        val f = 0.0033528106718309896 // WGS-84 ellipsoid flattening
        val b = 6356752.3142 // WGS-84 ellipsoid semi-minor axis
        // Equals 1 - f precomputed, used to reduce each geodetic latitude onto the auxiliary
        // sphere.
        val oneMinusF = 0.996647189328169
        val secondEccentricitySquared = 0.006739496756586903
        val degreesToRadians = Math.PI / 180
        // tan U = (1 - f)·tan φ; at the equator tan is 0, so U1 and sinU1 are 0.
        val tanU1 = tan(latitude1 * degreesToRadians) * oneMinusF
        val tanU2 = tan(latitude2 * degreesToRadians) * oneMinusF
        val u1 = atan(tanU1)
        val u2 = atan(tanU2)
        val cosU1 = cos(u1)
        val cosU2 = cos(u2)
        val sinU1 = sin(u1)
        val sinU2 = sin(u2)
        val sinU1sinU2 = sinU1 * sinU2
        val cosU1cosU2 = cosU1 * cosU2
        // Longitude difference in radians, also the first guess for lambda; from 10° to 20° it
        // starts near 0.1745.
        val deltaLong = longitude2 * degreesToRadians - longitude1 * degreesToRadians
        var g = 0.0
        var sigma = 0.0
        var deltaSigma = 0.0
        var deltaLongApprox = deltaLong
        // iterate until the longitude difference converges, at most 20 times
        for (iteration in 0 until 20) {
            val sinLambda = sin(deltaLongApprox)
            val cosLambda = cos(deltaLongApprox)
            // Sine of the angular separation on the auxiliary sphere; for coincident points both
            // terms vanish and it is 0.
            val sinSigma = sqrt((cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) + (cosU2 * sinLambda) * (cosU2 * sinLambda))
            val cosSigma = sinU1sinU2 + cosU1cosU2 * cosLambda
            sigma = atan2(sinSigma, cosSigma)
            // Coincident points give sinSigma 0, so sinAlpha is set to 0 instead of dividing by
            // zero.
            val sinAlpha = if (sinSigma == 0.0) 0.0 else (cosU1cosU2 * sinLambda) / sinSigma
            val cos2Alpha = 1 - sinAlpha * sinAlpha
            // cos2Alpha is 0 when both points lie on the equator, so the midpoint term is taken as
            // 0 rather than dividing.
            val cos2Sigmam = if (cos2Alpha == 0.0) {
                0.0
            } else {
                cosSigma - ((2 * sinU1sinU2 / cos2Alpha))
            }
            // k is e'²·cos²α; g and coefficientB are the A and B series terms, and g lives outside
            // the loop because the final distance uses its last value.
            val k = secondEccentricitySquared * cos2Alpha
            g = 1 + k / 16384 * (4096 + k * (-768 + k * (320 - 175 * k)))
            val coefficientB = k / 1024 * (256 + k * (-128 + k * (74 - 47 * k)))
            val c = f / 16 * cos2Alpha * (4 + f * (4 - 3 * cos2Alpha))
            val cos2SigmamSquared = cos2Sigmam * cos2Sigmam
            deltaSigma = coefficientB * sinSigma * (cos2Sigmam + coefficientB / 4 *
                ((-1 + 2 * cos2SigmamSquared) * cosSigma -
                    (-3 + 4 * cos2SigmamSquared) * (coefficientB / 6 * cos2Sigmam * (-3 + 4 * sinSigma * sinSigma))))
            val newDeltaLongApprox = deltaLong + (1 - c) * f * sinAlpha *
                (sigma + c * sinSigma * (cos2Sigmam + (c * cosSigma * (-1 + 2 * cos2Sigmam * cos2Sigmam))))
            // A relative change below 1e-12 ends the loop early; otherwise the values from the
            // twentieth pass are used with no error raised.
            if (abs((newDeltaLongApprox - deltaLongApprox) / newDeltaLongApprox) < 1e-12) break
            deltaLongApprox = newDeltaLongApprox
        }

        // s = b·A·(σ − Δσ), in the unit of b; identical points give sigma and deltaSigma of 0, so
        // the distance is 0.
        return b * g * (sigma - deltaSigma)
    }

    /**
     * Mixes the three Double hashes with multiplier 31 over exactly the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + altitude.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass of this open class never
        // equals a plain WorldCoordinate holding the same values.
        if (javaClass != other?.javaClass) return false

        other as WorldCoordinate

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (altitude != other.altitude) return false

        return true
    }

    override fun toString(): String {
        return StringFormatter.startBuilder("WorldCoordinate(latitude=")
            .append(latitude)
            .append(", longitude=")
            .append(longitude)
            .append(", altitude=")
            .append(altitude)
            .append(')')
            .toString()
    }
}
