/*
 * The two units, inches or meters, a measurement can be tagged with.
 */
package com.miroro.compassSDK.types

enum class UnitType {
    INCHES,
    METERS
}
