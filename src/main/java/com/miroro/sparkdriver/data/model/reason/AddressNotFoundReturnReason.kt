package com.miroro.sparkdriver.data.model.reason

/**
 * The driver could not find the customer's address, so the order goes back: the attended delivery's
 * cannot-find-address code.
 */
class AddressNotFoundReturnReason : ReturnReason("3P619", "", RejectActionType.REJECT_ATTENDED)
