/*
 * Holds one obstacle map in a form that both kotlinx.serialization and Java Serializable can
 * write: a map version, nested double arrays, and polygons that each carry x, y and side-length
 * arrays.
 */
package me.lanleza.internal.services.dataManager.obstacles

import androidx.annotation.Keep
import java.io.Serializable
import me.lanleza.internal.services.dataManager.utils.MatlabTwoLevelArray

@Keep
@kotlinx.serialization.Serializable
internal data class Obstacles(
    val mapVersion: Int,
    val pR: MatlabTwoLevelArray<Double>,
    val pCenter: MatlabTwoLevelArray<Double>,
    val poly: MatlabTwoLevelArray<Polygon>,
    val box: MatlabTwoLevelArray<Double>
) : Serializable {
    /**
     * The default uses mapVersion -1 and empty arrays, except box, which gets four rows of two
     * zeros.
     */
    constructor() : this(
        -1,
        MatlabTwoLevelArray(),
        MatlabTwoLevelArray(),
        MatlabTwoLevelArray(),
        listOf(listOf(0.0, 0.0), listOf(0.0, 0.0), listOf(0.0, 0.0), listOf(0.0, 0.0))
            .let { MatlabTwoLevelArray<Double>(it) }
    )

    @Keep
    @kotlinx.serialization.Serializable
    data class Polygon(
        val x: MatlabTwoLevelArray<Double>,
        val y: MatlabTwoLevelArray<Double>,
        val sidesLengths: MatlabTwoLevelArray<Double>,
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        /**
         * Changing this version makes Java deserialization reject instances serialized earlier.
         */
        private const val serialVersionUID = 1L
    }
}
