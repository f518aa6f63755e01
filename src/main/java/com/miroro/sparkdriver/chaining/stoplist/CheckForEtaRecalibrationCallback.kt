package com.miroro.sparkdriver.chaining.stoplist

/**
 * Callback for checking ETA recalibration
 *
 * @param presenter The presenter instance that holds the reference for the method to be executed
 * on completion of the callback
 */
internal class CheckForEtaRecalibrationCallback (private val presenter: StopListPresenter) :
    (Boolean) -> Unit {

    /**
     * Forwards the sync flag unchanged; the presenter decides whether the ETA calibration snackbar
     * appears.
     */
    override fun invoke(isSynched: Boolean) {
        presenter.checkAndShowEtaCalibrationSnackbar(isSynched)
    }
}
