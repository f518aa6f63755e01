/*
 * Capitalizes the first letter of each space-separated word, leaving other characters unchanged.
 */
@file:JvmName("StringKt")

package com.miroro.sparkdriver.util

import java.util.Locale

fun String.capitalized(): String {
    return split(" ")
            .map { word ->
                if (word.isNotEmpty()) {
                    "${word[0].let {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                        else it.toString()
                    }}${word.substring(1)}"
                } else {
                    // Empty words from repeated spaces pass through, so the rejoin keeps the
                    // original spacing.
                    word
                }
            }
            .reduce { s1, s2 -> "$s1 $s2" }
}
