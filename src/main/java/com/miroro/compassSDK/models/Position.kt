/*
 * Holds an x, y position in inches with an optional z.
 */
package com.miroro.compassSDK.models

data class Position (val xInches: Double, val yInches: Double, val zInches: Double?)
