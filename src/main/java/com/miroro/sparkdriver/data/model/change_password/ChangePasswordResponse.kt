package com.miroro.sparkdriver.data.model.change_password

/**
 * The answer to a password change; callers read no field of it.
 */
class ChangePasswordResponse
