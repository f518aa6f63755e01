/*
 * Configures EnumTypeAdapter for TaskStatusType, with NOT_SET as the fallback. Both maps are
 * filled by one reflective fold over the constants when the adapter is built. Reading compares
 * uppercased text, and writing uses each constant's annotated or declared name.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.TaskStatusType
import java.util.Locale

class TaskStatusTypeAdapter : EnumTypeAdapter<TaskStatusType>() {

    override val tag = "TaskStatusTypeAdapter"
    /**
     * This is returned for unmatched input, so NOT_SET also stands in for values missing from the
     * enum.
     */
    override val defaultValue: TaskStatusType = TaskStatusType.NOT_SET
    override val errorMsg = "TaskStatusType is not recognized by app"
    override val enumValues: Pair<Map<String, TaskStatusType>, Map<TaskStatusType, String>> =
            TaskStatusType::class.java.enumConstants.orEmpty().fold(hashMapOf<String, TaskStatusType>() to hashMapOf()) { acc, enumConstant ->
                acc.apply {
                    val serializedName = try {
                        TaskStatusType::class.java.getField(enumConstant.name)
                                .getAnnotation(SerializedName::class.java)
                    } catch (e: NoSuchFieldException) {
                        null
                    }
                    serializedName?.let {
                        // Only the primary annotated value goes into the write map; alternates
                        // added below are read-only aliases.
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
