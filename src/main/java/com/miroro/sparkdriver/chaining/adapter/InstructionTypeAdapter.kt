/*
 * Supplies EnumTypeAdapter with the tag, fallback constant, error message and the two lookup maps
 * it needs for InstructionType. enumValues is built once, when the adapter is created, by folding
 * over the enum constants: the first map runs from upper-cased wire names, alternates included, to
 * constants, and the second from each constant to its one primary wire name.
 */
package com.miroro.sparkdriver.chaining.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.rest.adapter.EnumTypeAdapter
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.InstructionType
import java.util.Locale

/**
 * Reads and writes InstructionType by its wire name (upper-cased when read); unknown values read as UNKNOWN.
 */
class InstructionTypeAdapter : EnumTypeAdapter<InstructionType>() {

    override val tag = "InstructionTypeAdapter"
    override val defaultValue: InstructionType = InstructionType.UNKNOWN
    override val errorMsg = "InstructionType is not recognized by app"
    /**
     * orEmpty turns a null enumConstants into no entries, giving two empty maps.
     */
    override val enumValues: Pair<Map<String, InstructionType>, Map<InstructionType, String>> =
        InstructionType::class.java.enumConstants.orEmpty().fold(hashMapOf<String, InstructionType>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    // getField looks up the constant's public static field, whose @SerializedName
                    // holds the wire name; no annotation gives null.
                    InstructionType::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                serializedName?.let {
                    // For a constant annotated value "done", alternate "finished", reading knows
                    // DONE and FINISHED and writing gives "done"; Locale.ENGLISH keeps
                    // upper-casing the same on any device locale.
                    first[it.value.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = it.value
                    it.alternate.forEach { alt ->
                        first[alt.uppercase(Locale.ENGLISH)] = enumConstant
                    }
                } ?: run {
                    // Without the annotation the constant's own name serves both ways.
                    first[enumConstant.name.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = enumConstant.name
                }
            }
        }
}
