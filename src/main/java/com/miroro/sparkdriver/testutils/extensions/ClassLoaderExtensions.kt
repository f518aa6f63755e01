/*
 * Reads a classpath resource and parses its JSON into T, or returns null when the resource is
 * absent.
 */
package com.miroro.sparkdriver.testutils.extensions

import com.google.gson.GsonBuilder

inline fun <reified T> ClassLoader?.readFile(filename: String): T? =
    this?.getResource(filename)?.readText()?.let { GsonBuilder().create().fromJson(it, T::class.java) }
