/*
 * Provides the DriverType name and value maps for the EnumTypeAdapter base, with UNKNOWN as the
 * default. Every constant is registered under its Gson @SerializedName value and alternates, or
 * its own name when it has no annotation. Read keys are upper-cased so matching ignores case,
 * while the write map keeps the exact serialized spelling.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.DriverType
import java.util.Locale

class DriverTypeAdapter : EnumTypeAdapter<DriverType>() {
    override val tag: String = "DriverTypeAdapter"
    override val defaultValue: DriverType = DriverType.UNKNOWN
    override val errorMsg = "DriverType is not recognized by app"
    /**
     * Every constant gets exactly one value2Name entry, so any DriverType, including UNKNOWN, can
     * be written back out.
     */
    override val enumValues: Pair<MutableMap<String, DriverType>, MutableMap<DriverType, String>> = run {
        val name2Value = hashMapOf<String, DriverType>()
        val value2Name = hashMapOf<DriverType, String>()

        DriverType::class.java.enumConstants.orEmpty().forEach { driverType ->
            val name = driverType.name
            val annotation = try {
                // Gson stores the annotation on the constant's backing static field, which
                // getField looks up by the constant's name.
                DriverType::class.java.getField(name).getAnnotation(SerializedName::class.java)
            } catch (ex: NoSuchFieldException) {
                null
            }

            if (annotation == null) {
                // An unannotated constant uses its declared name both as the upper-cased read key
                // and, unchanged, as the written form.
                name2Value[name.toUpperCase(Locale.ENGLISH)] = driverType
                value2Name[driverType] = name
                return@forEach
            }

            val serializedName = annotation.value
            name2Value[serializedName.toUpperCase(Locale.ENGLISH)] = driverType
            value2Name[driverType] = serializedName
            // Alternate spellings are accepted only when reading; they never appear in value2Name.
            annotation.alternate.forEach { name2Value[it.toUpperCase(Locale.ENGLISH)] = driverType }
        }

        Pair(name2Value, value2Name)
    }
}
