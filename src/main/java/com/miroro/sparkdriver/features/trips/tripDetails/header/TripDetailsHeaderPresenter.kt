/*
 * Fills the trip details header view from either a regular trip with its driver or a chained trip
 * summary. Each initialize overload stores its input and sets headerType, then runs a layout pass.
 * The map model decides whether the map shows and where it is centred. The earnings model picks
 * offer views or payout views, and the trip summary and cancelled-tasks alert follow. For chained
 * trips the driver is loaded asynchronously, so the layout runs only once it arrives. onMapLoaded
 * adds markers later and reads whichever trip headerType points to.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.header

import com.google.android.gms.maps.MapsInitializer
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownChainingMapper
import com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownMapper
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderChainingMapper
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderMapper
import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.EarningBreakdownUIModel
import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.MarkerUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsHeaderUIModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapsSdkInteractor
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.getPayoutBaseAmount
import com.miroro.sparkdriver.extensions.getPayoutIncidentalAmount
import com.miroro.sparkdriver.extensions.getPayoutTipAmount
import com.miroro.sparkdriver.extensions.getPayoutTotalAmount
import com.miroro.sparkdriver.extensions.getTaxAmount
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.ui.ITripDetailsHeaderView

class TripDetailsHeaderPresenter constructor(private val featureFlagProvider: FeatureFlagProvider,
                                             private val mapsSdkInteractor: MapsSdkInteractor,
                                             private val tripDetailsHeaderMapper: TripDetailsHeaderMapper,
                                             private val earningBreakdownMapper: EarningBreakdownMapper,
                                             private val tripDetailsHeaderChainingMapper: TripDetailsHeaderChainingMapper,
                                             private val earningBreakdownChainingMapper: EarningBreakdownChainingMapper,
                                             private val driverInteractor: DriverInteractor) : LifecyclePresenter<ITripDetailsHeaderView>() {

    /**
     * Set only by the chained initialize, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chainTripDetailsLite: ChainTripDetailLite
    /**
     * Set only by the regular initialize, so every read of trip sits behind a REGULAR headerType
     * check or the regular layout path.
     */
    private lateinit var trip: Trip
    /**
     * Set synchronously for regular trips, but for chained trips only inside the getDriver success
     * callback.
     */
    private lateinit var driver: Driver
    /**
     * Decides which lateinit trip field onMapLoaded and setupPayoutDetailsView read, so each
     * initialize must set it.
     */
    private var headerType = HeaderType.REGULAR


    enum class HeaderType {
        REGULAR,
        CHAIN_TRIP
    }


    /**
     * Runs the whole layout synchronously, so the view is filled before this returns.
     */
    fun initialize(trip: Trip, driver: Driver) {
        this.trip = trip
        this.driver = driver
        this.headerType = HeaderType.REGULAR
        setupLayout()
    }


    /**
     * headerType is set before the driver request, so an onMapLoaded call that arrives before the
     * driver still takes the chained marker path.
     */
    fun initialize(trip: ChainTripDetailLite) {
        this.chainTripDetailsLite = trip;
        this.headerType = HeaderType.CHAIN_TRIP;
        // If loading the driver fails, the error is only logged and setupLayoutForChaining never
        // runs, which leaves the header empty.
        driverInteractor.getDriver().applySchedulers().subscribe({ driver ->
            this.driver = driver
            setupLayoutForChaining()
        }, { throwable ->
            logger.printErrorLog("TripDetailsHeaderPresenter", throwable, "could not load driver or trip")
        }).autoDispose()
    }


    private fun setupLayout() {
        // Built first because the same model drives the map and the cancelled-tasks alert at the
        // end.
        val tripDetailsHeaderUIModel = getMapUIModel()

        setupMapView(tripDetailsHeaderUIModel)

        val earningDetailsHeaderUIModel = getEarningsBreakDownUIModel()
        setupHeaderView(earningDetailsHeaderUIModel)

        setTripSummaryInfo()

        getView()?.showHideCanceledTasksAlert(tripDetailsHeaderUIModel.showCancelledAlert)
    }


    private fun setupLayoutForChaining() {
        // Same order as setupLayout, but every model comes from the chaining mappers and uses
        // chainTripDetailsLite.
        val tripDetailsHeaderUIModel = getMapUIModelForChaining()

        setupMapView(tripDetailsHeaderUIModel)

        val earningDetailsHeaderUIModel = getEarningsBreakDownUIModelForChaining()
        setupHeaderView(earningDetailsHeaderUIModel);

        setTripSummaryForChaining()

        getView()?.showHideCanceledTasksAlert(tripDetailsHeaderUIModel.showCancelledAlert)
    }


    /**
     * When showMap is false the map is hidden and coordinates are ignored even if present.
     */
    private fun setupMapView(headerUIModel: TripDetailsHeaderUIModel) {
        if (headerUIModel.showMap) {
            getView()?.showMap()
            setMapCoordinates(headerUIModel)
        } else {
            getView()?.hideMap()
        }
    }


    private fun setMapCoordinates(headerUIModel: TripDetailsHeaderUIModel) {
        // Both coordinates must be non-null, otherwise the map stays visible but is never
        // positioned.
        if (headerUIModel.latitude != null && headerUIModel.longitude != null) {
            getView()?.setupMap(headerUIModel.latitude, headerUIModel.longitude)
        }
    }


    private fun setupHeaderView(earningDetailsHeaderUIModel: EarningBreakdownUIModel) {
        // Hiding the header info does not return early, so offer or payout values are still pushed
        // to the view afterwards.
        if (earningDetailsHeaderUIModel.hideHeaderInfo) {
            getView()?.hideHeaderInfo()
        }

        // Offer details come from the breakdown model, while payout details are read straight from
        // the trip through extension getters.
        if (earningDetailsHeaderUIModel.shouldDisplayOfferDetails) {
            setupOfferView(earningDetailsHeaderUIModel)
        } else {
            setupPayoutDetailsView()
        }
    }

    /**
     * Reports the map renderer name with TRIP_DETAILS as the source screen.
     */
    fun mapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        mapsSdkInteractor.mapsSdkInitialized(SourceScreen.TRIP_DETAILS, renderer.name)
    }

    private fun setupOfferView(earningDetailsHeaderUIModel: EarningBreakdownUIModel) {
        // When isSetupHeaderForFreelancer is false, no offer amounts are shown at all.
        if (earningDetailsHeaderUIModel.isSetupHeaderForFreelancer) {
            setEstimatedAmount(earningDetailsHeaderUIModel)
            setOfferedAmount(earningDetailsHeaderUIModel)
            setPreTippingView(earningDetailsHeaderUIModel)
            setExtraEarningAmount(earningDetailsHeaderUIModel)
        }
    }


    private fun setPayoutDeliveryAmount() {
        // An empty string from the extension means there is no value, so the view is left
        // untouched.
        if (trip.getPayoutBaseAmount().isNotEmpty()) {
            getView()?.showDeliveryAmount(trip.getPayoutBaseAmount())
        }
    }


    private fun setPayoutTotalAmount() {
        if (trip.getPayoutTotalAmount().isNotEmpty()) {
            getView()?.showFinalAmount(trip.getPayoutTotalAmount())
        }
    }


    private fun setPayoutTipAmount() {
        // Both conditions must hold, so a tip amount on a trip that is not tip eligible is never
        // shown.
        if (trip.isTipEligible && trip.getPayoutTipAmount().isNotEmpty()) {
            getView()?.showPreTipAmountWithDescription(trip.getPayoutTipAmount())
        }
    }


    private fun setPayoutIncidentalAmount() {
        if (trip.getPayoutIncidentalAmount().isNotEmpty()) {
            getView()?.showIncidentalsAmount(trip.getPayoutIncidentalAmount())
        }
    }


    private fun setupPayoutDetailsView() {
        // For a chained trip that lands here because shouldDisplayOfferDetails is false, nothing
        // is shown, and trip, which was never set, is never read.
        if (this.headerType == HeaderType.REGULAR) {
            setPayoutTotalAmount()
            setPayoutDeliveryAmount()
            setPayoutTipAmount()
            setPayoutIncidentalAmount()
            setTipDescription()
            setTaxAmount()
        }
    }


    private fun setEstimatedAmount(earningDetailsHeaderUIModel: EarningBreakdownUIModel) {
        if (earningDetailsHeaderUIModel.showEstimatedTotalPrice) {
            getView()?.showFinalAmount(earningDetailsHeaderUIModel.estimatedTotalPrice)
        }
    }


    private fun setOfferedAmount(earningDetailsHeaderUIModel: EarningBreakdownUIModel) {
        // The two flags are checked independently, so if both are true the same deliveryPrice
        // appears in both delivery views.
        if (earningDetailsHeaderUIModel.showDeliveryAmount) {
            getView()?.showDeliveryAmount(earningDetailsHeaderUIModel.deliveryPrice)
        }

        if (earningDetailsHeaderUIModel.showDeliveryAmountForReturns) {
            getView()?.showDeliveryAmountForReturns(earningDetailsHeaderUIModel.deliveryPrice)
        }
    }


    private fun setPreTippingView(earningDetailsHeaderUIModel: EarningBreakdownUIModel) {
        if (earningDetailsHeaderUIModel.showTipPriceWithDescription) {
            getView()?.showPreTipAmountWithDescription(earningDetailsHeaderUIModel.tipsPrice)
        }

        // Independent of the check above, so the tip amount and the description-only view can both
        // be shown.
        if (earningDetailsHeaderUIModel.showOnlyTipDescription) {
            getView()?.showPreTipDescription()
        }
    }


    private fun setExtraEarningAmount(earningDetailsHeaderUIModel: EarningBreakdownUIModel) {
        // An empty extraEarningsPrice means there are no extra earnings to show.
        if (earningDetailsHeaderUIModel.extraEarningsPrice.isNotEmpty()) {
            getView()?.showExtraEarningAmount(earningDetailsHeaderUIModel.extraEarningsPrice)
        }
    }

    private fun setTaxAmount() {
        if (trip.getTaxAmount().isNotEmpty()) {
            getView()?.showTaxAmount(trip.getTaxAmount())
        }
    }

    private fun setTipDescription() {
        // Unlike the payout setters, this one always calls the view, either to show or to hide the
        // description, so a stale state cannot remain.
        if (trip.isTipEligible && featureFlagProvider.isPostTippingEnabled) {
            getView()?.showTipDescription()
        } else {
            getView()?.hideTipDescription()
        }
    }


    private fun setTripSummaryInfo() {
        val tripSummaryModel = tripDetailsHeaderMapper.getTripSummaryUIModel(trip)

        getView()?.setTripSummaryInfo(tripSummaryModel)
    }

    private fun setTripSummaryForChaining() {
        val tripSummaryModel = tripDetailsHeaderChainingMapper.getTripSummaryUIModel(chainTripDetailsLite)

        getView()?.setTripSummaryInfo(tripSummaryModel);
    }

    private fun getLocationListForChaining(): List<MarkerUIModel> {
        return tripDetailsHeaderChainingMapper.getMarkerUIModels(chainTripDetailsLite)
    }

    private fun getMapUIModelForChaining(): TripDetailsHeaderUIModel {
        return tripDetailsHeaderChainingMapper.getAvailableTripDetailsHeaderUIModel(chainTripDetailsLite);
    }

    private fun getEarningsBreakDownUIModelForChaining(): EarningBreakdownUIModel {
        // The chained breakdown gets only the freelancer flag, while the regular one takes the
        // whole driver plus the offer-price feature flag.
        return earningBreakdownChainingMapper.getEarningBreakdownUIModel(chainTripDetailsLite,
                driver.isFreelancer)
    }

    private fun getEarningsBreakDownUIModel(): EarningBreakdownUIModel {
        return earningBreakdownMapper.getEarningBreakdownUIModel(trip,
                driver,
                featureFlagProvider.isOfferPriceEnabled)
    }

    private fun getMapUIModel(): TripDetailsHeaderUIModel {
        return tripDetailsHeaderMapper.getTripDetailsHeaderUIModel(trip, driver);
    }

    /**
     * Runs after the view reports the map is ready. For chained trips it expects
     * chainTripDetailsLite to be set, which holds once the chained initialize has run.
     */
    fun onMapLoaded() {
        val locationUIModelList = if (headerType == HeaderType.REGULAR) {
            tripDetailsHeaderMapper.getMarkerUIModelListFromTrip(trip)
        } else {
             getLocationListForChaining();
        }

        getView()?.setupMarkers(locationUIModelList)
    }
}
