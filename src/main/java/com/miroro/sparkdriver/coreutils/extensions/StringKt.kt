package com.miroro.sparkdriver.coreutils.extensions

import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

private val CAMEL_REGEX = "(?<=[a-zA-Z])[A-Z]".toRegex()
private val SNAKE_REGEX = "_[a-zA-Z]".toRegex()

/**
 * Every capital after a letter gets an underscore, so "URLValue" becomes "u_r_l_value".
 */
fun String.camelToSnakeCase(): String {
    return CAMEL_REGEX.replace(this) {
        "_${it.value}"
    }.lowercase()
}

/**
 * Lowercases the string and converts its first character to title case, using the default locale.
 */
fun String.formatToCamelCase(): String {
    // The default locale affects case mapping, so Turkish gives a different result for "i".
    val locale = Locale.getDefault()
    val lowerCase = lowercase(locale)
    return lowerCase.replaceFirstChar { it.titlecase(locale) }
}

/**
 * Does not trim whitespace
 *
 * @return true if non-empty, false if empty or null
 */
@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !this.isNullOrEmpty()
}

/**
 * This method will check the string that is snake case to return in lower camel case.
 * For example : user_id -> userId
 */
fun String.snakeToLowerCamelCase(): String {
    // The input is lowercased first, so "USER_ID" becomes "userId", and "user_1" keeps its
    // underscore.
    return SNAKE_REGEX.replace(lowercase()) {
        it.value.replace("_", "").uppercase()
    }
}

/**
 * This method will check the string that is snake case to return in upper camel case.
 * For example : user_id -> UserId
 */
fun String.snakeToUpperCamelCase(): String {
    val text = snakeToLowerCamelCase()
    return if (text.isNotEmpty()) {
        val firstChar = text.first()
        val upperCaseChar = firstChar.uppercaseChar()
        // The first character is always at index 0, so this uppercases only that character.
        text.indexOf(firstChar).takeIf { it >= 0 }
            ?.let { text.replaceRange(it, it + 1, upperCaseChar.toString()) } ?: text
    } else text
}
