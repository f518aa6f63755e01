/*
 * Builds a crash report from the host app's package info, the device build fields, fixed library
 * metadata and the exception's stack trace, then posts it through the converse repository.
 * sendCrashReport calls getCrashReport itself, so callers supply only the context and the
 * exception. The response maps to a Result the same way the converse call does. Any Exception
 * raised while building or sending the report becomes one generic failure.
 */
package com.miroro.voice.usecase

import android.content.Context
import android.os.Build
import android.util.Base64

import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.model.CrashReport
import com.miroro.voice.model.SuccessResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.repository.ConverseRepository
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode.ERR_UNKNOWN

import java.nio.charset.Charset

internal class CrashReportUseCaseImpl(
  private val converseRepository: ConverseRepository = InternalApiImpl().converseRepository
) : CrashReportUseCase {

  /**
   * Each call builds a new report. crashTimestamp records when the report is built, not when the
   * exception was thrown.
   */
  fun getCrashReport(context: Context, exception: Exception): CrashReport {
    val crashReport = CrashReport()
    // If packageManager is null, packageInfo is null as well. The name fields then stay null,
    // while fields built with toString() hold the text "null".
    val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)

    crashReport.run {
      appPackageName = packageInfo?.packageName
      appVersionName = packageInfo?.versionName
      // longVersionCode exists only from API 28 (P). Older devices use the int versionCode widened
      // to Long, and both are stored as decimal text.
      appVersionCode = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo?.longVersionCode else packageInfo?.versionCode?.toLong()).toString()
      appFirstInstallTime = packageInfo?.firstInstallTime.toString()
      appLastUpdateTime = packageInfo?.lastUpdateTime.toString()
      deviceBrand = Build.BRAND
      deviceModel = Build.MODEL
      deviceName = Build.DEVICE
      deviceOS = "Android"
      deviceOSVersion = Build.VERSION.SDK_INT.toString()
      libPackageName = "com.example.voice"
      libVersionName = "24.4.10"
      libVersionCode = "23240410"
      libMinSdkVersion = "23"
      libTargetSdkVersion = "34"
      libBuildDate = "1721190690858"
      libBuildType = "release"
      crashTimestamp = System.currentTimeMillis().toString()
      // The stack trace is encoded as UTF-8 bytes and then Base64 with NO_WRAP, which gives a
      // single-line string with no embedded newlines.
      crashStackTrace =
        Base64.encodeToString(
          exception.stackTraceToString().toByteArray(Charset.forName("UTF-8")),
          Base64.NO_WRAP
        )
    }

    return crashReport
  }

  override suspend fun sendCrashReport(
    context: Context,
    exception: Exception
  ): Result<SuccessResponse?, Failure> {
    return try {
      val crashResponse = converseRepository.sendCrashReport(getCrashReport(context, exception))

      if (crashResponse.isSuccessful) {
        crashResponse.body()?.let { body -> Result.success(body) }
          ?: Result.failure(ServiceFailure("Crash response is null"))
      } else {
        Result.failure(
          ServiceFailure(
            crashResponse.errorBody()
              ?.let { ConverseError(crashResponse.code(), it.source().readUtf8()) }
              ?: ConverseError(ERR_UNKNOWN.code, ERR_UNKNOWN.message)
          )
        )
      }
    } catch (exception: Exception) {
      // Only Exception is caught here, so Errors propagate. The original message is replaced by a
      // fixed text under the ERR_UNKNOWN code.
      Result.failure(ServiceFailure(ConverseError(ERR_UNKNOWN.code, "Error in crash report")))
    }
  }
}
