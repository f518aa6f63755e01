/*
 * Trip-lite list fetch error handler that first runs onError, then logs the throwable through the
 * presenter's logger under a fixed tag.
 */
package com.miroro.sparkdriver.chaining.home

internal class FetchHomeTripLiteListDataErrorHandler(
        private val onError: () -> Unit,
        private val presenter: HomeBottomSheetPresenter
): (Throwable) -> Unit{

    override fun invoke(throwable: Throwable) {
        onError.invoke()
        presenter.logger.printErrorLog("HomeBottomSheetPresenter",
                throwable,
                "Error fetching chaining trip lite data")
    }
}
