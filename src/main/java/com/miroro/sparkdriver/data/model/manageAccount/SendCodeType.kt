package com.miroro.sparkdriver.data.model.manageAccount

/**
 * How the account deletion code is sent to the driver.
 */
enum class SendCodeType {
    EMAIL
}
