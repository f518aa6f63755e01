/*
 * Declares a file-private tag constant, visible only within this file.
 */
package com.miroro.sparkdriver.chaining.repository.trip

private const val TAG = "ChainingTripRepository"
