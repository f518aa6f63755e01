package com.miroro.inStoreMaps.glass.api

import android.content.Context

/**
 * Despite the get prefix, this is a property and is read without parentheses.
 */
interface InternalInStoreMapsApi {
    /**
     * Returns application context.
     */
    val appContext: Context

    /**
     * Returns true if the pilot special section is enabled for all stores
     */
    val isPilotSpecialSectionEnabledForAllStores: Boolean

    /**
     * Returns a list of store IDs for which the section feature is enabled.
     */
    val getSectionEnabledStoresList: List<String>
}
