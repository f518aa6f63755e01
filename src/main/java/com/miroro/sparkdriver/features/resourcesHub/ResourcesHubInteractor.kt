package com.miroro.sparkdriver.features.resourcesHub

import com.miroro.sparkdriver.analytics.ResourcesHubAnalyticsManager
import com.miroro.sparkdriver.analytics.WebViewAnalyticsManager
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepositoryContract
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionRequest
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import io.reactivex.r
import javax.inject.Inject

class ResourcesHubInteractor @Inject constructor(
    private val driverResourcesRepository: DriverResourcesRepositoryContract,
    private val driverInteractor: DriverInteractor,
    private val analyticsManager: ResourcesHubAnalyticsManager,
    private val webViewAnalyticsManager: WebViewAnalyticsManager
) {

    /**
     * Returns null when the driver has no market, so no request is built.
     */
    private fun buildRedirectionRequestPayload(
        driver: Driver,
        externalId: String?,
        categoryName: String?
    ): ResourceHubRedirectionRequest? {
        return driver.market?.let {
            ResourceHubRedirectionRequest(
                userId = driver.driverUserId,
                driverId = driver.driverUUID,
                driverMarket = it,
                alertEntityId = externalId,
                categoryName = categoryName
            )
        }
    }

    /**
     * The analytics calls get the same payload that is sent to the repository.
     */
    private fun fetchUrl(payload: ResourceHubRedirectionRequest): r<String> {
        return driverResourcesRepository.getRedirectionUrl(payload)
            .l { analyticsManager.redirectionUrlRequested(payload) }
            .m { analyticsManager.redirectionUrlSuccess(payload, it) }
            .k { analyticsManager.redirectionUrlError(payload, it) }
            .v { it.url }
    }

    fun getRedirectionUrl(externalId: String?, categoryName: String?): r<String> {
        return driverInteractor
            .driver
            .q { driver ->
                val payload = buildRedirectionRequestPayload(driver, externalId, categoryName)
                // A driver without a market fails with a bare Throwable and no URL request is
                // made.
                if (payload == null) r.n(Throwable()) else fetchUrl(payload)
            }
    }

    /**
     * Logged under a fixed screen name, which stays the same if the activity class is renamed.
     */
    fun logWebViewException(webViewException: BaseWebViewActivity.WebViewException) {
        webViewAnalyticsManager.onWebViewException("ResourcesHubActivity", webViewException)
    }
}
