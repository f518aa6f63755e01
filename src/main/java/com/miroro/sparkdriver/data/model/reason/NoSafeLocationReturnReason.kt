package com.miroro.sparkdriver.data.model.reason

/**
 * The driver found no safe place to leave an unattended order, so it goes back: the unattended
 * return code the chained drop-off uses for the same return.
 */
class NoSafeLocationReturnReason : ReturnReason("3P628", "", RejectActionType.REJECT_UNATTENDED)
