/*
 * Validates email format and password length and spacing.
 */
package com.miroro.sparkdriver.util

import androidx.core.util.PatternsCompat

class ValidationUtils {
    fun isEmailValid(email: String): Boolean =
            PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()

    @Suppress("MagicNumber")
    fun isPasswordValid(password: String): Boolean {
        // Bounds are inclusive; only the plain space character is rejected.
        return (password.length in 6..12) && !password.contains(' ')
    }
}
