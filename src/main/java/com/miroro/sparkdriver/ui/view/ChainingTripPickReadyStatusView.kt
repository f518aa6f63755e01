/*
 * Shows a four-step pickup progress tracker (not started, finding items, packing up, ready for
 * pickup) and restyles its labels, dots and connecting lines to match the current status.
 * updateStatus picks one of four private styling methods, stores the status in state and hides the
 * whole view for DISABLED. hideProgress reads state to decide whether the reload button may
 * return. A separate "last updated" label is driven by setLastUpdateTimeStamp, which starts a
 * one-minute RxJava timer that redraws the label and re-arms itself. Each timer is added to the
 * CompositeDisposable handed in through setCompositeSubscription, so the caller can cancel it.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.ChainingTripPickReadyStatus
import com.miroro.sparkdriver.databinding.ChainingTripPickupReadyStatusBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setTint
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import kotlin.math.max

class ChainingTripPickReadyStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)  {
    /**
     * Starts as NOT_STARTED to match the notReady styling applied in init; only updateStatus
     * changes it and only hideProgress reads it.
     */
    private var state = ChainingTripPickReadyStatus.NOT_STARTED
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ChainingTripPickupReadyStatusBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Supplied by the caller; this view only adds timers to it and never disposes or clears it
     * itself.
     */
    private var compositeSubscription: CompositeDisposable? = null

    /**
     * Holds the single pending one-minute timer; starting empty lets the first dispose call in
     * resetPickStatusTimer do nothing.
     */
    private var disposable: Disposable = Disposables.empty()

    private val dateUtils = DateUtilsWrapper()
    /**
     * Stays null until setLastUpdateTimeStamp is called; while null, setMinutesSinceLastUpdate
     * does nothing and no timer is started.
     */
    private var lastUpdateTimeStamp: Long? = null

    /**
     * Paints the not-started look so the view is consistent before any updateStatus call.
     */
    init {
        notReady()
    }

    /**
     * Second step active: the first dot turns blue, the current dot gets the halo, only the first
     * line turns blue, and the description panel is hidden.
     */
    private fun findingItems() {
        binding.apply {

            notStarted.setTextColor(resources.getColor(R.color.grey))
            findingItem.setTextColor(resources.getColor(R.color.enabled_black))
            packingUp.setTextColor(resources.getColor(R.color.grey))
            readyForPickup.setTextColor(resources.getColor(R.color.grey))
            orderStateNotStartedDot.setBackgroundResource(R.drawable.blue_circle)
            findingItemsDot.setBackgroundResource(R.drawable.dot_indicator_active_halo)
            packingUpDot.setBackgroundResource(R.drawable.gray_circle)
            readyForPickupDot.setBackgroundResource(R.drawable.gray_circle)
            orderStateLineFirst.setBackgroundColor(resources.getColor(R.color.sw_blue_100))
            orderStateLineSecond.setBackgroundColor(resources.getColor(R.color.light_gray))
            orderStateLineThird.setBackgroundColor(resources.getColor(R.color.light_gray))
            hideDescription()
        }
    }

    /**
     * Only showDescription makes these visible again; every status method except readyForPickup
     * calls this.
     */
    private fun hideDescription() {
        binding.dashedDivider.gone()
        binding.orderStatusView.root.gone()
    }

    /**
     * First step active: its dot gets the halo, all later dots are gray and all three lines stay
     * light gray.
     */
    private fun notReady() {
        binding.apply {

            notStarted.setTextColor(resources.getColor(R.color.enabled_black))
            findingItem.setTextColor(resources.getColor(R.color.grey))
            packingUp.setTextColor(resources.getColor(R.color.grey))
            readyForPickup.setTextColor(resources.getColor(R.color.grey))
            orderStateNotStartedDot.setBackgroundResource(R.drawable.dot_indicator_active_halo)
            findingItemsDot.setBackgroundResource(R.drawable.gray_circle)
            packingUpDot.setBackgroundResource(R.drawable.gray_circle)
            readyForPickupDot.setBackgroundResource(R.drawable.gray_circle)
            orderStateLineFirst.setBackgroundColor(resources.getColor(R.color.light_gray))
            orderStateLineSecond.setBackgroundColor(resources.getColor(R.color.light_gray))
            orderStateLineThird.setBackgroundColor(resources.getColor(R.color.light_gray))
            hideDescription()
        }
    }

    /**
     * Third step active: the first two dots and first two lines turn blue and the last step stays
     * gray.
     */
    private fun packingUpOrder() {
        binding.apply {

            notStarted.setTextColor(resources.getColor(R.color.grey))
            findingItem.setTextColor(resources.getColor(R.color.grey))
            packingUp.setTextColor(resources.getColor(R.color.enabled_black))
            readyForPickup.setTextColor(resources.getColor(R.color.grey))
            orderStateNotStartedDot.setBackgroundResource(R.drawable.blue_circle)
            findingItemsDot.setBackgroundResource(R.drawable.blue_circle)
            packingUpDot.setBackgroundResource(R.drawable.dot_indicator_active_halo)
            readyForPickupDot.setBackgroundResource(R.drawable.gray_circle)
            orderStateLineFirst.setBackgroundColor(resources.getColor(R.color.sw_blue_100))
            orderStateLineSecond.setBackgroundColor(resources.getColor(R.color.sw_blue_100))
            orderStateLineThird.setBackgroundColor(resources.getColor(R.color.light_gray))
            hideDescription()
        }
    }

    /**
     * Final step: every line is blue. The description text is set here, but its visibility is left
     * to showDescription, and the reload button is hidden; hideProgress keeps it hidden in this
     * state.
     */
    private fun readyForPickup() {
        binding.apply {

            notStarted.setTextColor(resources.getColor(R.color.grey))
            findingItem.setTextColor(resources.getColor(R.color.grey))
            packingUp.setTextColor(resources.getColor(R.color.grey))
            readyForPickup.setTextColor(resources.getColor(R.color.enabled_black))
            orderStateNotStartedDot.setBackgroundResource(R.drawable.blue_circle)
            findingItemsDot.setBackgroundResource(R.drawable.blue_circle)
            packingUpDot.setBackgroundResource(R.drawable.blue_circle)
            readyForPickupDot.setBackgroundResource(R.drawable.dot_indicator_active_halo)
            orderStateLineFirst.setBackgroundColor(resources.getColor(R.color.sw_blue_100))
            orderStateLineSecond.setBackgroundColor(resources.getColor(R.color.sw_blue_100))
            orderStateLineThird.setBackgroundColor(resources.getColor(R.color.sw_blue_100))
            orderStatusView.description.text = getString(R.string.pickup_ready_description)
            getReloadButton().gone()
        }
    }

    /**
     * Resets the timer to set last updated time to 1 minute later
     */
    private fun resetPickStatusTimer() {
        // Cancels any pending timer so at most one is running; otherwise every call would add
        // another parallel refresh.
        disposable.dispose()
        // Fires once after one minute and is observed on the main thread because the callback
        // writes to a TextView.
        disposable = Observable.timer(1, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setMinutesSinceLastUpdate()
            }
        // Adding it to the caller's composite lets the caller cancel it; when no composite has
        // been set, the timer is tracked only by the disposable field.
        disposable?.let {
            compositeSubscription?.add(it)
        }
    }

    /**
     * Sets message for the last updated time
     */
    private fun setMinutesSinceLastUpdate() {
        lastUpdateTimeStamp?.let {
            // Difference less than 1 minute should be reported as 1 minute
            val minutesSinceLastUpdate = max(dateUtils.getMinutesSince(it), 1)
            // The minute count is passed both as the plural quantity and as the format argument,
            // so 5 selects the plural form and prints 5.
            binding.lastUpdatedTime.text =
                getPlural(
                    R.plurals.last_updated_time,
                    minutesSinceLastUpdate,
                    minutesSinceLastUpdate
                )
            // Re-arms the timer, so the label refreshes once a minute until the timer is disposed
            // or a new timestamp restarts it.
            resetPickStatusTimer()
        }
    }

    /**
     * The button is always made visible first; the flag only chooses its tint and whether it is
     * enabled.
     */
    private fun setReloadButtonStatus(enabled: Boolean) {
        val reloadButton = this.getReloadButton()
        reloadButton.visible()
        if (enabled) {
            reloadButton.setTint(R.color.sw_blue_100)
            reloadButton.enable()
        } else {
            reloadButton.setTint(R.color.sw_blue_40)
            reloadButton.disable()
        }
    }

    /**
     * Hides the whole view; a later updateStatus with any status other than DISABLED shows it
     * again.
     */
    fun disable() {
        gone()
    }

    fun getCompositeSubscription(): CompositeDisposable? {
        return compositeSubscription
    }

    fun getReloadButton(): ImageView =
        binding.refreshOrder

    /**
     * The reload button returns after loading in every state except PREP_COMPLETED, where
     * readyForPickup hid it.
     */
    fun hideProgress() {
        binding.pickReadyProgress.gone()
        if (state != ChainingTripPickReadyStatus.PREP_COMPLETED) {
            getReloadButton().visible()
        }
    }

    fun setBottomDividerVisibility(visible: Boolean)  {
        binding.dashedDividerBtm.visibility = if(visible) VISIBLE else GONE
    }

    fun setCompositeSubscription(compositeSubscription: CompositeDisposable?) {
        this.compositeSubscription = compositeSubscription
    }

    /**
     * Renders the label at once and starts the one-minute refresh cycle; a second call replaces
     * the timestamp and restarts the timer.
     */
    fun setLastUpdateTimeStamp(timestamp: Long) {
        lastUpdateTimeStamp = timestamp
        setMinutesSinceLastUpdate()
    }

    fun setReloadCallback(callback: () -> Unit) {
        // Debounced, so rapid repeated taps on the refresh icon do not each trigger the callback.
        binding.refreshOrder.clickWithDebounce {
            callback()
        }
    }

    fun setTopDividerVisibility(visible: Boolean)  {
        binding.dashedDividerTop.visibility = if(visible) VISIBLE else GONE
    }

    fun showDescription() {
        binding.dashedDivider.visible()
        binding.orderStatusView.root.visible()
    }

    /**
     * The progress indicator and the reload button are never shown together; hideProgress reverses
     * this swap.
     */
    fun showProgress() {
        binding.pickReadyProgress.visible()
        getReloadButton().gone()
    }

    /**
     * Status mapping: PREP_COMPLETED uses readyForPickup, PICK_COMPLETED uses packingUpOrder and
     * PICK_STARTED uses findingItems. Every other status, including NOT_STARTED and DISABLED, gets
     * the not-started styling.
     */
    fun updateStatus(status: ChainingTripPickReadyStatus) {
        state = status
        when (status) {
            ChainingTripPickReadyStatus.PREP_COMPLETED -> {
                readyForPickup()
            }
            ChainingTripPickReadyStatus.PICK_COMPLETED -> {
                packingUpOrder()
            }
            ChainingTripPickReadyStatus.PICK_STARTED -> {
                findingItems()
            }
            else -> {
                notReady()
            }
        }
        // DISABLED hides the view, and any other status makes it visible again, which also undoes
        // disable().
        val visible = status != ChainingTripPickReadyStatus.DISABLED
        visibility = if(visible) VISIBLE else GONE
    }
}
