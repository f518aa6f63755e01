/*
 * Runs a countdown to a deadline timestamp and reports progress and completion to the caller. Both
 * public setup methods route into setupTimer: one shows the progress bar and legend and updates
 * them on each tick, and the other hides them and only reports completion. Only one timer
 * subscription lives at a time. It is replaced on each setup and disposed on detach, and disposal
 * reports onComplete(false). Call setupProgressMaximum before a visible countdown so that the
 * bar's maximum and the tick values share a scale.
 */
package com.miroro.sparkdriver.ui.view.cardComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.miroro.sparkdriver.databinding.OfferCountdownViewBinding
import com.miroro.sparkdriver.extensions.getRemainingTimeString
import com.miroro.sparkdriver.extensions.getTimeRemaining
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.TimerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable

class OfferCountDownView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private val binding = OfferCountdownViewBinding.inflate(LayoutInflater.from(context), this, true)
	/**
	 * Starting from EmptyDisposable lets setupTimer and onDetachedFromWindow call dispose() before
	 * any timer has been created.
	 */
	private var timerSubscription: Disposable = EmptyDisposable.INSTANCE


	private fun setupTimer(deadlineTimeStamp: Long, onComplete: (complete: Boolean) -> Unit, onUpdate:(timeMillis:Long)->Unit={}, subscriptions: CompositeDisposable?) {
		val remainingTime = deadlineTimeStamp.getTimeRemaining()

		// A deadline already reached completes at once with true; no timer starts and onUpdate is
		// never called.
		if (remainingTime <= 0) {
			onComplete(true)
		} else {
			// The previous timer is disposed first, which fires its doOnDispose and reports
			// onComplete(false) for the replaced countdown.
			timerSubscription.dispose()
			timerSubscription = TimerProvider().createTimer(remainingTime)
					.doOnDispose { onComplete(false) }
					.subscribe({ onUpdate(it) }, { LogMessagesUtil.printLog("OfferCountDownView", "timer error") }, { onComplete(true) })

			// Registering with the caller's CompositeDisposable lets clearing it stop the timer as
			// well; a null container leaves detach as the only stop.
			subscriptions?.add(timerSubscription)
		}
	}

	internal fun updateRemainingTime(remainingTimeMillis:Long){
		// Progress takes the tick value truncated to Int, so it must be on the same scale as the
		// max from setupProgressMaximum; with a max of 30000, a tick of 15000 shows a half-filled
		// bar.
		binding.progressView.progressBar.progress = remainingTimeMillis.toInt()
		binding.progressView.legend.text = remainingTimeMillis.getRemainingTimeString(context)
	}

	/**
	 * Disposing here stops a running timer when the view leaves the window and reports
	 * onComplete(false) through doOnDispose.
	 */
	override fun onDetachedFromWindow() {
		LogMessagesUtil.printLog("OfferCountDownView", "onDetachedFromWindow")
		timerSubscription.dispose()
		super.onDetachedFromWindow()
	}

	fun setupDeadline(deadlineTimeStamp: Long, onComplete: (complete: Boolean) -> Unit = {}, subscriptions: CompositeDisposable?) {
		binding.progressView.progressBar.visible()
		binding.progressView.legend.visible()
		setupTimer(deadlineTimeStamp, onComplete, onUpdate = ::updateRemainingTime, subscriptions = subscriptions)
	}

	fun setupDeadlineWithoutUI(deadlineTimeStamp: Long, onComplete: (complete: Boolean) -> Unit = {}, subscriptions: CompositeDisposable?) {
		binding.progressView.progressBar.gone()
		binding.progressView.legend.gone()
		// No onUpdate is passed, so the default no-op receives the ticks and only completion
		// reaches the caller.
		setupTimer(deadlineTimeStamp, onComplete, subscriptions = subscriptions)
	}

	fun setupProgressMaximum(deadlineTimeStamp: Long) {
		val remainingTime = deadlineTimeStamp.getTimeRemaining()
		// The remaining time is computed at call time, so calling this just before setupDeadline
		// makes the bar start full.
		binding.progressView.progressBar.max = (remainingTime).toInt()
	}
}
