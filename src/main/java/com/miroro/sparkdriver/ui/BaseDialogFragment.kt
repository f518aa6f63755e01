package com.miroro.sparkdriver.ui

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.util.concurrent.TimeUnit

abstract class BaseDialogFragment : DialogFragment() {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    lateinit var logger: LoggerContract

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Only DESTROYED counts as detached, so an action that fires while the dialog is merely
     * stopped still runs.
     */
    private fun isViewAttached(): Boolean {
        return lifecycle.currentState != Lifecycle.State.DESTROYED
    }

    /**
     * For when asynchronous calls to the UI thread need to take place when the view might not be attached to the activity.
     * This ensures nothing is run if the view is destroyed.
     */
    fun postDelayed(delay: Long = 0L, action: () -> Unit) {
        // logger is lateinit, so it must be assigned before any posted timer reports an error.
        val observer = CallbackCompletableObserver(
            { logger.printErrorLog("BaseDialogFragment", message = "error in handling postDelayed: ${it.localizedMessage}") },
            {
                // Checked when the timer fires rather than when posting, since the lifecycle can
                // reach DESTROYED during the delay.
                if (isViewAttached()) {
                    action()
                }
            }
        )
        Completable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        compositeDisposable.add(observer)
    }
}
