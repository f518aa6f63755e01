/*
 * Constants for root-tag matching and the production flavor name.
 */
@file:JvmName("DeviceUtilKt")

package com.miroro.sparkdriver.util

const val ROOTED_TAGS: String = "test-keys"
const val US_PROD_FLAVOR: String = "usProd"
