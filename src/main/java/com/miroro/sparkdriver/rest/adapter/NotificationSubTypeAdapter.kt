/*
 * Builds the NotificationSubType configuration for EnumTypeAdapter, with NONE returned for unknown
 * strings and non-string tokens. A single fold over the constants fills both maps in one pass,
 * pairing a case-insensitive read table with an exact-spelling write table.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import java.util.Locale

class NotificationSubTypeAdapter : EnumTypeAdapter<NotificationSubType>() {

    override val tag = "NotificationSubTypeAdapter"
    override val defaultValue: NotificationSubType = NotificationSubType.NONE
    override val errorMsg = "NotificationSubType is not recognized by app"
    /**
     * orEmpty turns a null constants array into an empty one, which leaves both maps empty so
     * every read returns NONE.
     */
    override val enumValues: Pair<Map<String, NotificationSubType>, Map<NotificationSubType, String>> =
        NotificationSubType::class.java.enumConstants.orEmpty().fold(hashMapOf<String, NotificationSubType>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    NotificationSubType::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                serializedName?.let {
                    first[it.value.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = it.value
                    it.alternate.forEach { alt ->
                        first[alt.uppercase(Locale.ENGLISH)] = enumConstant
                    }
                } ?: run {
                    // The fallback keys on the constant name, so renaming an unannotated constant
                    // changes which JSON string it accepts and emits.
                    first[enumConstant.name.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = enumConstant.name
                }
            }
        }
}
