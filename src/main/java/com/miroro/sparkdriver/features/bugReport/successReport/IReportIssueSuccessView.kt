package com.miroro.sparkdriver.features.bugReport.successReport

/**
 * The dialog shown once an issue report is sent.
 */
interface IReportIssueSuccessView {
    fun goToHome()
}
