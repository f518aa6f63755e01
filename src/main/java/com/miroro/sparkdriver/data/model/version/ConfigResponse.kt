/*
 * Holds version and upgrade configuration: three optional message blocks, version numbers, an
 * alert and a key, read by Gson under the annotated JSON names.
 */
package com.miroro.sparkdriver.data.model.version

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Message blocks default to an empty ConfigVersionInfo and version numbers to 0; JSON "pbKey"
 * fills publicKey.
 */
class ConfigResponse(
        @SerializedName("upgradeRequiredInfo") var upgradeRequiredInfo: ConfigVersionInfo? = ConfigVersionInfo(),
        @SerializedName("upgradeUnsupportedInfo") var upgradeUnsupportedInfo: ConfigVersionInfo? = ConfigVersionInfo(),
        @SerializedName("newReleaseAvailableInfo") var newReleaseAvailableInfo: ConfigVersionInfo? = ConfigVersionInfo(),
        var latestPublishedVersion: Int = 0,
        var oldestSupportedVersion: Int = 0,
        var minOSVersion: Int = 0,
        @SerializedName("alert") val alert: ConfigVersionInfo? = null,
        @SerializedName("pbKey") var publicKey: String? = null
) : Serializable
