/*
 * Presenter for the success dialog. Once a view is attached, it starts a three-second timer and
 * then asks the view to go home.
 */
package com.miroro.sparkdriver.features.bugReport.successReport

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class IssueReportSuccessPresenter : LifecyclePresenter<IReportIssueSuccessView>() {

    override fun attachView(
            view: IReportIssueSuccessView,
            viewLifecycle: Lifecycle
    ) {
        super.attachView(
                view,
                viewLifecycle
        )
        setupHomeNavigation()
    }

    private fun setupHomeNavigation() {
        // The timer is wrapped in applySchedulers and autoDispose. view?. skips navigation if no
        // view is attached when the timer ends.
        autoDispose(
                applySchedulers(
                        Completable.timer(
                                3L,
                                TimeUnit.SECONDS
                        )
                ).subscribe { view?.goToHome() }
        )
    }
}
