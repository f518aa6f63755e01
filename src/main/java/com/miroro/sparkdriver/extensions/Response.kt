/*
 * Reads up to ONE_MB bytes of a body without consuming it, and flags non-2xx responses other than
 * 412.
 */
package com.miroro.sparkdriver.extensions

import java.io.IOException
import okhttp3.Response

private const val ONE_MB = 1048576L

@Throws(IOException::class)
fun Response.peekBody(): String {
    return peekBody(ONE_MB).string()
}

fun Response.unsuccessfulAndNotEvreRen() = !isSuccessful && code != 412
