/*
 * Holds map options; manual pin dropping is on unless set false.
 */
package com.miroro.compass.api.models

data class MapConfiguration(
        val manualPinDrop: Boolean = true
)
