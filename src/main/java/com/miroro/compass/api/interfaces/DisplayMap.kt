/*
 * Clears the map and returns an optional map Fragment; every parameter of both may be omitted.
 */
package com.miroro.compass.api.interfaces

import androidx.fragment.app.Fragment

interface DisplayMap {
    fun clearMap(config: ClearMapConfiguration? = null)

    fun displayMap(
        listener: MapListener? = null,
        workflowType: String? = null,
        workflowId: String? = null,
        workflowValue: String? = null
    ): Fragment?
}
