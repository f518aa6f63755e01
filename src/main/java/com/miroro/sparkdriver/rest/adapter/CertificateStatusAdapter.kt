/*
 * Maps CertificateStatus constants to and from wire strings for the EnumTypeAdapter base, falling
 * back to NOT_SET when a value is unrecognized. The maps are filled by reflection over the enum's
 * constants and their Gson @SerializedName annotations, before any JSON is read or written.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import java.util.Locale

class CertificateStatusAdapter : EnumTypeAdapter<CertificateStatus>() {
    override val tag: String = "CertificateStatusAdapter"
    override val defaultValue: CertificateStatus = CertificateStatus.NOT_SET
    override val errorMsg = "CertificateStatus is not recognized by app"
    override val enumValues: Pair<MutableMap<String, CertificateStatus>, MutableMap<CertificateStatus, String>> = run {
        val name2Value = hashMapOf<String, CertificateStatus>()
        val value2Name = hashMapOf<CertificateStatus, String>()

        // enumConstants is null for a non-enum class; orEmpty turns that into no entries instead
        // of a crash.
        CertificateStatus::class.java.enumConstants.orEmpty().forEach { certificateStatus ->
            val name = certificateStatus.name
            val annotation = try {
                CertificateStatus::class.java.getField(name).getAnnotation(SerializedName::class.java)
            } catch (ex: NoSuchFieldException) {
                null
            }

            if (annotation == null) {
                // An unannotated constant is matched by its Kotlin name, so an unannotated READY
                // reads "ready" or "READY" and writes "READY".
                name2Value[name.toUpperCase(Locale.ENGLISH)] = certificateStatus
                value2Name[certificateStatus] = name
                return@forEach
            }

            val serializedName = annotation.value
            name2Value[serializedName.toUpperCase(Locale.ENGLISH)] = certificateStatus
            value2Name[certificateStatus] = serializedName
            // If two constants produce the same upper-cased key, the later one in declaration
            // order overwrites the earlier one in name2Value.
            annotation.alternate.forEach { name2Value[it.toUpperCase(Locale.ENGLISH)] = certificateStatus }
        }

        Pair(name2Value, value2Name)
    }
}
