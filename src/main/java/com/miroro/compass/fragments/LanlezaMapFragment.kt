package com.miroro.compass.fragments

/**
 * Two decimal places, e.g. 3.14159 becomes "3.14"; the decimal separator follows the locale used
 * for formatting.
 */
const val DECIMAL_FORMAT = "%.2f"
