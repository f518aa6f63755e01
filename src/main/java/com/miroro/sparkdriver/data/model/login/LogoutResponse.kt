package com.miroro.sparkdriver.data.model.login

/**
 * The answer to a logout call; callers read only its HTTP status.
 */
class LogoutResponse
