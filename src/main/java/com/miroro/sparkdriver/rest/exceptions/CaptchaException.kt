package com.miroro.sparkdriver.rest.exceptions

import java.io.IOException

/**
 * An answer of the services that is a bot-protection challenge instead of the data asked for
 * (see EvreRenInterceptor). It carries the challenge body, for PXManager to show, and the path of
 * the call that got it. An IOException, so it reaches the caller as a failed call.
 */
class CaptchaException(
    val responseBody: String,
    val requestPath: String
) : IOException("Captcha challenge for $requestPath")
