/*
 * Builds, once per adapter instance, the lookup tables that the shared EnumTypeAdapter base uses
 * for AddressType, with NONE as the fallback value. Each enum constant's Gson @SerializedName
 * value and alternates, or its bare name when it has no annotation, become upper-cased keys for
 * reading. Each constant also maps back to one exact-case name for writing.
 */
package com.miroro.sparkdriver.rest.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.AddressType
import java.util.Locale

class AddressTypeAdapter : EnumTypeAdapter<AddressType>() {
    override val tag: String = "AddressTypeAdapter"
    override val defaultValue: AddressType = AddressType.NONE
    override val errorMsg = "AddressType is not recognized by app"
    /**
     * Keys are upper-cased with Locale.ENGLISH, so casing comes out the same on any device locale
     * and lookups must upper-case input the same way to match.
     */
    override val enumValues: Pair<MutableMap<String, AddressType>, MutableMap<AddressType, String>> = run {
        val name2Value = hashMapOf<String, AddressType>()
        val value2Name = hashMapOf<AddressType, String>()

        AddressType::class.java.enumConstants.orEmpty().forEach { addressType ->
            val name = addressType.name
            val annotation = try {
                // getField finds the public static field that backs each enum constant, which is
                // where Gson's annotation lives.
                AddressType::class.java.getField(name).getAnnotation(SerializedName::class.java)
            } catch (ex: NoSuchFieldException) {
                null
            }

            if (annotation == null) {
                name2Value[name.toUpperCase(Locale.ENGLISH)] = addressType
                value2Name[addressType] = name
                return@forEach
            }

            val serializedName = annotation.value
            name2Value[serializedName.toUpperCase(Locale.ENGLISH)] = addressType
            value2Name[addressType] = serializedName
            // Alternates are only read keys; value2Name keeps the primary serialized name, so
            // writing always uses annotation.value.
            annotation.alternate.forEach { name2Value[it.toUpperCase(Locale.ENGLISH)] = addressType }
        }

        Pair(name2Value, value2Name)
    }
}
