package com.miroro.sparkdriver.data.model

/**
 * Where an order is loaded in the vehicle. Unknown or null names read as NONE.
 */
enum class LoadedLocationType {
    NONE,
    TRUNK,
    FRONT_SEAT,
    INSIDE;

    companion object {
        fun getByValue(value: String?): LoadedLocationType = values().firstOrNull { it.name == value } ?: NONE
    }
}
