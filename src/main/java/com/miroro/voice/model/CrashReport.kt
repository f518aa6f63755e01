package com.miroro.voice.model

/**
 * What is sent about a crash of the chat library: the app, the device and the stack trace.
 */
class CrashReport {
    var appPackageName: String? = null
    var appVersionName: String? = null
    var appVersionCode: String? = null
    var appFirstInstallTime: String? = null
    var appLastUpdateTime: String? = null
    var deviceBrand: String? = null
    var deviceModel: String? = null
    var deviceName: String? = null
    var deviceOS: String? = null
    var deviceOSVersion: String? = null
    var libPackageName: String? = null
    var libVersionName: String? = null
    var libVersionCode: String? = null
    var libMinSdkVersion: String? = null
    var libTargetSdkVersion: String? = null
    var libBuildDate: String? = null
    var libBuildType: String? = null
    var crashTimestamp: String? = null
    var crashStackTrace: String? = null
}

/**
 * Request of the crash report call.
 */
data class CrashReportRequest(
    val crashReport: CrashReport
)
