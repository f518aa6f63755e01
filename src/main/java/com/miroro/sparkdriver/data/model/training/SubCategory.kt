package com.miroro.sparkdriver.data.model.training

import java.util.Locale

/**
 * The kind of goods a credential is for; unknown or missing kinds read as NONE.
 */
enum class SubCategory {
    ALCOHOL,
    PHARMACY,
    NONE;

    companion object {
        fun getByValue(value: String?): SubCategory =
            values().firstOrNull { it.name == value?.uppercase(Locale.ENGLISH) } ?: NONE
    }
}
