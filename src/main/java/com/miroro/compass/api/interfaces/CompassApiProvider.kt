package com.miroro.compass.api.interfaces

import android.content.Context

/**
 * This allows for dynamic commissioning of the handler that will attach its functionality
 */
interface CompassApiProvider {
    /**
     * Config values may be of any type, while onAttached receives a map of strings.
     */
    fun initializeImageCapture(context: Context, config: Map<String, Any>, onAttached: (Map<String, String>) -> Unit)
}
