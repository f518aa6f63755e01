/*
 * One error entry made of a code, a description and a message, listed in Details.errors.
 */
package com.miroro.sparkdriver.data.model

data class ErrorIdentifier(
    val code: String,
    val description: String,
    val message: String
)
