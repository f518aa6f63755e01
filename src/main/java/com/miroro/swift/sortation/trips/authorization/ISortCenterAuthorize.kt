/*
 * View operations for the sort-centre authorization step: showing the access code, toggling the
 * proceed button and setting its text per trip type, progress, refresh and error feedback, the
 * instruction view, and moving on to the next step.
 */
package com.miroro.swift.sortation.trips.authorization

import com.miroro.swift.sortation.model.TripType

/**
 * Implemented by SortCenterAuthorizationFragment, which SortCenterAuthorizePresenter drives.
 */
interface ISortCenterAuthorize {
    fun disableProceedBtn()

    fun enableProceedBtn()

    fun hideInstructionView()

    fun hideProgressBar()

    fun hideRefresh()

    fun proceedToNextStep()

    fun setProceedButtonText(tripType: TripType)

    fun showAccessCode(accessCode: String)

    fun showErrorSnackBar()

    fun showInstructionView()

    fun showProgressBar()
}
