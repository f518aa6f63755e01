package com.miroro.sparkdriver.data.model.login

/**
 * The answer to a password reset. The app only waits for it; it reads none of its fields.
 */
class ResetPasswordResponse
