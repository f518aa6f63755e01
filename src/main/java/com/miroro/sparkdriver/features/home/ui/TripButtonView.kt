/*
 * Wraps one trip button that switches between a start look and a resume look and is enabled by the
 * caller's rules. Callers pick an updateViewState overload: one for an Offer, one for a plain
 * started flag, or one for random start mode. Taps are attached through clickWithDebounce.
 */
package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.offer.Offer
import com.miroro.sparkdriver.databinding.ViewTripButtonBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.swift.sortation.model.SortationTrip

class TripButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    private var binding = ViewTripButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TripButtonView,
            defStyleAttr,
            0
        ).run {
            // Index 0 is the first attribute of the TripButtonView styleable, and the spacing is 0
            // when it is not set. The array is recycled right after.
            setLetterSpacing(this)
            recycle()
        }
    }

    private fun checkState(isTripStarted: Boolean) {
        if (isTripStarted) setupResumeTripState()
        else setupStartTripState()
    }

    fun updateViewState(offer: Offer, isFirstCard: Boolean) {
        // The look is set first and the enabled flag after it, so shouldShowGoButton decides
        // enablement even on the resume path, which calls enable().
        checkState(offer.trip.hasStarted())
        binding.tripButton.isEnabled = shouldShowGoButton(offer, isFirstCard)
    }

    fun checkState(trip: SortationTrip) {
        if (trip.isTripInProgressForTripBtnText) setupResumeTripState()
        else setupStartTripState()
    }

    fun updateViewState(isTripStarted: Boolean, isFirstCard: Boolean) {
        binding.tripButton.isEnabled = isFirstCard
        // Only the first card can show the resume look. Any other card is disabled and always
        // shows start.
        if (isFirstCard)
            checkState(isTripStarted)
        else
            setupStartTripState()
    }

    /**
     * @param isFirstCard parameter is used when feature "Random Start" is turned OFF
     */
    fun updateViewState(isTripStarted: Boolean, isFirstCard: Boolean, anyTripInProgress: Boolean, randomStartEnabled: Boolean = false) {
        // With random start on, every card is enabled until some trip is in progress. With it off,
        // only the first card is enabled. checkState runs last, so on the resume path enable() is
        // applied after this flag.
        if(randomStartEnabled) {
            binding.tripButton.isEnabled = !anyTripInProgress
        } else {
            binding.tripButton.isEnabled = isFirstCard
        }
        checkState(isTripStarted)
    }

    fun clickWithDebounce(
        debounceTime: Long = 1000L,
        action: () -> Unit
    ) {
        binding.tripButton.clickWithDebounce(debounceTime, action)
    }

    private fun setLetterSpacing(typedArray: TypedArray) {
        binding.tripButton.letterSpacing = typedArray.getFloat(0, 0F)
    }

    private fun setupResumeTripState() {
        binding.tripButton.enable()
        binding.tripButton.text = getString(R.string.home_resume_trip)
        binding.tripButton.setBackgroundResource(R.drawable.trip_button_resume)
    }

    private fun setupStartTripState() {
        binding.tripButton.text = getString(R.string.home_start_trip)
        binding.tripButton.setBackgroundResource(R.drawable.btn_dark_blue_56_states)
    }

    private fun shouldShowGoButton(
        offer: Offer,
        isFirstCard: Boolean,
    ): Boolean {
        val today = DateUtils.isToday(offer.shiftStart)
        val beforeDate = DateUtils.isBeforeDate(offer.shiftEnd)
        val hasTrip = offer.hasTrip()
        // All four conditions must hold. For example, a first card whose shift starts today but
        // that has no trip stays disabled.
        return today && beforeDate && hasTrip && isFirstCard
    }

}
