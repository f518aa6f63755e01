/*
 * Hashes the string's UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters.
 */
package com.miroro.sparkdriver.extensions

import java.security.MessageDigest

fun String.sha256() :String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(this.toByteArray())
    return bytes.fold("", { str, it -> str + "%02x".format(it) })
}
