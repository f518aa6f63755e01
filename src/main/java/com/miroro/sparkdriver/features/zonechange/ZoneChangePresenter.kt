/*
 * Drives the zone-change screen by loading eligible zones through the interactor, keyed by either
 * the current area name or a typed zip code, and switching the view between a zone list, an
 * invalid-zip view and a no-zones view. Both interactor calls show the progress bar from
 * subscription until they end, and register their subscription with autoDispose. Saving opens a
 * confirmation sheet, and confirming migrates the chosen zone and hands it back to the view on
 * success. The same InvalidZoneException means a bad zip code while loading zones but brings up an
 * error sheet while migrating. Every view call goes through getView()?, so it is skipped when no
 * view is attached.
 */
package com.miroro.sparkdriver.features.zonechange

import androidx.annotation.VisibleForTesting
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.zonechange.EligibleZonesResponse
import com.miroro.sparkdriver.data.model.zonechange.InvalidZoneException
import com.miroro.sparkdriver.data.model.zonechange.Zone

class ZoneChangePresenter(
    private val zonesChangeInteractor: ZoneChangeInteractor
) : LifecyclePresenter<IZoneListView>() {

    /**
     * A null name does nothing: no fetch starts and no name is shown. Otherwise the fetch is keyed
     * by area name with the zip code left null.
     */
    fun initialize(currentAreaName: String?) {
        currentAreaName?.let {
            getAvailableZonesForZipCode(currentAreaName = it)
            getView()?.showCurrentZoneName(it)
        }
    }

    private fun handleZoneMigrationErrors(throwable: Throwable) {
        when (throwable) {
            is InvalidZoneException -> getView()?.showZoneChangesErrorMessageBottomSheet()
            else -> getView()?.renderErrorMessage()
        }
    }

    /**
     * This and the two render methods below each set all three flags, so only one of the
     * invalid-zip, no-zones and list views is requested at a time.
     */
    private fun renderInvalidZipCodeView() {
        getView()?.run {
            shouldRenderInvalidZipCodeView(true)
            shouldRenderNoZonesView(false)
            shouldRenderZoneList(false)
        }
    }

    private fun renderNoZonesUi(isError: Boolean) {
        setZonesUnavailableText(isError)
        getView()?.run {
            shouldRenderInvalidZipCodeView(false)
            shouldRenderNoZonesView(true)
            shouldRenderZoneList(false)
        }
    }

    private fun renderZonesView() {
        getView()?.run {
            shouldRenderInvalidZipCodeView(false)
            shouldRenderNoZonesView(false)
            shouldRenderZoneList(true)
        }
    }

    /**
     * True means the request failed, so the text reads no data and check back. False means it
     * succeeded with no zones, so the text asks for a different zip code.
     */
    private fun setZonesUnavailableText(isError: Boolean) {
        if (isError) {
            getView()?.setNoZonesViewText(
                titleRes = R.string.no_data_available,
                messageRes = R.string.please_check_back_again
            )
        } else {
            getView()?.setNoZonesViewText(
                titleRes = R.string.feature_unavailable,
                messageRes = R.string.enter_different_zipcode
            )
        }
    }

    /**
     * The old list and selection are cleared before the new zip code's results arrive.
     */
    fun onZipCodeEntered(zipCode: String) {
        getView()?.clearZonesAndSelectedZone()
        getAvailableZonesForZipCode(zipCode = zipCode)
    }

    fun onSaveZoneClicked() = getView()?.showZoneConfirmationBottomSheet()

    /**
     * A null selection starts no migration, and the function then returns null.
     */
    fun onMigrateZoneConfirmation(selectedZone: Zone?) = selectedZone?.let {
        migrateZone(selectedZone = it)
    }

    /**
     * The save button is enabled only while a zone is selected.
     */
    fun renderMenuSave(zone: Zone?) {
        getView()?.renderMenuSaveButton((zone != null))
    }

    /**
     * Callers pass one key and leave the other null. The progress bar is hidden after either
     * success or error, because doAfterTerminate runs in both cases.
     */
    fun getAvailableZonesForZipCode(currentAreaName: String? = null, zipCode: String? = null) {
        zonesChangeInteractor.fetchAvailableZones(currentAreaName, zipCode)
            .applySchedulers()
            .doOnSubscribe {
                getView()?.progressBarVisibility(true)
            }
            .doAfterTerminate {
                getView()?.progressBarVisibility(false)
            }
            .subscribe(::handleAvailableZonesApiSuccess, ::handleAvailableZonesApiError)
            .autoDispose()
    }

    /**
     * Handles the "Success" scenario of the available zones request.
     * */
    @VisibleForTesting
    internal fun handleAvailableZonesApiSuccess(eligibleZonesResponse: EligibleZonesResponse) {
        // An empty list counts as a successful answer, so renderNoZonesUi(false) shows the
        // "feature unavailable, enter a different zip code" text.
        with(eligibleZonesResponse.eligibleZones) {
            if (this.isNotEmpty()) {
                getView()?.showEligibleZoneList(this)
                renderZonesView()
            } else {
                renderNoZonesUi(false)
            }
        }
    }

    /**
     * Method is specially handle "Error or Failure" scenario
     * of the available zones request.
     * */
    @VisibleForTesting
    internal fun handleAvailableZonesApiError(throwable: Throwable) {
        // An InvalidZoneException means the zip code was rejected. Any other failure shows the
        // no-zones view with error text.
        if (throwable is InvalidZoneException) {
            renderInvalidZipCodeView()
        } else {
            renderNoZonesUi(true)
        }
    }

    /**
     * On success the same zone that was sent is passed back to the view. Failures go to
     * handleZoneMigrationErrors.
     */
    private fun migrateZone(selectedZone: Zone) {
        zonesChangeInteractor.migrateZone(selectedZone)
            .applySchedulers()
            .doOnSubscribe {
                getView()?.progressBarVisibility(true)
            }
            .doAfterTerminate {
                getView()?.progressBarVisibility(false)
            }
            .subscribe({ getView()?.sendSuccessResultBackToDeliveryArea(selectedZone) },
                { handleZoneMigrationErrors(it) }).autoDispose()
    }
}
