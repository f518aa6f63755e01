/*
 * Supplies the ChainTripStatus lookup tables that the EnumTypeAdapter base uses, with UNKNOWN
 * returned for statuses the app does not recognize. The tables are built by reading each
 * constant's Gson @SerializedName annotation: annotated constants use their serialized value and
 * alternates, and others fall back to the constant name.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import java.util.Locale

class ChainTripStatusAdapter : EnumTypeAdapter<ChainTripStatus>() {
    override val tag: String = "ChainTripStatusAdapter"
    override val defaultValue: ChainTripStatus = ChainTripStatus.UNKNOWN
    override val errorMsg = "ChainTripStatus is not recognized by app"
    /**
     * name2Value is for reading and is case-insensitive through upper-cased keys; value2Name is
     * for writing and keeps exact case.
     */
    override val enumValues: Pair<MutableMap<String, ChainTripStatus>, MutableMap<ChainTripStatus, String>> = run {
        val name2Value = hashMapOf<String, ChainTripStatus>()
        val value2Name = hashMapOf<ChainTripStatus, String>()

        ChainTripStatus::class.java.enumConstants.orEmpty().forEach { chainTripStatus ->
            val name = chainTripStatus.name
            val annotation = try {
                // The try block turns a missing field into a null annotation, so that constant is
                // handled like an unannotated one.
                ChainTripStatus::class.java.getField(name).getAnnotation(SerializedName::class.java)
            } catch (ex: NoSuchFieldException) {
                null
            }

            if (annotation == null) {
                name2Value[name.toUpperCase(Locale.ENGLISH)] = chainTripStatus
                value2Name[chainTripStatus] = name
                // return@forEach skips only this constant and moves on to the next, leaving the
                // annotated branch unrun.
                return@forEach
            }

            val serializedName = annotation.value
            name2Value[serializedName.toUpperCase(Locale.ENGLISH)] = chainTripStatus
            value2Name[chainTripStatus] = serializedName
            // Each alternate adds an extra read key, so a server using either old or new spelling
            // resolves to the same constant.
            annotation.alternate.forEach { name2Value[it.toUpperCase(Locale.ENGLISH)] = chainTripStatus }
        }

        Pair(name2Value, value2Name)
    }
}
