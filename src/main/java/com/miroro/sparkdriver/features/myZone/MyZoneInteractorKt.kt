/*
 * Declares a public top-level request type constant, visible outside this package as well.
 */
package com.miroro.sparkdriver.features.myZone

const val REQUEST_FOR_TYPE = "AREA"
