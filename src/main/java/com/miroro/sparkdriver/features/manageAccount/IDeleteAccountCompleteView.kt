package com.miroro.sparkdriver.features.manageAccount

/**
 * The screen shown once the account is deleted.
 */
interface IDeleteAccountCompleteView {
    fun navigateToLoginScreen()
}
