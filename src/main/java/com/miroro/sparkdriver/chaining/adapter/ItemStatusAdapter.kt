/*
 * Provides EnumTypeAdapter with the tag, fallback constant, error message and lookup maps for
 * ItemStatus. The maps are built once, at construction, by folding over the constants: the read
 * map keys each upper-cased wire name and alternate to its constant, and the write map gives each
 * constant its primary wire name.
 */
package com.miroro.sparkdriver.chaining.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.rest.adapter.EnumTypeAdapter
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus
import java.util.Locale

/**
 * Reads and writes ItemStatus by its wire name (upper-cased when read); unknown values read as NONE.
 */
class ItemStatusAdapter : EnumTypeAdapter<ItemStatus>() {

    override val tag = "ItemStatusAdapter"
    override val defaultValue: ItemStatus = ItemStatus.NONE
    override val errorMsg = "ItemStatus is not recognized by app"
    /**
     * With no enum constants, orEmpty leaves both maps empty.
     */
    override val enumValues: Pair<Map<String, ItemStatus>, Map<ItemStatus, String>> =
        ItemStatus::class.java.enumConstants.orEmpty().fold(hashMapOf<String, ItemStatus>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    // The field's @SerializedName supplies the wire name; its absence gives null.
                    ItemStatus::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                serializedName?.let {
                    // Locale.ENGLISH makes upper-casing independent of the device locale.
                    first[it.value.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = it.value
                    // An alternate maps only for reading; duplicated upper-cased names keep the
                    // last constant folded.
                    it.alternate.forEach { alt ->
                        first[alt.uppercase(Locale.ENGLISH)] = enumConstant
                    }
                } ?: run {
                    // Falls back to the constant's name for both maps.
                    first[enumConstant.name.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = enumConstant.name
                }
            }
        }
}
