package com.miroro.sparkdriver.data.model

/**
 * The size of an order. Unknown or null names read as NONE.
 */
enum class OrderSize {
    NONE,
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE;

    companion object {
        fun getByValue(value: String?): OrderSize = values().firstOrNull { it.name == value } ?: NONE
    }
}
