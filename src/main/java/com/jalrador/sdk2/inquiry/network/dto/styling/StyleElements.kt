package com.jalrador.sdk2.inquiry.network.dto.styling

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/**
 * The pieces the server's step and component styles are built from: sizes in dp, sets of four
 * sides, positions, font weights and axes. Names are read in lower case; an unknown one reads as
 * null.
 */
object StyleElements {

    enum class PositionType {
        START, CENTER, END;

        companion object {
            @FromJson
            fun fromJson(value: String): PositionType? = values().firstOrNull { it.name.equals(value, true) }

            @ToJson
            fun toJson(value: PositionType): String = value.name.lowercase()
        }
    }

    enum class FontWeight {
        LIGHT, NORMAL, MEDIUM, BOLD, HEAVY;

        companion object {
            @FromJson
            fun fromJson(value: String): FontWeight? = values().firstOrNull { it.name.equals(value, true) }

            @ToJson
            fun toJson(value: FontWeight): String = value.name.lowercase()
        }
    }

    enum class Axis {
        HORIZONTAL, VERTICAL;

        companion object {
            @FromJson
            fun fromJson(value: String): Axis? = values().firstOrNull { it.name.equals(value, true) }

            @ToJson
            fun toJson(value: Axis): String = value.name.lowercase()
        }
    }

    /** A length in dp; the server writes it as a bare number. */
    @Parcelize
    data class DPSize(val dp: Double?) : Parcelable {
        companion object {
            @JvmField
            val ADAPTER = Adapter()
        }

        class Adapter {
            @FromJson
            fun fromJson(reader: JsonReader): DPSize? =
                if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else DPSize(reader.nextDouble())

            @ToJson
            fun toJson(value: DPSize): Double? = value.dp
        }
    }

    /** A color for each state of an element; an unset state uses the base color. */
    @Parcelize
    data class ComplexElementColor(
        val base: Int? = null,
        val active: Int? = null,
        val disabled: Int? = null,
    ) : Parcelable

    /** Four sides, each a [DPSize] or unset. */
    @Parcelize
    data class DPSizeSet(
        val top: DPSize? = null,
        val right: DPSize? = null,
        val bottom: DPSize? = null,
        val left: DPSize? = null,
    ) : Parcelable
}
