/*
 * Wraps two REST services: the push token goes through ApiService, and the test notification goes
 * through OrchestratorApiService.
 */
package com.miroro.sparkdriver.data.notification.remote

import com.miroro.sparkdriver.data.model.NotificationPayload
import com.miroro.sparkdriver.data.model.notification.DeviceRegistrationId
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The notification calls of the servers: registering the device's push token and asking for a
 * test notification.
 */
class RemoteNotificationData(
    private val apiService: ApiService,
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {

    /**
     * Hands back the service's Completable as it is, adding nothing around the call.
     */
    fun postNotificationToken(deviceRegistrationId: DeviceRegistrationId): Completable =
        apiService.setRegistrationId(deviceRegistrationId)

    /**
     * The driver user id is wrapped in a NotificationPayload, and the orchestrator's Single is
     * passed through the captcha extension with pxManager before it is returned.
     */
    fun triggerPushNotification(driverUserId: String): Single<NotificationPayload> =
        orchestratorApiService.testPushNotification(NotificationPayload(driverUserId)).captcha(pxManager)
}
