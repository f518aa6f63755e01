@file:JvmName("UtilsKt")

package com.miroro.swift.sortation.trips

/**
 * Constants used by [Utils].
 * [VIBRATION_TIME_IN_MILLIS] Time of the vibration during the error and success auditory feedback
 */
const val VIBRATION_TIME_IN_MILLIS = 200L

/**
 * [INVISIBLE_CONTROL_CHAR_CHECK] Regex to check for invisible characters
 * [BARCODE_ID_CHECK] Regex to check for the barcode identifier
 */
const val INVISIBLE_CONTROL_CHAR_CHECK = "[\\p{Z}\\p{C}]"
/**
 * A bare "]" outside a character class is a literal, so this matches the three characters "]c1" or
 * "]C1".
 */
const val BARCODE_ID_CHECK = "][cC]1"
