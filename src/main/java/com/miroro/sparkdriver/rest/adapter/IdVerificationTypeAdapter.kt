/*
 * Gives EnumTypeAdapter the IdVerificationType settings, with NONE for unrecognised or non-string
 * input. The lookup maps come from reflection over each constant. A SerializedName annotation
 * supplies the written name plus extra accepted spellings; without one, the constant's own name is
 * used in both directions.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationType
import java.util.Locale

class IdVerificationTypeAdapter : EnumTypeAdapter<IdVerificationType>() {

    override val tag = "IdVerificationTypeAdapter"
    override val defaultValue: IdVerificationType = IdVerificationType.NONE
    override val errorMsg = "IdVerificationType is not recognized by app"
    override val enumValues: Pair<Map<String, IdVerificationType>, Map<IdVerificationType, String>> =
            IdVerificationType::class.java.enumConstants.orEmpty().fold(hashMapOf<String, IdVerificationType>() to hashMapOf()) { acc, enumConstant ->
                acc.apply {
                    val serializedName = try {
                        // getField finds the public static field that Java creates for each enum
                        // constant; if it is not found, the plain name is used.
                        IdVerificationType::class.java.getField(enumConstant.name)
                                .getAnnotation(SerializedName::class.java)
                    } catch (e: NoSuchFieldException) {
                        null
                    }
                    serializedName?.let {
                        first[it.value.uppercase(Locale.ENGLISH)] = enumConstant
                        second[enumConstant] = it.value
                        // Alternates are only accepted when reading, because the second map keeps
                        // just the primary value, so writing never emits an alternate.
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
