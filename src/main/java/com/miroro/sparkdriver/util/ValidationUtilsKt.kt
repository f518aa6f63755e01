@file:JvmName("ValidationUtilsKt")

package com.miroro.sparkdriver.util

/**
 * Password minimum length
 */
private const val PASSWORD_MIN_LENGTH = 6
/**
 * Password maximum length
 */
private const val PASSWORD_MAX_LENGTH = 12
