/*
 * Reads two assistant settings through getCCMDataForKey from BaseCCM and falls back to built-in
 * defaults when the stored value is missing or cannot be used. The category list is parsed from a
 * comma-separated string, and the character limit is parsed from a base-10 integer string.
 */
package com.miroro.voice.utils

import android.content.Context

/**
 * The application context is passed to BaseCCM instead of the caller's context, and a null context
 * passes null.
 */
class SparkyAssistantCCM(context: Context?) : BaseCCM(context?.applicationContext) {
    companion object SparkyAssistantCCMDefaults {
        const val SPARKY_INAPPROPRIATE_CATEGORY_LIST = "inappropriate,user_is_under_13"
        const val SPARKY_INPUT_AREA_CHAR_LIMIT = "500"
    }

    fun getSparkyAssistantInvalidFallbackCategory(): List<String> {
        val categories = getCCMDataForKey(
            SparkyAssistantCCMKeys.CCM_KEY_SPARKY_INAPPROPRIATE_CATEGORY_LIST.key
        )?.dataString

        val defaultCategory = SparkyAssistantCCMDefaults.SPARKY_INAPPROPRIATE_CATEGORY_LIST
            .split(",").map { it.trim() }

        // A null or empty stored value falls back to the default list, so it yields
        // ["inappropriate", "user_is_under_13"], while " a, b " yields ["a", "b"].
        return categories?.takeUnless { it.isEmpty() }?.split(",")?.map { it.trim() }
            ?.takeIf { it.isNotEmpty() } ?: defaultCategory
    }

    fun getSparkyInputAreaCharLimit(): Int {
        val inputAreaCharLimit =
            getCCMDataForKey(SparkyAssistantCCMKeys.CCM_KEY_SPARKY_INPUT_AREA_CHAR_LIMIT.key)?.dataString

        // A value such as "abc" or "500.0" fails to parse and gives the default 500, but "-1"
        // parses and is returned as-is.
        return inputAreaCharLimit?.toIntOrNull(10)
            ?: SparkyAssistantCCMDefaults.SPARKY_INPUT_AREA_CHAR_LIMIT.toInt()
    }


    enum class SparkyAssistantCCMKeys(val key: String) {
        CCM_KEY_SPARKY_INAPPROPRIATE_CATEGORY_LIST("sparkyAssistant.inAppropriate.categoriesList"),
        CCM_KEY_SPARKY_INPUT_AREA_CHAR_LIMIT("sparkyAssistant.inputArea.characterLimit")
    }
}
