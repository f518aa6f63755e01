/*
 * Maps IdvStatus to and from JSON strings through EnumTypeAdapter, defaulting to NONE. The two
 * maps are computed once when the adapter is created and are shared by every read and write it
 * performs.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import java.util.Locale

class IdvStatusTypeAdapter : EnumTypeAdapter<IdvStatus>() {

    override val tag = "IdvStatusTypeAdapter"
    override val defaultValue: IdvStatus = IdvStatus.NONE
    override val errorMsg = "IdvStatus is not recognized by app"
    override val enumValues: Pair<Map<String, IdvStatus>, Map<IdvStatus, String>> =
        IdvStatus::class.java.enumConstants.orEmpty().fold(hashMapOf<String, IdvStatus>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    IdvStatus::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                // Example: a constant annotated with value "a_b" and alternate "aB" gets the read
                // keys "A_B" and "AB" and is written back as "a_b".
                serializedName?.let {
                    first[it.value.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = it.value
                    it.alternate.forEach { alt ->
                        first[alt.uppercase(Locale.ENGLISH)] = enumConstant
                    }
                } ?: run {
                    // Without an annotation, the constant name serves both as the read key and as
                    // the written text.
                    first[enumConstant.name.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = enumConstant.name
                }
            }
        }
}
