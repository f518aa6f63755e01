/*
 * Fills the home screen's empty-state panel with an image and a message chosen from the driver,
 * the trip count and the booster offer status. setupView stores the offer flag and then goes
 * through setupForActivatedDriver, setupViewAccordingToDriver and setupViewForFreelancer. Each
 * step either hides the panel or narrows the case. Every branch writes the same headerImage and
 * description views, so the last branch to run decides what is shown.
 */
package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.databinding.HomeEmptyViewBinding
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.loadGif
import com.miroro.sparkdriver.extensions.visible
import java.util.Date

class HomeEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    private var binding = HomeEmptyViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set by setupView before any branch runs, because the ONLINE booster case reads this field
     * instead of taking it as a parameter.
     */
    private var isOfferAvailable: Boolean = false


    /**
     * True for any ID verification reason except ID_VERIFICATION_FAILED. A null reason gives
     * false. The failed case falls through to the later checks in setupBoosterFeatureEmptyView.
     */
    private fun checkIfNeedToSetupIdVerificationView(reason: BoosterDriverStatusReason?) =
        reason != null && BoosterDriverStatusReason.isIdVerification(reason) &&
            reason != BoosterDriverStatusReason.ID_VERIFICATION_FAILED

    /**
     * A missing till becomes 0, so the check is false. Otherwise it holds only while the current
     * time is before till. For example, with till at 14:00, 13:30 gives true and 14:05 gives
     * false.
     */
    private fun isValidForcedOffline(reason: BoosterDriverStatusReason?, till: Date?) =
        reason == BoosterDriverStatusReason.FORCED_OFFLINE && System.currentTimeMillis() < (till?.time ?: 0L)

    private fun setDescriptionText(@StringRes txt: Int) {
        binding.description.text = getString(txt)
    }

    private fun setImage(@DrawableRes res: Int) {
        binding.headerImage.setImageResource(res)
    }
    private fun setupAutoInsuranceExpiredView() {
        setImage(R.drawable.ic_auto_insurance_expired_illustration)
        binding.description.text = getString(R.string.auto_insurance_expired_home_message)
    }

    /**
     * The raw reason is mapped to the enum with getByValue. Reason checks come before status
     * checks, so a blocking reason such as an expired document wins over the ONLINE or OFFLINE
     * status.
     */
    private fun setupBoosterFeatureEmptyView(driverBoosterOfferStatus: DriverBoosterOfferStatus) {
        val reason = BoosterDriverStatusReason.getByValue(driverBoosterOfferStatus.reason)

        // Only the first matching branch runs. If none matches, for instance a status that is
        // neither OFFLINE nor ONLINE with no listed reason, the image and text stay as an earlier
        // call left them.
        when {
            checkIfNeedToSetupIdVerificationView(reason) -> setupIdVerificationRequiredView()
            BoosterDriverStatusReason.isDocumentExpired(reason) -> setupAutoInsuranceExpiredView()
            BoosterDriverStatusReason.isPaymentExpired(reason) -> setupNewEarningAccountRequiredView()
            reason == BoosterDriverStatusReason.PROP22_INELIGIBLE -> setupCompleteMandatoryCourseView()
            // The end time is shown as hour and minute with AM or PM, for example 2:05 PM. The
            // empty-string fallback applies only if till is null, and isValidForcedOffline already
            // rules that out.
            isValidForcedOffline(reason, driverBoosterOfferStatus.till) -> setupMandatoryRestTimeView(
                driverBoosterOfferStatus.till?.formatTo("h:mm a") ?: ""
            )
            reason == BoosterDriverStatusReason.ELIGIBILITY_CHECK_IN_PROGRESS -> setupEligibilityInProgressView()
            driverBoosterOfferStatus.status == BoosterOfferDriverStatus.OFFLINE -> {
                setImage(R.drawable.ic_turn_on_spark_now)
                setDescriptionText(R.string.spark_now_text_when_no_order_offline_mode)
            }
            driverBoosterOfferStatus.status == BoosterOfferDriverStatus.ONLINE -> {
                // An online driver sees a static image when an offer is waiting and an animated
                // GIF from a raw resource when there is none.
                if (isOfferAvailable) {
                    showNewOfferWaitingImage()
                    setDescriptionText(R.string.spark_now_text_when_offer_available)
                } else {
                    showNoOffersGif()
                    setDescriptionText(R.string.spark_now_text_when_no_order_online_mode)
                }
            }
        }
    }

    private fun setupCompleteMandatoryCourseView() {
        setImage(R.drawable.ic_complete_credentials)
        binding.description.text = getString(R.string.complete_mandatory_course)
    }

    private fun setupEligibilityInProgressView() {
        setImage(R.drawable.ic_eligibility_in_progress)
        binding.description.text = getString(R.string.eligibility_in_progress)
    }

    private fun setupForActivatedDriver(
        tripSize: Int,
        driver: Driver,
        hasAvailabilityToday: Boolean,
        driverBoosterOfferStatus: DriverBoosterOfferStatus,
        isBoosterOptionEnabled: Boolean,
    ) {
        // Any trip at all hides the panel, so the empty state is only built when the trip list is
        // empty.
        if (tripSize == 0) {
            setupViewAccordingToDriver(
                driver,
                hasAvailabilityToday,
                driverBoosterOfferStatus,
                isBoosterOptionEnabled
            )
        } else {
            binding.emptyHomeView.gone()
        }
    }

    private fun setupIdVerificationRequiredView() {
        setImage(R.drawable.ic_id_verification_illustration)
        binding.description.text = getString(R.string.verify_identity_home_message)
    }

    private fun setupMandatoryRestTimeView(timeUntil: String) {
        setImage(R.drawable.ic_mandatory_rest)
        // The rest end time is passed as the format argument of the string resource. The outer
        // String.format receives the already formatted text and no extra arguments.
        binding.description.text = String.format(
            getString(R.string.reached_12_hours_of_work_time, timeUntil)
        )
    }

    private fun setupNewEarningAccountRequiredView() {
        setImage(R.drawable.ic_auto_insurance_expired_illustration)
        binding.description.text = getString(R.string.new_earning_account_required_home_message)
    }

    private fun setupViewAccordingToDriver(
        driver: Driver,
        hasAvailabilityToday: Boolean,
        driverBoosterOfferStatus: DriverBoosterOfferStatus,
        isBoosterOptionEnabled: Boolean,
    ) {
        if (driver.isSparkFreelancer) {
            setupViewForFreelancer(
                hasAvailabilityToday,
                driver,
                driverBoosterOfferStatus,
                isBoosterOptionEnabled
            )
        } else {
            setDescriptionText(R.string.no_trips_available)
        }
        binding.emptyHomeView.visible()
    }

    private fun setupViewForFreelancer(
        canSetAvailability: Boolean,
        driver: Driver,
        driverBoosterOfferStatus: DriverBoosterOfferStatus,
        isBoosterOptionEnabled: Boolean,
    ) {
        // The booster screens need both the driver's own feature flag and the caller's option. If
        // either is off, the message depends only on whether availability can be set.
        if (driver.isDriverBoosterOfferFeatureEnabled && isBoosterOptionEnabled) {
            setupBoosterFeatureEmptyView(driverBoosterOfferStatus)
        } else {
            if (canSetAvailability) {
                setDescriptionText(R.string.availability_message)
            } else {
                setDescriptionText(R.string.no_orders_available)
            }
        }
        binding.emptyHomeView.visible()
    }

    private fun showNewOfferWaitingImage() {
        binding.headerImage.setImageResource(R.drawable.home_offers_found)
    }

    private fun showNoOffersGif() {
        binding.headerImage.loadGif(R.raw.home_empty_animation)
    }

    fun setupView(
        tripSize: Int,
        driver: Driver,
        canSetAvailability: Boolean,
        driverBoosterOfferStatus: DriverBoosterOfferStatus,
        isBoosterOptionEnabled: Boolean,
        isOfferAvailable: Boolean,
    ) {
        this.isOfferAvailable = isOfferAvailable
        if (driver.active) {
            setupForActivatedDriver(
                tripSize,
                driver,
                canSetAvailability,
                driverBoosterOfferStatus,
                isBoosterOptionEnabled
            )
        } else {
            binding.emptyHomeView.gone()
        }

    }

}
