/*
 * Declares file-private fallbacks matching those in BuildWrapperImpl: an "UNKNOWN" version name, a
 * -1 version code and a "BuildWrapper" log tag. Being private, they are visible only inside this
 * file.
 */
@file:JvmName("BuildWrapperKt")

package com.miroro.sparkdriver.wrapper

@Suppress("PrivatePropertyName")
private const val UNKNOWN_VERSION_NAME = "UNKNOWN"

@Suppress("PrivatePropertyName")
private const val UNKNOWN_VERSION_CODE = -1L

@Suppress("PrivatePropertyName")
private const val TAG = "BuildWrapper"
