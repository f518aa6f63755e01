package com.miroro.sparkdriver.data.model

/**
 * The weight category of a trip or task. Unknown or null names read as NONE.
 */
enum class WeightCategory {
    NONE,
    HEAVY;

    companion object {
        fun getByValue(value: String?): WeightCategory = values().firstOrNull { it.name == value } ?: NONE
    }
}
