/*
 * Declares sending a crash report built from an Android context and an exception, returning the
 * server's success response or a failure.
 */
package com.miroro.voice.usecase

import android.content.Context

import com.miroro.voice.model.SuccessResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result

internal interface CrashReportUseCase {
  suspend fun sendCrashReport(
    context: Context,
    exception: Exception
  ): Result<SuccessResponse?, Failure>
}
