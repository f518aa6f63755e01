/*
 * Exception carrying a caller-supplied message, kept through code shrinking by @Keep.
 */
package me.lanleza.ipssdk.base.rest

import androidx.annotation.Keep

@Keep
class RestException(message: String) : Exception(message)
