/*
 * Holds a navigation graph as lists of points plus a bounding box, serializable through both
 * kotlinx.serialization and Java serialization, with @Keep retaining the classes under code
 * shrinking.
 */
package me.lanleza.navigation.ondevice.navgraph

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Collections
import kotlinx.serialization.Serializable as KSerializable
import me.lanleza.navigation.ondevice.util.MatLabArray

@KSerializable
@Keep
data class NavGraph(
    val line: List<List<Point>>,
    val box: MatLabArray<Double>
): Serializable {
    @KSerializable
    @Keep
    data class Point(
        val x: MatLabArray<Double>,
        val y: MatLabArray<Double>
    ): Serializable {
        companion object {
            /**
             * A fixed serialVersionUID lets Java deserialization accept streams written with the
             * same value.
             */
            private const val serialVersionUID = 1L
        }
    }

    // Empty graph with a zeroed 4x2 bounding box.
    constructor(): this(
        line = emptyList(),
        box = MatLabArray(
            listOf(4, 2),
            Collections.nCopies(4 * 2, 0.0),
        )
    )

    /**
     * Concatenates every polyline in order into one point list, so an empty graph yields an empty
     * list.
     */
    fun flatLine() = line.flatten()

    companion object {
        private const val serialVersionUID = 1L
    }
}
