package com.miroro.sparkdriver.extensions

/**
 * SQLite keeps flags as integers: true is 1 and false is 0 (Int.toBoolean reads them back).
 */
fun Boolean.toInt(): Int = if (this) 1 else 0
