package com.miroro.sparkdriver.data.model.manageAccount

/**
 * Body of the call that sends the driver an account deletion code.
 */
data class SendDeleteCodeRequest(
    val sendCodeType: SendCodeType
)
