/*
 * Gives EnumTypeAdapter the tag, fallback constant, error message and two lookup maps for
 * ToteStatus. The maps are built once, when the adapter is made, by folding over the constants:
 * reading uses upper-cased wire names and alternates, and writing uses each constant's primary
 * wire name.
 */
package com.miroro.sparkdriver.chaining.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.rest.adapter.EnumTypeAdapter
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import java.util.Locale

/**
 * Reads and writes ToteStatus by its wire name (upper-cased when read); unknown values read as NOT_SET.
 */
class ToteStatusTypeAdapter : EnumTypeAdapter<ToteStatus>() {

    override val tag = "ToteStatusTypeAdapter"
    override val defaultValue: ToteStatus = ToteStatus.NOT_SET
    override val errorMsg = "ToteStatus is not recognized by app"
    /**
     * orEmpty turns a null enumConstants into two empty maps.
     */
    override val enumValues: Pair<Map<String, ToteStatus>, Map<ToteStatus, String>> =
        ToteStatus::class.java.enumConstants.orEmpty().fold(hashMapOf<String, ToteStatus>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    // The constant's field carries the @SerializedName read here; a constant
                    // without it gives null.
                    ToteStatus::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                serializedName?.let {
                    // Upper-cased with Locale.ENGLISH so the key stays the same on any device
                    // locale.
                    first[it.value.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = it.value
                    // Alternates add read keys only; a repeated upper-cased name keeps the later
                    // constant.
                    it.alternate.forEach { alt ->
                        first[alt.uppercase(Locale.ENGLISH)] = enumConstant
                    }
                } ?: run {
                    // An unannotated constant uses its own name both ways.
                    first[enumConstant.name.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = enumConstant.name
                }
            }
        }
}
