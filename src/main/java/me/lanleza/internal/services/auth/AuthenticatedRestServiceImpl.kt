package me.lanleza.internal.services.auth

import me.lanleza.internal.infra.rest.RestService

/** Requests that need the login; they go through the same client as the unauthenticated ones. */
internal class AuthenticatedRestServiceImpl(restService: UnauthenticatedRestService) : RestService by restService
