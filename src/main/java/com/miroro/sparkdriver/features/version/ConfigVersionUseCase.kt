/*
 * Fetches the latest remote app config and checks the installed build against it, producing a
 * Completable that completes or fails with a VersionException. The response is stored in
 * configResponse before the checks run, because every check helper reads that field. The checks
 * run in a fixed order: OS version, minimum supported app version, then newest published version.
 * The first failing check throws, so later ones are skipped. For example, with appVersionCode 40,
 * oldestSupportedVersion 42 and latestPublishedVersion 45, the result is OUTDATED_APP_VERSION, not
 * NEW_APP_VERSION. The thrown exception carries the display text from the matching section of the
 * response.
 */
package com.miroro.sparkdriver.features.version

import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.data.model.common.VersionException.Type
import com.miroro.sparkdriver.data.model.common.VersionException.Type.NEW_APP_VERSION
import com.miroro.sparkdriver.data.model.common.VersionException.Type.OUTDATED_APP_VERSION
import com.miroro.sparkdriver.data.model.common.VersionException.Type.OUTDATED_OS
import com.miroro.sparkdriver.data.model.version.ConfigResponse
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository
import com.miroro.sparkdriver.wrapper.BuildWrapper
import io.reactivex.Completable

class ConfigVersionUseCase(
    private val unauthenticatedApiService: UnauthenticatedApiService,
    private val configVersionRepository: ConfigVersionRepository,
    private val build: BuildWrapper
) {
    /**
     * lateinit, so reading it before verifyAppVersion has received a response throws.
     */
    private lateinit var configResponse: ConfigResponse

    /**
     * Requests the config with a fixed key argument and no authentication.
     */
    private fun getAppConfig() =
        unauthenticatedApiService.getMostRecentAppConfig("ca.android.appVersion")

    fun verifyAppVersion(): Completable =
        getAppConfig()
            .flatMapCompletable {
                configResponse = it
                // The alert config and public key are saved before the checks, so they are stored
                // even when verification then fails.
                configVersionRepository.setAlertConfig(it.alert)
                configVersionRepository.setPublicKey(it.publicKey)

                // The try block turns a thrown VersionException into an error signal on the
                // returned Completable.
                try {
                    verifyIfOsIsOutdated()
                    verifyIfAppVersionIsOutdated()
                    verifyIfNewAppVersionIsAvailable()
                    Completable.complete()
                } catch (e: VersionException) {
                    Completable.error(e)
                }
            }

    @Throws(VersionException::class)
    private fun verifyIfOsIsOutdated() {
        throwExceptionIfNecessary(isOsOutdated(configResponse), Type.OUTDATED_OS)
    }

    @Throws(VersionException::class)
    private fun verifyIfAppVersionIsOutdated() {
        throwExceptionIfNecessary(isAppVersionOutdated(configResponse), Type.OUTDATED_APP_VERSION)
    }

    @Throws(VersionException::class)
    private fun verifyIfNewAppVersionIsAvailable() {
        throwExceptionIfNecessary(isNewAppVersionAvailable(configResponse), Type.NEW_APP_VERSION)
    }

    /**
     * For example, osVersionSdk 23 with minOSVersion 24 counts as outdated. Equal values pass.
     */
    private fun isOsOutdated(it: ConfigResponse) = build.osVersionSdk < it.minOSVersion

    /**
     * Strict less-than, so a build equal to oldestSupportedVersion is still supported.
     */
    private fun isAppVersionOutdated(it: ConfigResponse) = build.appVersionCode < it.oldestSupportedVersion

    private fun isNewAppVersionAvailable(it: ConfigResponse) = build.appVersionCode < it.latestPublishedVersion

    @Throws(VersionException::class)
    private fun throwExceptionIfNecessary(needToThrowException: Boolean, type: Type) {
        // apply fills configVersionInfo before the throw. Each field copies from its section with
        // ?., so it becomes null when that section is absent from the response. NEW_APP_VERSION
        // sets no title, and the else branch sets nothing.
        if (needToThrowException) throw VersionException(type).apply {
            configVersionInfo.run {
                when (type) {
                    OUTDATED_OS -> {
                        val upgradeUnsupportedInfo = configResponse.upgradeUnsupportedInfo
                        messagingTitle = upgradeUnsupportedInfo?.messagingTitle
                        messagingText = upgradeUnsupportedInfo?.messagingText
                    }
                    OUTDATED_APP_VERSION -> {
                        val upgradeRequiredInfo = configResponse.upgradeRequiredInfo
                        messagingTitle = upgradeRequiredInfo?.messagingTitle
                        messagingText = upgradeRequiredInfo?.messagingText
                        buttonText = upgradeRequiredInfo?.buttonText
                        buttonActionUri = upgradeRequiredInfo?.buttonActionUri
                    }
                    NEW_APP_VERSION -> {
                        val newReleaseAvailableInfo = configResponse.newReleaseAvailableInfo
                        messagingText = newReleaseAvailableInfo?.messagingText
                        buttonText = newReleaseAvailableInfo?.buttonText
                        buttonActionUri = newReleaseAvailableInfo?.buttonActionUri
                    }
                    else -> {}
                }
            }
        }
    }
}
