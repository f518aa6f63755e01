/*
 * Runs the app-version check off the main thread and turns its result into calls on an
 * OnVersionError listener. A passing check clears the stored version exception and dismisses any
 * error, while a failing check is reported only when it differs from the stored one.
 * analyzeCurrentConfigVersion starts the work, and clear drops pending subscriptions when the
 * owner goes away.
 */
package com.miroro.sparkdriver.features.version

import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.disposables.CompositeDisposable

class ConfigVersionInteractor(
    private val useCase: ConfigVersionUseCase,
    private val listener: OnVersionError,
    private val configVersionRepository: ConfigVersionRepository,
    private val schedulers: Schedulers,
    private val logger: LoggerContract
) {

    /**
     * Holds each check subscription so clear can cancel any that are still running.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun analyzeCurrentConfigVersion() {
        compositeDisposable.add(
            useCase
                .verifyAppVersion()
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.main)
                .subscribe({ handleGoodVersion() }, { handleVersionException(it) })
        )
    }

    private fun handleGoodVersion() {
        logger.printLog("ConfigVersionInteractor", "App version is good to go")
        configVersionRepository.removeVersionException()
        listener.onDismissVersionError()
    }

    internal fun handleVersionException(exception: Throwable) {
        exception
            .takeIf { it is VersionException }
            ?.let {
                val lastSeenException = configVersionRepository.getVersionException()
                // Any type other than NEW_APP_VERSION, such as OUTDATED_OS, is reported as forced.
                val forced = (it as VersionException).type != VersionException.Type.NEW_APP_VERSION
                // Compared with != against the stored exception, so a repeated error does not
                // reach the listener again.
                if (it != lastSeenException) {
                    configVersionRepository.setVersionException(it)
                    listener.onVersionError(forced)
                }
            } ?: run {
            logger.printErrorLog("ConfigVersionInteractor", exception)
        }
    }

    /**
     * clear disposes current subscriptions but keeps the container usable for a later
     * analyzeCurrentConfigVersion.
     */
    fun clear() {
        compositeDisposable.clear()
    }

}
