/*
 * Gates all Braze traffic behind an enabled flag and keeps the stored comms user in step with the
 * Braze current user. enableComms and disableComms toggle the flag and the lifecycle registration;
 * while disabled, sendEvent and setupCommsUser only log. setupCommsUser reads the saved user from
 * CommsRepository, then syncCommsUser or handleError decides whether to change the Braze user and
 * save the new one. Every repository subscription goes into one CompositeDisposable, which deinit
 * and disableComms clear.
 */
package com.miroro.sparkdriver.comms

import com.miroro.sparkdriver.comms.model.CommsUser
import com.miroro.sparkdriver.comms.model.CommsUserNotFoundException
import com.miroro.sparkdriver.comms.repository.CommsRepository
import com.miroro.sparkdriver.comms.utils.log.LoggerContract

import io.reactivex.disposables.CompositeDisposable

class CommsManager(
    private val brazeManager: BrazeManager,
    private val logger: LoggerContract,
    private val commsRepository: CommsRepository,
) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts false, so nothing reaches Braze until enableComms is called.
     */
    private var _isCommsEnabled: Boolean = false

    val isCommsEnabled: Boolean
        get() = _isCommsEnabled

    fun init() {
        logger.printLog(TAG, "init")
        brazeManager.init()
    }

    fun clearCommsUser() {
        logger.printLog(TAG, "clearCommsUser")
        compositeDisposable.add(commsRepository.clear().subscribe())
    }

    fun deinit() {
        logger.printLog(TAG, "deinit")
        compositeDisposable.clear()
    }

    fun disableComms() {
        if (_isCommsEnabled) {
            _isCommsEnabled = false
            brazeManager.unregisterLifeCycleCallback()
            // Disposes any repository subscription not yet finished; clear() leaves the container
            // usable for later subscriptions.
            compositeDisposable.clear()
            logger.printLog(TAG, "comms disabled")
        } else {
            logger.printLog(TAG, "comms is already disabled")
        }
    }

    fun enableComms() {
        if (!_isCommsEnabled) {
            _isCommsEnabled = true
            brazeManager.registerLifeCycleCallback()
            logger.printLog(TAG, "comms enabled")
        } else {
            logger.printLog(TAG, "comms is already enabled")
        }
    }

    fun sendEvent(commsEvent: CommsEvent) {
        if (_isCommsEnabled) {
            brazeManager.sendEvent(commsEvent)
        } else {
            logger.printLog(TAG, "sendEvent comms disabled")
        }
    }

    fun setupCommsUser(commsUser: CommsUser) {
        if (_isCommsEnabled) {
            commsRepository
                .getCommsUser()
                .subscribe(
                    { savedCommsUser -> syncCommsUser(savedCommsUser, commsUser) },
                    { e -> handleError(e, commsUser) },
                )
                .also { compositeDisposable.add(it) }
        } else {
            logger.printLog(TAG, "setupCommsUser comms disabled")
        }
    }

    private fun handleError(it: Throwable, commsUser: CommsUser) {
        logger.printErrorLog(TAG, it, "error in setupCommsUser")

        // A missing saved user means the new one is adopted as is; any other error is only logged.
        if (it is CommsUserNotFoundException) {
            saveCommsUser(commsUser)
        }
    }

    private fun saveCommsUser(commsUser: CommsUser) {
        // Passing null as the saved UUID makes the comparison differ, so Braze switches to any
        // non-blank UUID.
        setDriver(null, commsUser.driverUUID)
        saveCommsUserToRepo(commsUser)
        logger.printLog(TAG, "saveCommsUser $commsUser")
    }

    private fun saveCommsUserToRepo(commsUser: CommsUser) {
        logger.printLog(TAG, "saveCommsUserToRepo $commsUser")
        commsRepository.saveCommsUser(commsUser).subscribe().also { compositeDisposable.add(it) }
    }

    private fun setDriver(savedDriverUUID: String?, driverUUID: String) {
        // Example: saved "a" and new "b" calls changeUser("b"), while "a" and "a" skips it. A
        // blank new UUID never reaches Braze, though the caller still saves the user.
        if (savedDriverUUID != driverUUID) {
            if (driverUUID.isNotBlank()) {
                brazeManager.setupDriverUUID(driverUUID)
            }
        }
    }

    private fun syncCommsUser(savedCommsUser: CommsUser, commsUser: CommsUser) {
        // Data class equality, so users with the same driverUUID count as unchanged and nothing is
        // written.
        if (savedCommsUser != commsUser) {
            setDriver(savedCommsUser.driverUUID, commsUser.driverUUID)
            saveCommsUserToRepo(commsUser)
            logger.printLog(TAG, "setCommsUser $commsUser")
        } else {
            logger.printLog(TAG, "same comms user $commsUser")
        }
    }

    companion object {
        private const val TAG = "CommsManager"
    }
}
