/*
 * Supplies EnumTypeAdapter with the OfferType settings, falling back to UNKNOWN. Lookup maps are
 * derived once from the constants' SerializedName values and alternates, or from their names when
 * unannotated.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.offer.OfferType
import java.util.Locale

class OfferTypeAdapter : EnumTypeAdapter<OfferType>() {

    override val tag = "OfferTypeAdapter"
    /**
     * Any string not found after uppercasing, as well as any non-string token, resolves to this
     * constant.
     */
    override val defaultValue: OfferType = OfferType.UNKNOWN
    override val errorMsg = "OfferType is not recognized by app"
    override val enumValues: Pair<Map<String, OfferType>, Map<OfferType, String>>
            = OfferType::class.java.enumConstants.orEmpty().fold(hashMapOf<String, OfferType>() to hashMapOf()) { acc, enumConstant ->
        acc.apply {
            val serializedName = try {
                OfferType::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
            } catch (e: NoSuchFieldException) {
                null
            }
            serializedName?.let {
                // Example: an annotated value "x" is found when the JSON has "X" or "x", and is
                // written as "x".
                first[it.value.uppercase(Locale.ENGLISH)] = enumConstant
                second[enumConstant] = it.value
                it.alternate.forEach { alt ->
                    first[alt.uppercase(Locale.ENGLISH)] = enumConstant
                }
            } ?: run {
                first[enumConstant.name.uppercase(Locale.ENGLISH)] = enumConstant
                second[enumConstant] = enumConstant.name
            }
        }
    }
}
