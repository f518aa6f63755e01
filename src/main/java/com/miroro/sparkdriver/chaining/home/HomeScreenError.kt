package com.miroro.sparkdriver.chaining.home

/**
 * An error that keeps the home screen from offering work, with its fixed error code.
 */
open class HomeScreenError(val code: String, message: String? = null) : Exception(message ?: code)
