/*
 * Presenter for the thanks screen. Each time a view is attached, it starts a two-second timer that
 * reveals the continue button, and it forwards continue clicks as a navigation request.
 */
package com.miroro.sparkdriver.features.trips.thanks

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class UserThanksPresenter : LifecyclePresenter<IUserThanksView>() {

    override fun attachView(view: IUserThanksView, viewLifecycle: Lifecycle) {
        // The base class stores the view first, so the timer callback below has a view to call;
        // view? skips the call if none is set.
        super.attachView(view, viewLifecycle)
        setupContinueButton()
    }

    fun handleContinueClicked() {
        view?.navigateToDeliveryChecklist()
    }

    private fun setupContinueButton() {
        val disposable = applySchedulers(Completable.timer(2, TimeUnit.SECONDS))
            .subscribe {
                view?.showContinueButton()
            }
        autoDispose(disposable)
    }
}
