/*
 * Turns the current driver into a redirection request and asks the driver resources repository for
 * the resources hub URL, emitting only the URL string. The driver comes from DriverInteractor and
 * is packed together with the caller's external ID and category name. The repository call is
 * wrapped so that its start, success and failure are each reported to
 * ResourcesHubAnalyticsManager. Web view errors are logged separately through
 * WebViewAnalyticsManager.
 */
package com.miroro.sparkdriver.features.resourcesHub

import com.miroro.sparkdriver.analytics.ResourcesHubAnalyticsManager
import com.miroro.sparkdriver.analytics.WebViewAnalyticsManager
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepositoryContract
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionRequest
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import io.reactivex.Single
import javax.inject.Inject

class ResourcesHubInteractor @Inject constructor(
    private val driverResourcesRepository: DriverResourcesRepositoryContract,
    private val driverInteractor: DriverInteractor,
    private val analyticsManager: ResourcesHubAnalyticsManager,
    private val webViewAnalyticsManager: WebViewAnalyticsManager
) {

    private fun buildRedirectionRequestPayload(
        driver: Driver,
        externalId: String?,
        categoryName: String?
    ): ResourceHubRedirectionRequest? {
        // Only a driver with a market yields a payload; a null market returns null, which
        // getRedirectionUrl turns into an error.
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
     * doOnSubscribe fires before the request, so each subscription logs one request event; success
     * logs the full response before map reduces it to its url.
     */
    private fun fetchUrl(payload: ResourceHubRedirectionRequest): Single<String> {
        return driverResourcesRepository.getRedirectionUrl(payload)
            .doOnSubscribe { analyticsManager.redirectionUrlRequested(payload) }
            .doOnSuccess { analyticsManager.redirectionUrlSuccess(payload, it) }
            .doOnError { analyticsManager.redirectionUrlError(payload, it) }
            .map { it.url }
    }

    fun getRedirectionUrl(externalId: String?, categoryName: String?): Single<String> {
        return driverInteractor
            .driver
            .flatMap { driver ->
                val payload = buildRedirectionRequestPayload(driver, externalId, categoryName)
                // A driver without a market fails the Single with a Throwable that has no message,
                // and the repository is not called.
                if (payload == null) Single.error(Throwable()) else fetchUrl(payload)
            }
    }

    fun logWebViewException(webViewException: BaseWebViewActivity.WebViewException) {
        // The screen name is a fixed string, so renaming the activity class does not change what
        // is logged.
        webViewAnalyticsManager.onWebViewException("ResourcesHubActivity", webViewException)
    }
}
