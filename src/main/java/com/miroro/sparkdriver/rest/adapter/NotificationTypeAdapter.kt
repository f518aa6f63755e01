/*
 * Adapts NotificationType for Gson through EnumTypeAdapter, defaulting to NONE. The constants'
 * SerializedName annotations, read by reflection when the adapter is constructed, decide both the
 * accepted input spellings and the single spelling written out. Annotated alternates widen only
 * the input side.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.notification.NotificationType
import java.util.Locale

class NotificationTypeAdapter : EnumTypeAdapter<NotificationType>() {

    override val tag = "NotificationTypeAdapter"
    /**
     * A JSON null also becomes NONE, because read in the base class never returns null.
     */
    override val defaultValue: NotificationType = NotificationType.NONE
    override val errorMsg = "NotificationType is not recognized by app"
    override val enumValues: Pair<Map<String, NotificationType>, Map<NotificationType, String>> =
        NotificationType::class.java.enumConstants.orEmpty().fold(hashMapOf<String, NotificationType>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    NotificationType::class.java.getField(enumConstant.name)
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
                    // Stored uppercased for lookup, while the second map keeps the name unchanged.
                    first[enumConstant.name.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = enumConstant.name
                }
            }
        }
}
