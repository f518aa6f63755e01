package com.miroro.compassSDK.models

/**
 * StoreMapZoomLevel enumerates scale values for zoom levels.
 *
 * @param zoomValue: Discrete zoom level corresponding to down-sampled map data.
 *
 * @param minScale: Lowest scale value corresponding to the specified zoom level.
 *
 * @param maxScale: Highest scale value corresponding to the specified zoom level.
 */
enum class StoreMapZoomLevel(val zoomValue: Float, val minScale: Float, val maxScale: Float) {
    /**
     * Ranges leave gaps of 0.01 (0.54 to 0.55). They only meet because scales are rounded to
     * hundredths first.
     */
    FIRST(1.0f, 0.5f, 0.54f),

    SECOND(2.0f, 0.55f, 1.04f),

    THIRD(3.0f, 1.05f, 1.69f),

    FOURTH(4.0f, 1.7f, 6.0f);

    companion object {
        /**
         * Returns null when the rounded scale is below 0.50 or above 6.00. For example, 1.047
         * rounds to 105, which gives THIRD.
         */
        fun getZoomLevel(scale: Float): StoreMapZoomLevel? {
            val scaleComparison = comparisonValue(scale)
            return when {
                scaleComparison <= comparisonValue(FIRST.maxScale) && comparisonValue(FIRST.minScale) <= scaleComparison -> FIRST
                scaleComparison <= comparisonValue(SECOND.maxScale) && comparisonValue(SECOND.minScale) <= scaleComparison -> SECOND
                scaleComparison <= comparisonValue(THIRD.maxScale) && comparisonValue(THIRD.minScale) <= scaleComparison -> THIRD
                scaleComparison <= comparisonValue(FOURTH.maxScale) && comparisonValue(FOURTH.minScale) <= scaleComparison -> FOURTH
                else -> null
            }
        }

        /**
         * These bounds assume FIRST holds the lowest range and FOURTH the highest.
         */
        val minScale: Float
            get() = FIRST.minScale

        val maxScale: Float
            get() = FOURTH.maxScale
    }
}
