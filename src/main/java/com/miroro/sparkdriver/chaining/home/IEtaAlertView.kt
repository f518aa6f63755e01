package com.miroro.sparkdriver.chaining.home

/**
 * Shows why the driver can't go online yet (SparkNowAttentionBottomSheet).
 */
interface IEtaAlertView {

    fun showAttentionAlert(title: String, desc: String)
}
