package com.miroro.sparkdriver.features.trips.scanLoad

/**
 * The camera part of a scan screen: starts and stops the detector, shows the torch state and the
 * scan tip.
 */
interface ICameraView {
    fun startCamera()
    fun stopCamera()
    fun setTorchIconState()
    fun changeTorchLightState(switchOn: Boolean)
    fun setScanTipVisibility(visible: Boolean)
    fun setScanTipDesc(tipDesc: Int) {}
}
