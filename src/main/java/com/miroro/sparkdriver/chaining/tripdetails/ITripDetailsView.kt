/*
 * Defines the screen contract for trip and offer details. It joins the progress, map,
 * cancel-confirmation, pause-eligibility, start-trip validation, offer and location-error
 * contracts. On top of those it adds calls that push list rows, map markers, summary and countdown
 * models, bottom sheets, the help dialog and start-trip button states to the view.
 */
package com.miroro.sparkdriver.chaining.tripdetails

import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.MarkerUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.BaseTripDetailModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.OfferCountDownUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripSummaryUIModel
import com.miroro.sparkdriver.features.ILocationError
import com.miroro.sparkdriver.features.home.IMapView
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.trips.tripDetails.home.IConfirmCancelTripView
import com.miroro.sparkdriver.features.trips.tripDetails.home.IPauseOfferEligibilityView

interface ITripDetailsView : IProgress, IMapView, IConfirmCancelTripView, IPauseOfferEligibilityView, IStartTripValidationView, IOfferView, ILocationError {

    fun updateList(models : List<BaseTripDetailModel>)

    fun setupMarkers(locationList: List<MarkerUIModel>)

    fun showGenericErrorSnackBar()

    fun showOrderLineDetails(uiModel: OrderLinesUiModel)

    fun showOrderCanceledBottomSheet(prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel)

    fun showTripCanceledBottomSheet(cancelledTripMessage : String)

    fun setupTripSummaryView(model : TripSummaryUIModel)

    fun setupOfferCountDown(model : OfferCountDownUIModel)

    fun setupTripDetailViews()

    fun setupOfferDetailViews()

    /**
     * These four calls drive the start button: show it, disable it, restore it, or swap it for
     * continue. The interface keeps no record of which state is current, so callers must track it.
     */
    fun showStartTrip()

    fun disableStartTrip()

    fun resetStartTripButton()

    fun showContinueTrip()

    /**
     * Show bottom sheet describing estimated earnings to driver
     */
    fun showEstimatedEarningInfoBottomSheet()

    /**
     * Show bottom sheet describing extra earnings to driver
     */
    fun showExtraEarningInfoBottomSheet()

    fun showHelpDialog()
}
