/*
 * Mutable width and height, both defaulting to zero, exposed as public fields.
 */
package com.miroro.inStoreMaps.model

class MapSize(
    @JvmField var width: Int = 0,
    @JvmField var height: Int = 0
)
