/*
 * Fills the DisplayType lookup tables that the EnumTypeAdapter base relies on, defaulting to
 * UNKNOWN. Reflection pairs each enum constant with its Gson @SerializedName value, alternates or
 * plain name, stored upper-cased for reading and in original case for writing.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.DisplayType
import java.util.Locale

class DisplayTypeAdapter : EnumTypeAdapter<DisplayType>() {
    override val tag: String = "DisplayTypeAdapter"
    override val defaultValue: DisplayType = DisplayType.UNKNOWN
    override val errorMsg = "DisplayType is not recognized by app"
    /**
     * run evaluates once while the property initializes, so the reflection cost is paid per
     * adapter instance, not per value read.
     */
    override val enumValues: Pair<MutableMap<String, DisplayType>, MutableMap<DisplayType, String>> = run {
        val name2Value = hashMapOf<String, DisplayType>()
        val value2Name = hashMapOf<DisplayType, String>()

        DisplayType::class.java.enumConstants.orEmpty().forEach { displayType ->
            val name = displayType.name
            val annotation = try {
                DisplayType::class.java.getField(name).getAnnotation(SerializedName::class.java)
            } catch (ex: NoSuchFieldException) {
                null
            }

            if (annotation == null) {
                // Locale.ENGLISH prevents locale-dependent case rules, such as Turkish dotless i,
                // from producing keys that never match.
                name2Value[name.toUpperCase(Locale.ENGLISH)] = displayType
                value2Name[displayType] = name
                return@forEach
            }

            val serializedName = annotation.value
            name2Value[serializedName.toUpperCase(Locale.ENGLISH)] = displayType
            value2Name[displayType] = serializedName
            // For a constant with value "tile" and alternate "Tile", both spellings land on the
            // same key "TILE".
            annotation.alternate.forEach { name2Value[it.toUpperCase(Locale.ENGLISH)] = displayType }
        }

        Pair(name2Value, value2Name)
    }
}
