/*
 * Robolectric tests that build each home banner view directly in a themed context, call its setup
 * method with crafted drivers, configs, counts and flags, and check the resulting visibility and
 * texts. Each test reuses one view across several setup calls, so the later assertions also check
 * that a call overrides what an earlier call showed or hid. No server or activity is involved; the
 * views are driven only through their public setup methods.
 */
package com.miroro.sparkdriver.features.home

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ContractType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.data.model.version.ConfigVersionInfo
import com.miroro.sparkdriver.features.home.ui.AppUpdateView
import com.miroro.sparkdriver.features.home.ui.CompanyAlertView
import com.miroro.sparkdriver.features.home.ui.HomeEmptyView
import com.miroro.sparkdriver.features.home.ui.OfferNotificationView
import com.miroro.sparkdriver.features.home.ui.TripButtonView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeBannerViewsTest {

    /**
     * Wraps the application in AppTheme, so the views' layouts can resolve theme attributes when
     * they inflate; the plain application context may not carry that theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Builds a driver with fixed ids. Only the active flag varies, and it defaults to true, so the
     * tests pass an inactive driver only where they check hiding.
     */
    private fun driver(active: Boolean = true) = Driver("user-1", "uuid-1", active = active)

    @Test
    fun companyAlertShowsItsMessageAndAButtonOnlyWhenTheConfigHasAnAction() {
        val view = CompanyAlertView(context)
        val button = view.findViewById<View>(R.id.actionButton)
        // Starts the button hidden, so its later VISIBLE state can only have come from setupView.
        button.visibility = View.GONE

        view.setupView(driver(), ConfigVersionInfo(messagingText = "Roads closed", buttonText = "Read more"))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Roads closed", view.findViewById<TextView>(R.id.messageText).text.toString())
        // A button text without a link is no action.
        assertEquals(View.GONE, button.visibility)

        // The positional form passes a link as the fourth argument. With it the config has an
        // action, so the button shows and carries the button text.
        view.setupView(driver(), ConfigVersionInfo("t", "Roads closed", "Read more", "https://example.invalid/news"))
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Read more", (button as TextView).text.toString())

        // An inactive driver hides the whole alert even though the config has a message, and a
        // null config hides it too.
        view.setupView(driver(active = false), ConfigVersionInfo(messagingText = "Roads closed"))
        assertEquals(View.GONE, view.visibility)
        view.setupView(driver(), null)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun offerBannerCountsOffersForActiveFreelancersOnTheCurrentApp() {
        val view = OfferNotificationView(context)
        val text = view.findViewById<TextView>(R.id.offersNotificationText)

        // The count goes into a quantity text: 3 reads "3 offers available" and 1 reads the
        // singular "1 offer available".
        view.setupLayout(3, driver(), hasNewAppVersion = false)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("3 offers available", text.text.toString())
        view.setupLayout(1, driver(), hasNewAppVersion = false)
        assertEquals("1 offer available", text.text.toString())

        // The banner hides in each of three cases, checked in turn: zero offers, a new app version
        // pending with offers present, and an inactive driver with offers present.
        view.setupLayout(0, driver(), hasNewAppVersion = false)
        assertEquals(View.GONE, view.visibility)
        view.setupLayout(2, driver(), hasNewAppVersion = true)
        assertEquals(View.GONE, view.visibility)
        view.setupLayout(2, driver(active = false), hasNewAppVersion = false)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun appUpdateShowsOnlyForANewAppVersionWithTheConfigTexts() {
        val view = AppUpdateView(context)
        // apply fills the exception's own configVersionInfo in place before setupLayout reads it.
        view.setupLayout(VersionException(VersionException.Type.NEW_APP_VERSION).apply {
            configVersionInfo.messagingText = "Version 2 is out"
            configVersionInfo.buttonText = "Update"
        })
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Version 2 is out", view.findViewById<TextView>(R.id.updateText).text.toString())
        // A different exception type, here OUTDATED_OS, hides the view.
        view.setupLayout(VersionException(VersionException.Type.OUTDATED_OS))
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun homeEmptyViewTellsFreelancersAboutAvailabilityAndHidesWithTrips() {
        val view = HomeEmptyView(context)
        val text = view.findViewById<TextView>(R.id.description)
        val empty = view.findViewById<View>(R.id.emptyHomeView)
        // One offline booster status is reused in every case. The cases differ in trip count,
        // contract type, the unnamed third argument and the booster option flag.
        val offline = DriverBoosterOfferStatus(BoosterOfferDriverStatus.OFFLINE)

        // With no trips, the third argument true and the booster option enabled, a freelancer gets
        // the availability message.
        view.setupView(0, driver(), true, offline, isBoosterOptionEnabled = true, isOfferAvailable = false)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(context.getString(R.string.availability_message), text.text.toString())
        // Both the third argument and the booster option are false here, so this case alone does
        // not show which of them selects the no-orders message.
        view.setupView(0, driver(), false, offline, isBoosterOptionEnabled = false, isOfferAvailable = false)
        assertEquals(context.getString(R.string.no_orders_available), text.text.toString())
        val fleet = driver().apply { contractType = ContractType.CONTRACTED_FLEET }
        // A contracted-fleet driver with the same flags otherwise gets the no-trips text instead.
        view.setupView(0, fleet, true, offline, isBoosterOptionEnabled = false, isOfferAvailable = false)
        assertEquals(context.getString(R.string.no_trips_available), text.text.toString())

        // Two trips hide the empty view whatever the other inputs are.
        view.setupView(2, driver(), true, offline, isBoosterOptionEnabled = false, isOfferAvailable = false)
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun tripButtonEnablesTheFirstCardOrAnyWithRandomStartAndResumesAStartedTrip() {
        val view = TripButtonView(context)
        val button = view.findViewById<TextView>(R.id.tripButton)
        // Not started, not the first card and no random start: the button is disabled and reads
        // "Start trip". Random start then enables a non-first card, a trip in progress elsewhere
        // disables even the first card, and a started trip is enabled and reads "Resume trip".
        view.updateViewState(isTripStarted = false, isFirstCard = false, anyTripInProgress = false)
        assertEquals(false, button.isEnabled)
        assertEquals("Start trip", button.text.toString())
        view.updateViewState(isTripStarted = false, isFirstCard = false, anyTripInProgress = false, randomStartEnabled = true)
        assertEquals(true, button.isEnabled)
        view.updateViewState(isTripStarted = false, isFirstCard = true, anyTripInProgress = true, randomStartEnabled = true)
        assertEquals(false, button.isEnabled)
        view.updateViewState(isTripStarted = true, isFirstCard = false, anyTripInProgress = true)
        assertEquals(true, button.isEnabled)
        assertEquals("Resume trip", button.text.toString())
    }
}
