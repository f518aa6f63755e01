/*
 * Declares resource lookups for strings, plurals, booleans, string and color arrays, and the
 * current language and locale, so callers can read resources without holding a Resources object.
 */
package com.miroro.sparkdriver.wrapper

interface ResourceWrapper {
    fun getString(textRes: Int, vararg formatArgs: Any?): String
    fun getQuantityString(id: Int, quantity: Int): String
    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String
    fun getString(id: Int): String
    fun getBoolean(id: Int): Boolean
    fun getColorArray(id: Int): Array<String>
    fun getStringArray(id: Int): Array<String>
    fun getLanguage(): String
    fun getLocale(): String
}
