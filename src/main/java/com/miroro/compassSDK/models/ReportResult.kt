/*
 * Holds a status code, success flag and message describing an outcome.
 */
package com.miroro.compassSDK.models

data class ReportResult (val statusCode: Int, val success: Boolean, val message: String)
