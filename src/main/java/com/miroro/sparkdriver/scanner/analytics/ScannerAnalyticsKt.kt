/*
 * Declares a file-private constant of one mebibyte, 1024 × 1024 bytes.
 */
package com.miroro.sparkdriver.scanner.analytics

private const val ONE_MB = 1048576L
