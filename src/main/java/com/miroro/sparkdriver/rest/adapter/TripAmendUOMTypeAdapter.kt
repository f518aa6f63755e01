/*
 * Supplies the UOM-specific settings for the enum type adapter: a log tag, UOM.NONE as the default
 * value, an error message, and two lookup maps. The initializer builds the maps once by reflecting
 * over the UOM constants. The first map goes from an incoming string to a constant and the second
 * from a constant back to its string.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.notification.UOM
import java.util.Locale

/**
 * Simple type adapter to handle parsing of trip amend UOM values
 */
class TripAmendUOMTypeAdapter : EnumTypeAdapter<UOM>() {
    override val tag: String = "TripAmendUOMTypeAdapter"
    override val defaultValue: UOM = UOM.NONE
    override val errorMsg: String = "TripAmendUOMType is not recognized by app"
    override val enumValues: Pair<Map<String, UOM>, Map<UOM, String>>

    init {
        val nameToValue = HashMap<String, UOM>()
        val valueToName = HashMap<UOM, String>()
        // enumConstants is null only for a non-enum class; the safe call would then leave both
        // maps empty.
        UOM::class.java.enumConstants?.forEach { constant ->
            val name = constant.name
            // A constant whose field cannot be found is handled like one without a SerializedName
            // annotation.
            val serializedName = try {
                UOM::class.java.getField(name).getAnnotation(SerializedName::class.java)
            } catch (e: NoSuchFieldException) {
                null
            }
            if (serializedName != null) {
                // Serialized names and their alternates are matched case-insensitively
                val value = serializedName.value
                nameToValue[value.uppercase(Locale.ENGLISH)] = constant
                // The reverse map keeps the primary value in its original casing; alternates are
                // never written back out.
                valueToName[constant] = value
                serializedName.alternate.forEach { alternate ->
                    nameToValue[alternate.uppercase(Locale.ENGLISH)] = constant
                }
            } else {
                // Unannotated constants are keyed by their exact name without uppercasing, so they
                // do not get the case-insensitive matching.
                nameToValue[name] = constant
                valueToName[constant] = name
            }
        }
        enumValues = Pair(nameToValue, valueToName)
    }
}
