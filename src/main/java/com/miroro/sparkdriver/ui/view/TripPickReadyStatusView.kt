/*
 * Shows a three-step pickup progress indicator (not started, preparing, ready) and a "last updated
 * N minutes ago" label for a trip order. updateStatus chooses which step is highlighted.
 * setLastUpdateTimeStamp and onAttachedToWindow refresh the label, and each refresh schedules the
 * next one a minute later. The pending timer is kept in disposable and, when a caller has supplied
 * compositeSubscription, is also registered there so the owner can clear it. The timer is disposed
 * when the view leaves the window.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.databinding.TripPickupReadyStatusV2Binding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import kotlin.math.max

class TripPickReadyStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = TripPickupReadyStatusV2Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Optional container owned by the caller. When it is null, only the view's own disposable
     * field tracks the timer, and that timer stops only on detach or on the next reschedule.
     */
    var compositeSubscription: CompositeDisposable? = null
    private var lastUpdateTimeStamp: Long? = null
    /**
     * Holds the single pending one-minute refresh. It starts as an empty disposable so that
     * dispose() is always safe before any timer exists.
     */
    private var disposable: Disposable = Disposables.empty()
    private val dateUtils: DateUtilsWrapper = DateUtilsWrapper()

    val reloadButton: ImageView
        get() = binding.refreshOrder

    init {
        notReady()
    }

    /**
     * Highlights only the first step. Runs from init so a new view starts in this state.
     */
    private fun notReady() {
        binding.orderStateNotStartedDot.setBackgroundResource(R.drawable.dot_indicator_active_halo)
        binding.notStarted.setTextColor(resources.getColor(R.color.enabled_black))
    }

    /**
     * Marks step one as done (blue dot, grey text) and makes step two current (halo dot, black
     * text). It also colours the first connector line.
     */
    private fun preparingOrder() {
        binding.orderStateNotStartedDot.setBackgroundResource(R.drawable.blue_circle)
        binding.notStarted.setTextColor(resources.getColor(R.color.grey))
        binding.preparingOrderDot.setBackgroundResource(R.drawable.dot_indicator_active_halo)
        binding.preparingOrder.setTextColor(resources.getColor(R.color.enabled_black))
        binding.orderStateLineFirst.setBackgroundColor(resources.getColor(R.color.sw_blue_100))
        binding.orderStatusDescription.text = getString(R.string.preparing_order_pick_up_status_description)
    }

    /**
     * Marks steps one and two as done, makes step three current and colours both connector lines.
     * It also hides the reload button.
     */
    private fun readyForPickup() {
        binding.orderStateNotStartedDot.setBackgroundResource(R.drawable.blue_circle)
        binding.preparingOrderDot.setBackgroundResource(R.drawable.blue_circle)
        binding.readyForPickupDot.setBackgroundResource(R.drawable.dot_indicator_active_halo)
        binding.orderStateLineFirst.setBackgroundColor(resources.getColor(R.color.sw_blue_100))
        binding.orderStateLineSecond.setBackgroundColor(resources.getColor(R.color.sw_blue_100))
        binding.notStarted.setTextColor(resources.getColor(R.color.grey))
        binding.preparingOrder.setTextColor(resources.getColor(R.color.grey))
        binding.readyForPickup.setTextColor(resources.getColor(R.color.enabled_black))
        binding.orderStatusDescription.text = getString(R.string.ready_pick_up_status_description)
        reloadButton.gone()
    }

    /**
     * Cancels the previous timer before starting a new one, so that at most one refresh is
     * pending. Without this, each refresh would add another repeating chain.
     */
    private fun resetPickStatusTimer() {
        disposable.dispose()
        compositeSubscription?.delete(disposable)
        // Refresh the "last updated" text again after one minute
        val disposable = Observable.timer(1, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setMinutesSinceLastUpdate()
            }
        this.disposable = disposable
        compositeSubscription?.add(disposable)
    }

    /**
     * Does nothing until a timestamp has been set. Otherwise it updates the label and reschedules
     * itself, so the label keeps ticking every minute.
     */
    private fun setMinutesSinceLastUpdate() {
        lastUpdateTimeStamp?.let {
            // The value is floored at 1, so a fresh update (for example 0 minutes) is shown as "1
            // minute".
            val minutesSinceLastUpdate: Int = max(dateUtils.getMinutesSince(it), 1)
            binding.lastUpdatedTime.text = getPlural(R.plurals.last_updated_time, minutesSinceLastUpdate, minutesSinceLastUpdate)
            resetPickStatusTimer()
        }
    }

    /**
     * Restarts the label and the timer chain when the view is shown again after a detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setMinutesSinceLastUpdate()
    }

    /**
     * Stops the self-rescheduling timer so that it no longer updates a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        disposable.dispose()
        compositeSubscription?.delete(disposable)
        super.onDetachedFromWindow()
    }

    fun disable() {
        this.gone()
    }

    fun setBottomDividerVisibility( visible: Boolean) {
        binding.dashedDividerBtm.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Setting a new timestamp refreshes the label right away and restarts the one-minute
     * countdown.
     */
    fun setLastUpdateTimeStamp(updatedTimeStamp: Long) {
        lastUpdateTimeStamp = updatedTimeStamp
        setMinutesSinceLastUpdate()
    }

    /**
     * The caller's callback runs through clickWithDebounce, so rapid repeated taps do not each
     * trigger a reload.
     */
    fun setReloadCallback(callback: () -> Unit) {
        binding.refreshOrder.clickWithDebounce { callback() }
    }

    fun setTopDividerVisibility( visible: Boolean) {
        binding.dashedDividerTop.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showDescription() {
        binding.orderStatusDescription.visible()
        binding.orderStatusHeading.visible()
        binding.dashedDividerTop.visible()
    }

    fun showOrderStatusWithTitleSize() {
        binding.orderStatus.setTextAppearance(R.style.slate_grey_51_medium)
    }

    /**
     * Any status other than READY or GETTING_READY falls back to the not-ready display.
     */
    fun updateStatus(updatedStatus: TripPickReadyStatus) {
        when(updatedStatus){
            TripPickReadyStatus.READY-> readyForPickup()
            TripPickReadyStatus.GETTING_READY-> preparingOrder()
            else-> notReady()
        }
    }

}
