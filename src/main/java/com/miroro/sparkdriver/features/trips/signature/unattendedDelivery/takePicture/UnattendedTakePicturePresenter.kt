/*
 * Presenter for the unattended-delivery camera screen. It adds analytics context and result
 * handling to the shared take-picture presenter. The activity fills either the object fields
 * through initializeParameters or the id fields through initializeParametersForChaining. Each log
 * hook then checks the chaining feature flag to decide which set to report to
 * CameraAnalyticsManager. A hook sends nothing if any field in the chosen set is still null, so
 * the flag and the launch path must match for events to be recorded. When a photo URI arrives, the
 * presenter fetches the driver and tells the view to return the photo only if that fetch succeeds.
 */
package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture

import android.net.Uri

import com.miroro.sparkdriver.analytics.CameraAnalyticsManager
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.takepicture.TakePicturePresenter
import com.miroro.sparkdriver.util.FileUtils
import com.miroro.sparkdriver.util.LogMessagesUtil

open class UnattendedTakePicturePresenter<T : IUnattendedTakePictureView>(
    private val driverInteractor: DriverInteractor,
    private val cameraAnalyticsManager: CameraAnalyticsManager,
    permissionManager: PermissionManager,
    fileUtils: FileUtils,
    private val featureFlagProvider: FeatureFlagProvider,
) :
    TakePicturePresenter<T>(fileUtils, permissionManager) {

    /**
     * These object fields are set only by initializeParameters and are read by the log hooks when
     * the chaining flag is off.
     */
    private var trip: Trip? = null
    private var task: Task? = null
    private var packageLocation: String? = null
    /**
     * These id fields are set only by initializeParametersForChaining and are read when the
     * chaining flag is on.
     */
    private var tripId: String? = null
    private var taskId: String? = null

    /**
     * The provider is queried on every hook call, not cached in this presenter.
     */
    private fun isChainingTrip(): Boolean {
        return featureFlagProvider.isChainingTripModelEnabled
    }

    /**
     * The fetched driver is not used; the fetch only gates navigation. On error the failure is
     * logged and the view is not told to navigate.
     */
    override fun handleTakenPhotoUri(photoUri: Uri) {
        driverInteractor.getDriver()
            .applySchedulers()
            .subscribe({
                view?.navigateToDeliveryChecklist(photoUri)
            }, {
                logger.printErrorLog(
                    "UnattendedTakePicturePresenter",
                    it,
                    "Error on fetching driver"
                )
            })
            .autoDispose()
    }

    fun initializeParameters(trip: Trip, task: Task, packageLocation: String) {
        this.trip = trip
        this.task = task
        this.packageLocation = packageLocation
    }

    fun initializeParametersForChaining(tripId: String, taskId: String) {
        this.tripId = tripId
        this.taskId = taskId
    }

    override fun logAskingForCameraPermission() {
        LogMessagesUtil.printLog("UnattendedTakePicturePresenter", "Asking for camera permission")

        // Example: with the flag on but the screen started through createInstance, tripId and
        // taskId stay null, so no event is sent.
        if (isChainingTrip()) {
            tripId?.let { tripId ->
                taskId?.let { taskId ->
                    cameraAnalyticsManager.askingForCameraPermission(tripId, taskId)
                }
            }
        } else {
            // Trip, task and packageLocation must all be non-null for the event to be sent.
            trip?.let { trip ->
                task?.let { task ->
                    packageLocation?.let { packageLocation ->
                        cameraAnalyticsManager.askingForCameraPermission(
                            trip,
                            task,
                            packageLocation
                        )
                    }
                }
            }
        }
    }

    override fun logUserEnabledCamera() {
        LogMessagesUtil.printLog("UnattendedTakePicturePresenter", "User has enabled the camera")

        // Uses the same flag-based choice as the permission hook, so a mismatched launch path
        // sends nothing here either.
        if (isChainingTrip()) {
            tripId?.let { tripId ->
                taskId?.let { taskId ->
                    cameraAnalyticsManager.userEnabledCamera(tripId, taskId)
                }
            }
        } else {
            trip?.let { trip ->
                task?.let { task ->
                    packageLocation?.let { packageLocation ->
                        cameraAnalyticsManager.userEnabledCamera(trip, task, packageLocation)
                    }
                }
            }
        }
    }

    override fun logUserDeniedEnablingCamera() {
        LogMessagesUtil.printLog(
            "UnattendedTakePicturePresenter",
            "User has denied enable the camera"
        )

        // A denial is reported only when the context set chosen by the flag is complete.
        if (isChainingTrip()) {
            tripId?.let { tripId ->
                taskId?.let { taskId ->
                    cameraAnalyticsManager.userDeniedEnablingCamera(tripId, taskId)
                }
            }
        } else {
            trip?.let { trip ->
                task?.let { task ->
                    packageLocation?.let { packageLocation ->
                        cameraAnalyticsManager.userDeniedEnablingCamera(
                            trip,
                            task,
                            packageLocation
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the same choice of context set, and also passes the camera result code and whether a
     * bitmap came back.
     */
    override fun logCameraResult(resultCode: Int, bitmapReceivedFromCamera: Boolean) {
        if (isChainingTrip()) {
            tripId?.let { tripId ->
                taskId?.let { taskId ->
                    cameraAnalyticsManager.cameraResult(tripId, taskId, resultCode, bitmapReceivedFromCamera)
                }
            }
        } else {
            trip?.let { trip ->
                task?.let { task ->
                    packageLocation?.let { packageLocation ->
                        cameraAnalyticsManager.cameraResult(
                            trip,
                            task,
                            packageLocation,
                            resultCode,
                            bitmapReceivedFromCamera
                        )
                    }
                }
            }
        }
    }
}
