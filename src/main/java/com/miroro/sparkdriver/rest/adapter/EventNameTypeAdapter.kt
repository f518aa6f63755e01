/*
 * Configures EnumTypeAdapter for EventNameType, falling back to UNKNOWN. Its enumValues pair is
 * folded from the enum's constants when the adapter is constructed. The first map sends uppercased
 * serialized names and alternates to constants for reading, and the second keeps each constant's
 * exact serialized text for writing.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.referral.EventNameType
import java.util.Locale

class EventNameTypeAdapter : EnumTypeAdapter<EventNameType>() {

    override val tag = "EventNameTypeAdapter"
    override val defaultValue: EventNameType = EventNameType.UNKNOWN
    override val errorMsg = "EventNameType is not recognized by app"
    override val enumValues: Pair<Map<String, EventNameType>, Map<EventNameType, String>> =
        EventNameType::class.java.enumConstants.orEmpty().fold(hashMapOf<String, EventNameType>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    EventNameType::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                serializedName?.let {
                    // Uppercasing with Locale.ENGLISH keeps the keys the same under any device
                    // locale and matches the lookup done in read.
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
