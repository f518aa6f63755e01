package com.miroro.sparkdriver.data.model.login

/**
 * The body of a guest (picker) sign-in: the picker's email.
 */
data class PickerAuthRequestData(
    val emailId: String
)
