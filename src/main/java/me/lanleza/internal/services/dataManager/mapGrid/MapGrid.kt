/*
 * Declares the serializable shape of a map grid: a record paired with its data. The data holds a
 * fine and a coarse grid of Short arrays, each with x and y ranges, plus a GmmPdf block and
 * location arrays. The types carry no logic. kotlinx.serialization generates their serializers,
 * and @Keep stops code shrinking from stripping them.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.utils.MatLabArray

@Serializable
@Keep
data class MapGrid(val record: MapGridRecord, val mapGridData: MapGridData) {

    /**
     * Property names, including the capitalised Done, are the serialized keys, so renaming one
     * changes the expected format. majorVersion and version may be null.
     */
    @Serializable
    @Keep
    data class MapGridData(
        val buildingId: String,
        val mapId: String,
        val name: String,
        val mgrid: Grid,
        val mgridxqRange: Range,
        val mgridyqRange: Range,
        val mgridcoarse: CoarseGrid,
        val mgridcoarsexqRange: CoarseRange,
        val mgridcoarseyqRange: CoarseRange,
        val gmmpdf: GmmPdf,
        val conexSegmentLctn: MatLabArray<Float>,
        val meanLctn: MatLabArray<Float>,
        val lanesMagneticLen: Double,
        val Done: Byte,
        val plmVersion: Double,
        val majorVersion: Double?,
        val version: Double?,
    ) {

        @Serializable
        @Keep
        data class Grid(
            val mx: MatLabArray<Short>,
            val my: MatLabArray<Short>,
            val mz: MatLabArray<Short>,
            val d: MatLabArray<Short>,
            val res: Double
        )

        @Serializable
        @Keep
        data class Range(
            val min: Double,
            val max: Double
        )

        /**
         * Same fields as Grid. Its ranges differ, using Float in CoarseRange where Range uses
         * Double.
         */
        @Serializable
        @Keep
        data class CoarseGrid(
            val mx: MatLabArray<Short>,
            val my: MatLabArray<Short>,
            val mz: MatLabArray<Short>,
            val d: MatLabArray<Short>,
            val res: Double
        )

        @Serializable
        @Keep
        data class CoarseRange(
            val min: Float,
            val max: Float
        )

        @Serializable
        @Keep
        data class GmmPdf(
            val r: MatLabArray<Double>,
            val w: MatLabArray<Double>,
            val std: Double
        )
    }
}
