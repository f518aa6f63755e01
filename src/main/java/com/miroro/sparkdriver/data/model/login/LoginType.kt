package com.miroro.sparkdriver.data.model.login

/**
 * The answer to a login type question; analytics reads the OAuth client id when one is given.
 */
class LoginType(val oauthDetails: OAuthDetails? = null)

class OAuthDetails(val clientId: String? = null)
