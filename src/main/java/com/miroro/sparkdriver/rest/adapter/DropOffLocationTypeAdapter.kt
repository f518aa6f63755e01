/*
 * Converts DropOffLocationType values to and from JSON strings by giving EnumTypeAdapter its log
 * tag, error text, fallback constant and a pair of lookup maps. The maps are built once per
 * adapter instance by reflecting over each constant's SerializedName annotation, so reading
 * matches names without regard to case and writing emits the annotated spelling.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.DropOffLocationType
import java.util.Locale

class DropOffLocationTypeAdapter : EnumTypeAdapter<DropOffLocationType>() {

    override val tag = "DropOffLocationTypeAdapter"
    /**
     * Returned by read for strings that match no key and for any non-string token, JSON null
     * included.
     */
    override val defaultValue: DropOffLocationType = DropOffLocationType.UNKNOWN
    override val errorMsg = "DropOffLocationType is not recognized by app"
    override val enumValues: Pair<Map<String, DropOffLocationType>, Map<DropOffLocationType, String>> =
        DropOffLocationType::class.java.enumConstants.orEmpty().fold(hashMapOf<String, DropOffLocationType>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    DropOffLocationType::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                serializedName?.let {
                    // Keys are uppercased here because read uppercases incoming text the same way
                    // before the lookup.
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
