/*
 * Base screen for trip details, serving regular and chaining trips; subclasses supply the
 * presenter. onCreate attaches the location presenter, then reads the intent extras to pick one of
 * three presenter initializations. The presenter then drives the screen through the
 * ITripDetailsHomeView callbacks here: header and button setup, list contents, button states,
 * dialogs and navigation. Start and cancel taps reach the presenter only while the lifecycle is at
 * least started. Several callbacks defer to the interface's default implementations rather than
 * the superclass's.
 */
package com.miroro.sparkdriver.features.trips.tripDetails

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.databinding.ActivityTripDetailsHomeBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isAtLeastStarted
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.data.HelpTripMetaData
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.home.HomeTooEarlyBottomSheet
import com.miroro.sparkdriver.features.home.StartTripEtaValidationErrorBottomSheet
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity
import com.miroro.sparkdriver.features.trips.orderToPickup.view.PickReadyStatusListItem
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView
import com.miroro.sparkdriver.features.trips.tripDetails.home.ITripDetailsHomeView
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

abstract class BaseTripDetailsActivity<T : TripDetailsPresenter> : TripDetailsActivity<ActivityTripDetailsHomeBinding>(), ITripDetailsHomeView {
  /**
   * Subclasses must have this ready by onCreate, because setupArguments calls into it there.
   */
  abstract var presenter: T
  /**
   * Read by showEtaValidationErrorBottomSheet, so it must be assigned before that callback fires,
   * or Kotlin throws UninitializedPropertyAccessException.
   */
  internal lateinit var tripAnalyticsManager: TripAnalyticsManager
  lateinit var appNotificationManager: AppNotificationManager

  override fun inflateBinding() = ActivityTripDetailsHomeBinding.inflate(layoutInflater)

  /**
   * Runs only after hasNecessaryArgumentsForChaining has confirmed both flags are present, so the
   * false defaults of getBooleanExtra are never used on this path.
   */
  private fun doChainingInitialize() {
    val chainingTripId = intent.getStringExtra(INTENT_CHAINING_TRIP_ID)
    val anyTripInProgress = intent.getBooleanExtra(INTENT_ANY_TRIP_IN_PROGRESS_EXTRA, false)
    val canStartTrip = intent.getBooleanExtra(INTENT_CAN_START_TRIP_EXTRA, false)
    chainingTripId?.let { tripId -> presenter.initialize(tripId, anyTripInProgress, canStartTrip) }
  }

  /**
   * The non-null casts of driver and the two flags hold because hasNecessaryArguments checked
   * their types first. The trip is cast as nullable, so a missing trip extra reaches the presenter
   * as null.
   */
  private fun doRegularInitialize() {
    val trip: Trip? = intent.getSerializableExtra(INTENT_TRIP_EXTRA) as Trip?
    val driver: Driver = intent.getSerializableExtra(INTENT_DRIVER_EXTRA) as Driver
    val anyOtherTripInProgress: Boolean = intent.getSerializableExtra(INTENT_ANY_TRIP_IN_PROGRESS_EXTRA) as Boolean
    val canStartTrip: Boolean = intent.getSerializableExtra(INTENT_CAN_START_TRIP_EXTRA) as Boolean
    presenter.initialize(trip, anyOtherTripInProgress, canStartTrip, driver)
  }

  /**
   * getSerializableExtra returns null for an absent key, and null is not a Boolean, so a missing
   * flag makes this false rather than defaulting it.
   */
  private fun hasInitializationFlags(): Boolean {
    return intent.getSerializableExtra(INTENT_ANY_TRIP_IN_PROGRESS_EXTRA) is Boolean &&
      intent.getSerializableExtra(INTENT_CAN_START_TRIP_EXTRA) is Boolean
  }

  private fun hasNecessaryArguments(): Boolean {
    val driver = intent.getSerializableExtra(INTENT_DRIVER_EXTRA)
    return driver is Driver && hasInitializationFlags()
  }

  /**
   * The chaining id must be stored as a String; any other type or absence sends setupArguments to
   * its logging branch.
   */
  private fun hasNecessaryArgumentsForChaining(): Boolean {
    val tripId = intent.getSerializableExtra(INTENT_CHAINING_TRIP_ID)
    return tripId is String && hasInitializationFlags()
  }

  /**
   * View-only mode needs no driver and no in-progress or can-start flags. Without a chaining trip
   * id, the presenter is not initialized at all.
   */
  private fun initializeForViewOnly() {
    val chainingTripId = intent.getStringExtra(INTENT_CHAINING_TRIP_ID)
    val isViewOnly = intent.getBooleanExtra(INTENT_IS_VIEW_ONLY, false)
    chainingTripId?.let { tripId -> presenter.initialize(tripId, isViewOnly = isViewOnly) }
  }

  /**
   * Branch order sets priority: view-only beats the chaining flag. For example, view-only true
   * with chaining true runs initializeForViewOnly. If the extras don't fit any path, the case is
   * only logged and the presenter stays uninitialized.
   */
  private fun setupArguments() {
    val isChainingTrip = intent.getBooleanExtra(INTENT_IS_CHAINING_EXTRA, false)
    val isViewOnly = intent.getBooleanExtra(INTENT_IS_VIEW_ONLY, false)
    when {
      isViewOnly -> initializeForViewOnly()
      isChainingTrip && hasNecessaryArgumentsForChaining() -> doChainingInitialize()
      !isChainingTrip && hasNecessaryArguments() -> doRegularInitialize()
      else -> logger.printLog("BaseTripDetailsActivity","Pass all the necessary arguments to $intent")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The location presenter is attached to this view and lifecycle before setupArguments, so it
    // is bound by the time the trip presenter is initialized.
    tripLocationPresenter.also {
      it.attachView(this, lifecycle)
      setupArguments()
    }
  }

  /**
   * Regular-trip setup. The cancel handler captures this trip, so a later tap reports the trip
   * passed here, not any newer one.
   */
  override fun setupView(driver: Driver, trip: Trip) {
    setupView(trip, getToolbar())
    binding.homeTripDetailsBottomSheet.apply {
      startTripButton.clickWithDebounce(action = {
        // we need to make sure we re at least 'started' before starting the action
        if(isAtLeastStarted()){
          presenter.onStartOrResumeTrip()
        }
      })
      cancelTripButton.clickWithDebounce(action = {
        // we need to make sure we re at least 'started' before starting the action
        if(isAtLeastStarted()){
          presenter.onCancelTripButtonClicked(trip)
        }
      })
    }
    binding.headerView.setupHeader(trip, driver, supportFragmentManager)
  }

  /**
   * Chaining variant: the toolbar gets a plain title, and cancel goes to the chaining handler with
   * no trip argument, since the presenter holds the chaining trip.
   */
  override fun setupView(title: String, trip: ChainTripDetailLite) {
    setupView(title, getToolbar())
    binding.homeTripDetailsBottomSheet.apply {
      startTripButton.clickWithDebounce(action = {
        // we need to make sure we re at least 'started' before starting the action
        if(isAtLeastStarted()){
          presenter.onStartOrResumeTrip()
        }
      })
      cancelTripButton.clickWithDebounce(action = {
        // we need to make sure we re at least 'started' before starting the action
        if(isAtLeastStarted()){
          presenter.onCancelTripButtonClickedForChaining()
        }
      })
    }
    binding.headerView.setupHeaderForChaining(trip, supportFragmentManager)
  }

  /**
   * Exposes the bound list and header views to the supertype, which works with them without
   * knowing this binding.
   */
  override val tripDetailsListView: RecyclerView
    get() = binding.tripDetailsListView

  override val headerView: TripDetailsHeaderView
    get() = binding.headerView

  /**
   * Clears any pending new-trip notification, opens the trip flow and finishes this screen, so
   * back navigation doesn't return here.
   */
  override fun navigateToTripFlow() {
    appNotificationManager.cancelNewTripNotification()
    startActivity(NewTripActivity.createInstance(this@BaseTripDetailsActivity))
    finish()
  }

  override fun navigateToChainingTripFlow() {
    appNotificationManager.cancelNewTripNotification()
    startActivity(NewChainingTripActivity.createInstance(this@BaseTripDetailsActivity))
    finish()
  }

  /**
   * Replaces the adapter's whole data set rather than patching single items.
   */
  override fun showTripDetailsListView(listItems: List<AbstractFlexibleItem<*>>) {
    adapter.updateDataSet(listItems)
  }

  /**
   * Changes the item in place only if the row at index is a pick-ready status item. The row's trip
   * status is mutated and only that position is redrawn; other row types are ignored.
   */
  override fun updatePickStatusItemView(index: Int, tripPickReadyStatus : TripPickReadyStatus) {
    val item = adapter.getItem(index)
    if(item is PickReadyStatusListItem){
      item.trip.tripPickReadyStatus = tripPickReadyStatus
      adapter.notifyItemChanged(index)
    }
  }

  /**
   * For a regular trip, the shift start comes from the trip's display shift start time; the
   * chaining variant below receives it directly as a Long.
   */
  override fun openTooEarlyDialog(estimatedArrivalTimeResponse: EstimatedArrivalTimeResponse, trip: Trip) {
    showDialog(HomeTooEarlyBottomSheet.createInstance(estimatedArrivalTimeResponse, trip.displayShiftStart.time))
  }

  override fun openChainTripTooEarlyDialog(estimatedArrivalTimeResponse: EstimatedArrivalTimeResponse, shiftStart: Long) {
    showDialog(HomeTooEarlyBottomSheet.createInstance(estimatedArrivalTimeResponse, shiftStart))
  }

  override fun askForLocation(exception: Throwable) = onRetrieveLocationError(exception)

  /**
   * The position only filters which rows trigger a reload; the presenter fetches the pick status
   * again itself.
   */
  override fun reloadPickStatus(position: Int) {
    if(adapter.getItem(position) is PickReadyStatusListItem) {
      presenter.retrievePickStatus()
    }
  }

  override fun showProgressBar() = binding.progress.loadingProgressBar.visible()

  override fun hideProgressBar() = binding.progress.loadingProgressBar.gone()

  override fun showHelpDialog() {
    HelpDialogFragment.newInstance().also {
      it.show(supportFragmentManager, it.tag)
    }
  }

  /**
   * Help with the partner contact and cancel-trip cards. The trip id and price travel as metadata,
   * and the dialog's callback finishes this activity.
   */
  override fun showHelpDialog(tripId: String, rejectActionType: RejectActionType, totalPriceValue : Double) {
    val dialogFragment = HelpDialogFragment.newInstance(
      HelpScreenUIModel(
        shouldShowPartnerContactCard = true,
        rejectActionType = rejectActionType,
        shouldShowCancelTripCard = true,
        helpTripMetaData = HelpTripMetaData(tripId, totalPriceValue)
      )
    ) { finish() }
    dialogFragment.show(supportFragmentManager, dialogFragment.tag)
  }

  override fun cancelTripSuccess(tripId: String) {
    // The super<ITripDetailsHomeView> qualifier picks the interface's default body over the
    // superclass's; this and the similar overrides below exist to make that choice explicit.
    super<ITripDetailsHomeView>.cancelTripSuccess(tripId)
  }

  override fun showHelpMenu() {
    super<ITripDetailsHomeView>.showHelpMenu()
  }

  override fun hideHelpMenu() {
    super<ITripDetailsHomeView>.hideHelpMenu()
  }

  override fun resetStartTripButton() {
    // Restores the start button's own state, for example after a start attempt the presenter
    // rejected.
    binding.homeTripDetailsBottomSheet.startTripButton.resetButtonState()
  }

  /**
   * Makes the button and its container visible but does not re-enable a button disabled earlier.
   */
  override fun showStartTripLayout() {
    val homeTripDetailsBottomSheet = binding.homeTripDetailsBottomSheet
    homeTripDetailsBottomSheet.apply {
      startTripButton.visible()
      root.visible()
    }
  }

  override fun disableStartTripLayout() {
    binding.homeTripDetailsBottomSheet.startTripButton.disable()
  }

  /**
   * Relabels the start button as continue and hides cancel, for a trip already under way.
   */
  override fun showContinueTrip() {
    val homeTripDetailsBottomSheet = binding.homeTripDetailsBottomSheet
    homeTripDetailsBottomSheet.apply {
      startTripButton.visible()
      startTripButton.setButtonTitle(R.string.action_continue)
      cancelTripButton.gone()
      root.visible()
    }
  }

  /**
   * Shows the start button but disabled, so the driver sees it and cannot start while another trip
   * runs.
   */
  override fun showAnotherTripInProgress() {
    val homeTripDetailsBottomSheet = binding.homeTripDetailsBottomSheet
    homeTripDetailsBottomSheet.apply {
      startTripButton.visible()
      startTripButton.disable()
      root.visible()
    }
  }

  override fun showConfirmCancelTripBottomSheet(
    type: RejectActionType,
    tripId: String,
    pageTitle: String,
    isOpenPage: Boolean,
    tripTotalPrice: Double
  ) {
    super<ITripDetailsHomeView>.showConfirmCancelTripBottomSheet(type, tripId, pageTitle, isOpenPage, tripTotalPrice)
  }

  override fun showGenericErrorSnackBar() {
    showSnackBar(binding.tripDetailsRootView, getString(R.string.something_wrong_try_again))
  }

  /**
   * The regular-trip sheet gets the analytics manager and trip; the chaining variant passes
   * neither.
   */
  override fun showEtaValidationErrorBottomSheet(trip: Trip) {
    showBottomSheet(StartTripEtaValidationErrorBottomSheet(), tripAnalyticsManager, trip)
  }

  override fun showChainingEtaValidationErrorBottomSheet() {
    showBottomSheet(StartTripEtaValidationErrorBottomSheet())
  }

  override fun showOrderCanceledBottomSheet(prePickupOrderCancelUI: PrePickupOrderCancelUIModel, isOpenPage: Boolean) {
    super<ITripDetailsHomeView>.showOrderCanceledBottomSheet(prePickupOrderCancelUI, isOpenPage)
  }

  override fun showTripCanceledBottomSheet(
    tripId: String,
    isOpenPage: Boolean
  ) {
    super<ITripDetailsHomeView>.showTripCanceledBottomSheet(tripId, isOpenPage)
  }

  override fun showPauseOfferBottomSheet() {
    super<ITripDetailsHomeView>.showPauseOfferBottomSheet()
  }

  override fun showError() {
    showSnackBar(binding.tripDetailsRootView, getString(R.string.error_try_again))
  }

  override fun showDriverPinAlreadyEnteredBottomSheet() {
    super<ITripDetailsHomeView>.showDriverPinAlreadyEnteredBottomSheet()
  }

  override fun showAlcoholLicenseInfo(storeName: String, alcoholLicense: String) {
    showBottomSheet(AlcoholLicenseBottomSheet.createInstance(storeName, alcoholLicense))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The help item is passed to the presenter and consumed by returning true; other items go to
    // the default handling.
    return if (item.itemId == R.id.helpAction) {
      presenter.onHelpClicked()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }
}
