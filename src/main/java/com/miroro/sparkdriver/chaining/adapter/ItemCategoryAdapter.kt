/*
 * Gives EnumTypeAdapter what it needs to convert ItemCategory: a tag, the fallback constant, an
 * error message, and two maps built once when the adapter is made. Folding over the constants
 * fills a read map from upper-cased wire names, alternates included, and a write map from each
 * constant to its primary wire name.
 */
package com.miroro.sparkdriver.chaining.adapter

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.rest.adapter.EnumTypeAdapter
import com.miroro.sparkdriver.data.model.itemScan.ItemCategory
import java.util.Locale

/**
 * Reads and writes ItemCategory by its wire name (upper-cased when read); unknown values read as NON_SCANNABLE.
 */
class ItemCategoryAdapter : EnumTypeAdapter<ItemCategory>() {

    override val tag = "ItemCategoryAdapter"
    override val defaultValue: ItemCategory = ItemCategory.NON_SCANNABLE
    override val errorMsg = "ItemCategory is not recognized by app"
    override val enumValues: Pair<Map<String, ItemCategory>, Map<ItemCategory, String>> =
        ItemCategory::class.java.enumConstants.orEmpty().fold(hashMapOf<String, ItemCategory>() to hashMapOf()) { acc, enumConstant ->
            acc.apply {
                val serializedName = try {
                    // Reflection reads the @SerializedName of the constant's field; a missing
                    // annotation gives null.
                    ItemCategory::class.java.getField(enumConstant.name)
                        .getAnnotation(SerializedName::class.java)
                } catch (e: NoSuchFieldException) {
                    null
                }
                serializedName?.let {
                    // Keys are upper-cased with Locale.ENGLISH so lookups do not depend on the
                    // device locale.
                    first[it.value.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = it.value
                    // Alternates only widen reading; writing always uses value. A later constant
                    // with the same upper-cased name replaces an earlier one in the read map.
                    it.alternate.forEach { alt ->
                        first[alt.uppercase(Locale.ENGLISH)] = enumConstant
                    }
                } ?: run {
                    // An unannotated constant is read and written by its own name.
                    first[enumConstant.name.uppercase(Locale.ENGLISH)] = enumConstant
                    second[enumConstant] = enumConstant.name
                }
            }
        }
}
