package com.miroro.sparkdriver.data.model.login

/**
 * The answer to a login type question. The app only waits for it; it reads none of its fields.
 */
class LoginType
