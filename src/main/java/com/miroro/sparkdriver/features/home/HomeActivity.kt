/*
 * Hosts the driver's home screen and carries out what HomePresenter asks for through the IHomeView
 * methods. Those calls show or hide drawer items and swap the fragment in the content frame. They
 * also show snackbars and bottom sheets, start and stop the tracking services and set the
 * booster-offer button's visibility and selected state. User input flows the other way: drawer
 * taps, the toolbar, fragment results and the booster-offer view all turn into presenter calls.
 * The presenter must be attached before any of this; initializePresenter does that first. Every
 * fragment goes through showFragment, which replaces the content frame's fragment with no
 * back-stack entry, so one screen is shown at a time.
 */
package com.miroro.sparkdriver.features.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager
import com.miroro.sparkdriver.analytics.SparkNowOpenSourceScreen
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.featureflag.CardDetails
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.databinding.ActivityHomeBinding
import com.miroro.sparkdriver.databinding.MenuDrawerHeaderBinding
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.availability.AvailabilityFragment
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferToggleViewListener
import com.miroro.sparkdriver.features.boosterOffers.errorView.BoosterOfferErrorBottomSheet
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet
import com.miroro.sparkdriver.features.bugReport.BugReportActivity
import com.miroro.sparkdriver.features.earning.EarningsFragment
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnActivity
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursFragment
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity
import com.miroro.sparkdriver.features.inapp.NotificationsFragment
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsActivity
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity
import com.miroro.sparkdriver.features.myMetrics.MyMetricsFragment
import com.miroro.sparkdriver.features.myZone.MyZoneActivity
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.offers.OffersFragment
import com.miroro.sparkdriver.features.onboarding.OnBoardingActivity
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity
import com.miroro.sparkdriver.features.settings.SettingsHostActivity
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.features.training.TrainingCertificationFragment
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.tracking.LocationReceiver
import com.miroro.sparkdriver.tracking.TrackingServiceManager
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.EnableTripLocationBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.wrapper.UriWrapper
import java.util.Date
import javax.inject.Inject

/**
 * Tag checked before showing the location bottom sheet, so a second copy is not added while one is
 * already in the fragment manager.
 */
private const val LOCATION_FRAGMENT_TAG = "EnableTripLocationBottomSheet"
/**
 * Fragment-result key: a result set under it clicks the booster-offer view, once
 * setupFragmentListenersForHomeRedesign has registered the listener.
 */
private const val BOOSTER_OFFER_BOTTOM_SHEET_IDENTIFIER = "BoosterOfferBottomSheetIdentifier"
/**
 * Key under which an empty result is set after a location permission change; only the key carries
 * meaning.
 */
private const val LOCATION_PERMISSION_CHANGE_BOTTOM_SHEET_IDENTIFIER =
    "LocationPermissionChangeBottomSheetIdentifier"

private const val TAG = "HomeActivity"
/**
 * Index of the drawer menu's first item, the fallback in selectAndNavigate when no item is
 * checked.
 */
private const val FIRST_MENU_ITEM_POSITION = 0
/**
 * Index passed to getHeaderView to reach the drawer's first header.
 */
private const val FIRST_HEADER_ITEM_POSITION = 0

/**
 * The driver's main screen: a drawer menu over the home content (trips, offers, earnings,
 * availability ...), the booster-offer (go online) button and the app-wide banners. HomePresenter
 * decides what is shown; the fragments it hosts reach it through HomeFragmentListener.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), IHomeView, HomeFragmentListener,
    HomeFragment.BoosterOfferUpdateListener, BoosterOfferToggleViewListener, BoosterOfferSlotsBottomSheet.BoosterOfferSlotsBottomSheetListener {

    /**
     * The injected fields are lateinit and are set by inject(); reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var locationReceiver: LocationReceiver

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var appNotificationManager: AppNotificationManager

    @Inject
    lateinit var notificationAnalyticsManager: NotificationAnalyticsManager

    @Inject
    lateinit var trackingServiceManager: TrackingServiceManager

    @Inject
    lateinit var sparkLinkManager: SparkLinkManager

    @Inject
    lateinit var appLocationManager: AppLocationManager

    @Inject
    lateinit var chainingTrackingServiceManager: ChainingTrackingServiceManager

    /**
     * Read each time the options menu is inflated; it changes only through showHelpMenuItem, which
     * also rebuilds the menu.
     */
    private var helpMenuItemVisible = false

    /** The details' button hands back the page address, opened as a deep link. */
    private val notificationDetails = onActivityOkResult { navigateToDeepLink(it.data?.getStringExtra("DEEP_LINK_URL")) }

    /**
     * These getters read binding on each access, so they work only after the binding has been
     * inflated.
     */
    private val content get() = binding.mainLayout

    private val menu get() = binding.navigationView.menu

    /**
     * Each access binds the header view again, which creates a new binding object for the same
     * views.
     */
    private val header get() = MenuDrawerHeaderBinding.bind(binding.navigationView.getHeaderView(FIRST_HEADER_ITEM_POSITION))

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    override fun inflateBinding() = ActivityHomeBinding.inflate(layoutInflater)

    override fun isConnectivityChangeListener(): Boolean = true

    override fun onConnectivityChange(hasConnectivity: Boolean) = presenter.onConnectivityChange(hasConnectivity)

    /**
     * Wires the drawer, toolbar, header, fragment-result listener and booster-offer view; every
     * later tap is routed from these listeners.
     */
    override fun setupView() {
        binding.navigationView.inflateMenu(R.menu.home_drawer_menu)
        // Returning true tells NavigationView to show the item as selected. The drawer closes
        // before routing, so the new screen is not covered by the open drawer.
        binding.navigationView.setNavigationItemSelectedListener { item ->
            binding.navigationView.setCheckedItem(item)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            onDrawerItemSelected(item.itemId)
            true
        }
        // The toolbar's button opens the drawer, so it shows the drawer's icon, not the back arrow.
        setToolbarHomeAsUpIndicator(R.drawable.ic_menu_white)
        content.toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        // The drawer header's ongoing-trip view is hidden here, and nothing in this class shows it
        // again.
        header.ongoingTripView.root.isVisible = false
        // The header's account entry is labelled with the settings text and opens the settings
        // screen.
        header.userInfoView.userAccount.setText(R.string.settings)
        header.userInfoView.userAccount.setOnClickListener {
            uiAnalyticsManager.settingsTapped()
            startActivity(SettingsHostActivity.createInstance(this))
        }
        // The unread count comes back from NotificationsFragment as a fragment result. The
        // listener is tied to this activity's lifecycle, so a result set while stopped is
        // delivered once the activity is started again.
        supportFragmentManager.setFragmentResultListener(NotificationsFragment.UNREAD_COUNT_REQUEST_KEY, this) { _, result ->
            presenter.handleUnreadNotificationsCount(result.getInt(NotificationsFragment.UNREAD_COUNT))
        }
        // The permission check runs at click time, so the presenter decides with the current
        // grant; performClick in callClickOnBoosterOfferView takes this same path.
        content.boosterOfferView.setOnClickListener {
            presenter.handleBoosterOfferViewOnClick(appLocationManager.hasRequiredPermissions())
        }
    }

    /**
     * The order matters. The view is attached first, so the presenter's callbacks during
     * initialize have a target. initialize gets the launching intent's data Uri, or null when
     * there is none.
     */
    override fun initializePresenter() {
        presenter.attachView(this, lifecycle)
        presenter.initialize(intent?.data?.let { UriWrapper(it) })
        presenter.handleTracking()
        // Only when the frame is empty: after a recreate the FragmentManager restores the last
        // fragment, and navigating home would replace it.
        if (supportFragmentManager.findFragmentById(content.contentFrame.id) == null) {
            presenter.navigateToHome()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onActivityResumed()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        presenter.onTrimMemory(level)
    }

    /**
     * invalidateOptionsMenu calls this again, so the help item takes the current
     * helpMenuItemVisible each time. findItem gives null if the item is missing, and the
     * visibility step is then skipped.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        menu.findItem(R.id.helpAction)?.isVisible = helpMenuItemVisible
        return true
    }

    /**
     * The help item opens HelpDialogFragment; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.helpAction) {
        showDialog(HelpDialogFragment.newInstance())
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    /**
     * The screen's toolbar help item, shown while a fragment that offers help is on screen. The
     * menu is rebuilt only on a change: a fragment asks again each time its menu is built.
     */
    fun showHelpMenuItem(show: Boolean) {
        if (helpMenuItemVisible == show) return
        helpMenuItemVisible = show
        invalidateOptionsMenu()
    }

    /**
     * Goes through the click listener set in setupView, so a programmatic click checks permissions
     * and calls the presenter as a tap would.
     */
    fun callClickOnBoosterOfferView() {
        content.boosterOfferView.performClick()
    }

    /**
     * A disabled view ignores taps, and performClick on it does not run the listener.
     */
    fun setBoosterOfferEnabled(enabled: Boolean) {
        content.boosterOfferView.isEnabled = enabled
    }

    fun setupToolbarBackgroundColor(@ColorRes colorRes: Int) {
        content.toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes))
    }

    /**
     * Opens the screen of the drawer item that is checked, the home screen when none is.
     */
    fun selectAndNavigate() {
        // Needs the drawer menu inflated in setupView; on an empty menu, getItem(0) would throw.
        onDrawerItemSelected((binding.navigationView.checkedItem ?: menu.getItem(FIRST_MENU_ITEM_POSITION)).itemId)
    }

    /**
     * Some items go to the presenter, which may check state first; others open a screen straight
     * away. An id not listed here does nothing. Offers from the drawer always open at index 0.
     */
    private fun onDrawerItemSelected(itemId: Int) {
        when (itemId) {
            R.id.navHome -> presenter.navigateToHome()
            R.id.navTrips -> presenter.onTripsSideMenuItemClicked()
            R.id.navOffers -> navigateToOffers(offerIndex = 0)
            R.id.navEarnings -> presenter.navigateToEarnings()
            R.id.navAvailability -> navigateToAvailability()
            R.id.navBonus -> startActivity(IncentiveListActivity.createInstance(this))
            R.id.navMyMetrics -> navigateToDriverPerformance()
            R.id.navEngagedHours -> showFragment(EngagedHoursFragment.createInstance())
            R.id.navTrainings -> navigateToTrainingCertification()
            R.id.navMyZone -> navigateToMyZone()
            R.id.navVehicles -> presenter.navigateToDriverVehicles()
            R.id.navResources -> navigateToResourcesHub()
            R.id.navReferral -> presenter.onReferralClicked()
            R.id.navNotifications -> showFragment(NotificationsFragment())
            R.id.navReportBug -> navigateToReportBug()
            R.id.navSignOut -> presenter.signOut()
        }
    }

    /**
     * Replaces the current fragment with no back-stack entry, so back leaves the activity rather
     * than the screen. commitAllowingStateLoss lets this run after onSaveInstanceState, but the
     * change can then be lost if the activity is recreated from saved state.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(content.contentFrame.id, fragment).commitAllowingStateLoss()
    }

    /**
     * An id not in the menu gives null from findItem, and the call does nothing.
     */
    private fun setMenuItemVisible(itemId: Int, visible: Boolean) {
        menu.findItem(itemId)?.isVisible = visible
    }

    /**
     * Shown for LENGTH_LONG from the content frame. The OK button is added only when onOk is
     * given; tapping it runs onOk and dismisses the snackbar.
     */
    private fun showSnackbar(message: String, onOk: (() -> Unit)? = null) {
        val snackbar = Snackbar.make(content.contentFrame, message, Snackbar.LENGTH_LONG)
        onOk?.let { action -> snackbar.setAction(R.string.ok) { action() } }
        snackbar.show()
    }

    // IHomeView

    override fun showBonusMenu() = setMenuItemVisible(R.id.navBonus, true)

    override fun hideBonusMenu() = setMenuItemVisible(R.id.navBonus, false)

    override fun showResourcesMenu() = setMenuItemVisible(R.id.navResources, true)

    override fun hideResourcesMenu() = setMenuItemVisible(R.id.navResources, false)

    /**
     * A null name leaves the header's name view empty.
     */
    override fun setDriverDisplayName(name: String?) {
        header.userInfoView.userName.text = name
    }

    override fun hideEarnings() = setMenuItemVisible(R.id.navEarnings, false)

    override fun showEarnings() = setMenuItemVisible(R.id.navEarnings, true)

    override fun goToSparkEarnings(driver: Driver) = showFragment(EarningsFragment.createInstance(driver))

    override fun showGenericErrorSnackbar() = showSnackbar(getString(R.string.something_wrong_try_again))

    /**
     * The splash screen is started before this activity finishes, so the driver is not left on an
     * empty task.
     */
    override fun signOut() {
        startActivity(SplashActivity.createInstance(this, true))
        finish()
    }

    override fun onLoadingDriverError() = showGenericErrorSnackbar()

    override fun showLoadingProgressBar(showLoading: Boolean) {
        binding.loadingProgressBar.loadingProgressBar.isVisible = showLoading
    }

    override fun navigateToSparkHome(driver: Driver) = showFragment(HomeFragment.getFragment(driver))

    /**
     * The navigateToSparkHome overloads differ only in which HomeFragment factory builds the
     * fragment from the notification data.
     */
    override fun navigateToSparkHome(driver: Driver, notificationType: NotificationType, tripId: String, reasonCode: String, orderIds: List<String>?) =
        showFragment(HomeFragment.getFragment(driver, notificationType, tripId, reasonCode, orderIds))

    override fun navigateToSparkHomeForPrePickupCancellation(driver: Driver, notificationType: NotificationType, tripId: String, orderIds: List<String>?) =
        showFragment(HomeFragment.getFragmentForChaining(driver, notificationType, tripId, orderIds))

    override fun navigateToSparkHomeForChaining(driver: Driver, notificationType: NotificationType, tripId: String, reasonCode: String, taskData: ArrayList<TaskData>?) =
        showFragment(HomeFragment.getFragmentForChaining(driver, notificationType, tripId, reasonCode, taskData))

    /**
     * The full chaining screen is built only when newPickupStop, removedActivities and tripSummary
     * are all present. If any one is null, the fragment gets only the driver, type and trip id,
     * and taskData is dropped too.
     */
    override fun navigateToSparkHomeForChainingPrePickupCancellation(
        driver: Driver, notificationType: NotificationType, tripId: String, taskData: ArrayList<TaskData>,
        newPickupStop: NewPickupStop?, removedActivities: RemovedActivities?, tripSummary: TripSummary?
    ) {
        if (newPickupStop != null && removedActivities != null && tripSummary != null) {
            showFragment(HomeFragment.getFragmentForChaining(driver, notificationType, tripId, taskData, newPickupStop, removedActivities, tripSummary))
        } else {
            showFragment(HomeFragment.getFragmentForChaining(driver, notificationType, tripId))
        }
    }

    override fun navigateToSparkHome(driver: Driver, notificationType: NotificationType, tripId: String, coldChainExpiryTime: Long, orderId: String) =
        showFragment(HomeFragment.getFragment(driver, notificationType, tripId, coldChainExpiryTime, orderId))

    override fun navigateToSparkHome(driver: Driver, type: NotificationType, tripId: String, coldChainExpiryTime: Long, taskData: ArrayList<TaskData>) =
        showFragment(HomeFragment.getFragmentForChaining(driver, type, tripId, coldChainExpiryTime, taskData))

    /**
     * Same presenter entry as changeHomeScreenAndUpdateMenuOptions, reached through IHomeView
     * instead of a fragment.
     */
    override fun notifyToRefreshData() {
        presenter.onUpdateHomeScreenAndMenuOptionsReceived()
    }

    /**
     * Fetches the unread count first, then has the presenter decide whether the notification
     * centre item is shown.
     */
    override fun setupNavigationAndNotification() {
        presenter.fetchUnReadNotificationsCount()
        presenter.shouldShowNotificationCenterMenu()
    }

    /**
     * Only hides. Bonus, referral and availability come back through showBonusMenu,
     * referralMenuVisibility and setAvailabilityVisibility; nothing in this class shows the offers
     * item again.
     */
    override fun setupMenuForContractedFleet() {
        setMenuItemVisible(R.id.navOffers, false)
        setMenuItemVisible(R.id.navAvailability, false)
        setMenuItemVisible(R.id.navBonus, false)
        setMenuItemVisible(R.id.navReferral, false)
    }

    override fun showVehicleMenu() = setMenuItemVisible(R.id.navVehicles, true)

    override fun hideVehicleMenu() = setMenuItemVisible(R.id.navVehicles, false)

    override fun navigateToDriverPerformance() = showFragment(MyMetricsFragment.getFragment())

    override fun navigateToDriverVehicles() = startActivity(DriverVehicleListActivity.createInstance(this))

    override fun navigateToTrainingCertification() = showFragment(TrainingCertificationFragment.fragment)

    override fun referralMenuVisibility(shouldBeVisible: Boolean) = setMenuItemVisible(R.id.navReferral, shouldBeVisible)

    override fun showOngoingTripItemOnSidebar() = setMenuItemVisible(R.id.navTrips, true)

    override fun hideOngoingTripItemOnSidebar() = setMenuItemVisible(R.id.navTrips, false)

    override fun navigateToReportBug() = startActivity(BugReportActivity.createInstance(this))

    /**
     * A null url does nothing; the page opens in the app, titled with the app name.
     */
    override fun navigateToWeb(url: String?) {
        url?.let { sparkLinkManager.openInAppLink(getString(R.string.app_name), it) }
    }

    override fun navigateToResourcesHub(toTrainingCard: String?, toTrainingCategory: String?) =
        startActivity(ResourcesHubActivity.createInstance(this, toTrainingCard, toTrainingCategory))

    /**
     * The list is copied into a new ArrayList for the intent.
     */
    override fun navigateToOnBoardingScreen(cardDetailList: List<CardDetails>) =
        startActivity(OnBoardingActivity.createInstance(this, ArrayList(cardDetailList)))

    override fun navigateToReferAndEarnActivity() = startActivity(ReferAndEarnActivity.createInstance(this))

    override fun turnOnLocationSettings() = startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    override fun setAvailabilityVisibility(shouldBeVisible: Boolean) = setMenuItemVisible(R.id.navAvailability, shouldBeVisible)

    /**
     * The badge is shown for a count above zero; a count of 0 or below hides it.
     */
    override fun renderNotificationBadgeCount(count: Int) = changeNotificationsBadgeCountVisibility(count > 0)

    override fun hideShowMyMetricMenu() = setMenuItemVisible(R.id.navMyMetrics, false)

    override fun showMyMetricMenu() = setMenuItemVisible(R.id.navMyMetrics, true)

    override fun showTrainingsMenu() = setMenuItemVisible(R.id.navTrainings, true)

    override fun hideTrainingsMenu() = setMenuItemVisible(R.id.navTrainings, false)

    override fun showMyZone() = setMenuItemVisible(R.id.navMyZone, true)

    override fun hideMyZone() = setMenuItemVisible(R.id.navMyZone, false)

    /**
     * isClear is passed on as clearCache.
     */
    override fun fetchUnReadNotificationsCount(isClear: Boolean) = presenter.fetchUnReadNotificationsCount(clearCache = isClear)

    override fun showNotificationCenterMenu() = setMenuItemVisible(R.id.navNotifications, true)

    override fun hideNotificationCenterMenu() = setMenuItemVisible(R.id.navNotifications, false)

    override fun changeNotificationsBadgeCountVisibility(show: Boolean) {
        content.navDrawerBadge.isVisible = show
    }

    override fun navigateToIncentiveDetailsFromDeepLink(incentiveExternalId: String, incentiveExecutionId: String?) =
        startActivity(IncentiveDetailsActivity.createInstance(this, incentiveExternalId, incentiveExecutionId))

    /**
     * Started through notificationDetails, so an OK result from the details screen opens the deep
     * link it returns.
     */
    override fun navigateToNotificationDetails(notificationId: String?, message: Message?) =
        notificationDetails.launch(NotificationDetailsActivity.createInstance(this, notificationId, message))

    /**
     * Only pageAddress is used, and null does nothing. setPackage keeps the VIEW intent inside
     * this app; an address no activity here handles makes startActivity throw
     * ActivityNotFoundException.
     */
    override fun navigateToDeepLink(pageAddress: String?, notificationId: String?, message: Message?) {
        pageAddress?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(packageName)) }
    }

    override fun showEngagedHoursMenu() = setMenuItemVisible(R.id.navEngagedHours, true)

    override fun hideEngagedHoursMenu() = setMenuItemVisible(R.id.navEngagedHours, false)

    override fun navigateToHomeWithMapFragment(notificationData: Notification?) =
        showFragment(HomeWithHeatMapFragment.getFragmentInstance(notificationData))

    override fun navigateToHomeWithHeatMap() = showFragment(HomeWithHeatMapFragment.getFragmentInstance())

    /**
     * timeUntilString fills the format argument of the string resource.
     */
    override fun showRestTimeSnackbar(timeUntilString: String) =
        showSnackbar(getString(R.string.reached_12_hours_of_work_time, timeUntilString))

    override fun onBoosterOfferUpdatedInfoReceived(isBoosterEnabled: Boolean) =
        presenter.onBoosterOfferUpdatedInfoReceived(isBoosterEnabled)

    override fun navigateToTermsAndConditions(driver: Driver, isNDA: Boolean) =
        startActivity(TermsConditionsActivity.createInstance(this, driver, isNDA, launchFromHome = true))

    /**
     * This activity is passed to the fragment too.
     */
    override fun navigateToOffers(fromPush: Boolean, offerIndex: Int) =
        showFragment(OffersFragment.getNewInstance(offerIndex, fromPush, this))

    /**
     * Shown only when no fragment with the tag is in the fragment manager, so repeated calls add
     * one sheet.
     */
    override fun launchEnableLocationBottomSheet() {
        if (supportFragmentManager.findFragmentByTag(LOCATION_FRAGMENT_TAG) == null) {
            EnableTripLocationBottomSheet().show(supportFragmentManager, LOCATION_FRAGMENT_TAG)
        }
    }

    /**
     * Replaces the offline banner's text; the banner's visibility is set in
     * changeConnectivityErrorViewVisibility.
     */
    override fun changeInternetTextForFreelancer() {
        content.noInternetText.text = getString(R.string.you_seem_offline)
    }

    /**
     * The bundle is empty; listeners react to the key alone.
     */
    override fun sendLocationPermissionChangedEvent() =
        supportFragmentManager.setFragmentResult(LOCATION_PERMISSION_CHANGE_BOTTOM_SHEET_IDENTIFIER, bundleOf())

    override fun changeConnectivityErrorViewVisibility(isConnectionAvailable: Boolean) {
        content.noInternetText.isVisible = !isConnectionAvailable
    }

    /**
     * The same string is the request key and the key of the Boolean inside the bundle.
     */
    override fun sendConnectivityChangedFragmentResult(bundle: Boolean) =
        supportFragmentManager.setFragmentResult(CONNECTIVITY_CHANGED_RESULT_KEY, bundleOf(CONNECTIVITY_CHANGED_RESULT_KEY to bundle))

    override fun broadcastChatLaunchSuccess() {
        // LocalBroadcastManager delivers only to receivers registered with it in this process;
        // CHAT_LAUNCH_SUCCESS_EVENT is the action to filter on.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(CHAT_LAUNCH_SUCCESS_EVENT))
    }

    /**
     * Shows home first if the frame is empty, then handles any tapped notification waiting in the
     * intent.
     */
    override fun checkLastFragmentOpened() {
        if (supportFragmentManager.findFragmentById(content.contentFrame.id) == null) {
            presenter.navigateToHome()
        }
        handleNotificationTap()
    }

    /**
     * The push the driver tapped: the splash hands its extras on. Handled once, after the driver
     * has loaded, since the classic home's cancellation screens need the driver.
     */
    private fun handleNotificationTap() {
        // The extra is removed from the activity's own intent right after it is read, so a later
        // call finds nothing and the tap is not handled twice.
        val notification = intent.getParcelableExtra<Notification>(AppNotificationManager.NOTIFICATION_EXTRA) ?: return
        intent.removeExtra(AppNotificationManager.NOTIFICATION_EXTRA)
        notificationAnalyticsManager.pushNotificationTapped(notification)
        presenter.handleNotificationType(notification.type, notification.pageAddress, notification.notificationId,
            notification = notification, trainingExternalId = notification.trainingExternalId)
    }

    /**
     * Registering again replaces the earlier listener for the same key; the listener runs only
     * while this activity is at least started.
     */
    override fun setupFragmentListenersForHomeRedesign() {
        supportFragmentManager.setFragmentResultListener(BOOSTER_OFFER_BOTTOM_SHEET_IDENTIFIER, this) { _, _ ->
            callClickOnBoosterOfferView()
        }
    }

    /**
     * The OK action goes back to the presenter; the snackbar also closes by timeout without it.
     */
    override fun showMandatoryCourseSnackbar() =
        showSnackbar(getString(R.string.complete_mandatory_course)) { presenter.onMandatoryCourseSnackbarOkClick() }

    override fun showIdVerificationRequiredSnackbar() =
        showSnackbar(getString(R.string.verify_identity_home_message)) { presenter.onIdVerificationSnackbarOkClick() }

    override fun showIdVerificationInProgressSnackbar() = showSnackbar(getString(R.string.id_verification_in_progress_message))

    override fun showDriverDocumentExpiredSnackbar() = showSnackbar(getString(R.string.auto_insurance_expired_home_message))

    override fun showDriverPaymentExpiredSnackbar() = showSnackbar(getString(R.string.new_earning_account_required_home_message))

    override fun showIdVerificationError() = showGenericErrorSnackbar()

    /**
     * Nothing in this class hides the container again.
     */
    override fun showAllowAllTimeLocationText() {
        content.noLocationTextContainer.root.isVisible = true
    }

    override fun showUpdatingZoneSnackbar() = showSnackbar(getString(R.string.updating_zone_message))

    // Tracking

    override fun startDriverTacking() = trackingServiceManager.startDriverTrackingService()

    override fun stopTripTracking() = trackingServiceManager.stopTripTrackingService()

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    override fun closeApplication() = finishAffinity()

    override fun startTripTracking() = trackingServiceManager.startTripTrackingService()

    override fun stopDriverTracking() = trackingServiceManager.stopDriverTrackingService()

    /**
     * Same service call as startDriverTacking.
     */
    override fun startTrackingDriver() = trackingServiceManager.startDriverTrackingService()

    // Stops the chaining driver tracking too: sign-out and the chaining trip rely on this call for it.
    override fun stopTrackingDriver() {
        trackingServiceManager.stopDriverTrackingService()
        chainingTrackingServiceManager.stopDriverTrackingService()
    }

    override fun startChainingTripTracking() = chainingTrackingServiceManager.startTripTrackingService()

    override fun stopChainingTripTracking() = chainingTrackingServiceManager.stopTripTrackingService()

    // Booster offers

    override fun setBoosterOfferState(isEnabled: Boolean) {
        // Controls visibility only; on or off is shown by the view's selected state, set in
        // turnOnBoosterOffer and turnOffBoosterOffer.
        content.boosterOfferView.isVisible = isEnabled
    }

    override fun setBoosterOffersInfo(timeUntil: Date) = turnOnBoosterOffer(timeUntil)

    /**
     * The timer runs in the presenter; this method only forwards the date.
     */
    override fun startBoosterOfferTimer(timeUntil: Date) = presenter.startBoosterOfferTimer(timeUntil)

    override fun markBoosterOffersNotSet() = turnOffBoosterOffer()

    /**
     * Null slots are dropped before the sheet is built. This activity is passed in as the sheet's
     * listener.
     */
    override fun showBoosterSlots(slotsList: List<Date?>, sparkNowOpenSourceScreen: SparkNowOpenSourceScreen) =
        showBottomSheet(BoosterOfferSlotsBottomSheet.createInstance(slotsList.filterNotNull(), sparkNowOpenSourceScreen, this))

    override fun showBoosterSlotError() = showBottomSheet(BoosterOfferErrorBottomSheet.createInstance())

    override fun showBoosterOfferButton() {
        content.boosterOfferView.isVisible = true
    }

    override fun hideBoosterOfferButton() {
        content.boosterOfferView.isVisible = false
    }

    /**
     * Only the selected state changes, which the view's drawables can show as on.
     */
    override fun turnOnBoosterOffer(timeUntil: Date) {
        content.boosterOfferView.isSelected = true
    }

    override fun turnOffBoosterOffer() {
        content.boosterOfferView.isSelected = false
    }

    /**
     * An alias of showBoosterOfferButton; hideBoosterOfferView below likewise aliases
     * hideBoosterOfferButton.
     */
    override fun showBoosterOfferView() = showBoosterOfferButton()

    override fun hideBoosterOfferView() = hideBoosterOfferButton()

    /**
     * Slot start and stop go to the presenter, which decides what the view shows next.
     */
    override fun startBoosterOffers(timeUntil: Long) = presenter.onStartBoosterOffers(timeUntil)

    override fun stopBoosterOffers() = presenter.onStopBoosterOffers()

    override fun showTripsMenuVisibility() = setMenuItemVisible(R.id.navTrips, true)

    // ID verification

    override fun navigateToIdVerification(driverInquiryData: DriverInquiryData) {
        // overridePendingTransition must follow startActivity so the new screen slides in with
        // these animations.
        startActivity(PersonaActivity.createInstance(this, driverInquiryData))
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun navigateToIdOnboardingScreen(driver: Driver) = showFragment(IdVerificationOnboardingFragment.createInstance(driver))

    // HomeFragmentListener

    override fun changeHomeScreenAndUpdateMenuOptions() = presenter.onUpdateHomeScreenAndMenuOptionsReceived()

    /**
     * A fragment that asks for offers always opens them at index 0.
     */
    override fun navigateToOffers(fromPush: Boolean) = navigateToOffers(fromPush, 0)

    override fun navigateToEarnings() {
        presenter.navigateToEarnings()
    }

    /**
     * HAMBURGER is the launch type for opening from the drawer.
     */
    override fun navigateToMyZone() = startActivity(MyZoneActivity.createInstance(this, MyZoneActivity.LaunchType.HAMBURGER))

    override fun navigateToHome() = presenter.navigateToHome()

    override fun navigateToAvailability() = showFragment(AvailabilityFragment.getFragment())

    override fun navigateToHealthCareSubsidyScreen() = startActivity(HealthCareSubsidyActivity.createInstance(this))

    companion object {
        // Private: only this activity sets results under it.
        private const val CONNECTIVITY_CHANGED_RESULT_KEY = "HomeActivity.CONNECTIVITY_CHANGED"
        // Public so that receivers can register for the chat-launch broadcast.
        const val CHAT_LAUNCH_SUCCESS_EVENT = "HomeActivity.CHAT_LAUNCH_SUCCESS_EVENT"

        fun createInstance(context: Context): Intent = Intent(context, HomeActivity::class.java)

        /**
         * Carries over the data and extras of the intent that opened the app (a deep link or a
         * notification), so the home screen can act on them.
         */
        fun createInstance(context: Context, intent: Intent): Intent = createInstance(context).apply {
            // initializePresenter reads this data Uri as the deep link.
            data = intent.data
            // With no extras, nothing is copied. Otherwise all of them are, including the
            // notification extra that handleNotificationTap reads.
            intent.extras?.let { putExtras(it) }
        }
    }
}
