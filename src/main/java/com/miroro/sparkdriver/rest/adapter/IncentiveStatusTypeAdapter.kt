/*
 * Supplies EnumTypeAdapter with the IncentiveStatusType configuration and uses UNKNOWN as the
 * fallback. Each constant is registered under its annotated name, its alternates, or its plain
 * name, all uppercased, so JSON input matches regardless of case. Each constant's write name is
 * stored separately so output keeps the annotated casing.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.referral.IncentiveStatusType
import java.util.Locale

class IncentiveStatusTypeAdapter : EnumTypeAdapter<IncentiveStatusType>() {

    override val tag = "IncentiveStatusTypeAdapter"
    override val defaultValue: IncentiveStatusType = IncentiveStatusType.UNKNOWN
    override val errorMsg = "IncentiveStatusType is not recognized by app"
    override val enumValues: Pair<Map<String, IncentiveStatusType>, Map<IncentiveStatusType, String>> =
        IncentiveStatusType::class.java.enumConstants.orEmpty().fold(hashMapOf<String, IncentiveStatusType>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    IncentiveStatusType::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                serializedName?.let {
                    // If two constants share a key after uppercasing, the constant folded later
                    // replaces the earlier one in the read map, because the fold walks constants
                    // in declaration order.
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
