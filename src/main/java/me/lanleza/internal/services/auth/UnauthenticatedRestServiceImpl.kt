package me.lanleza.internal.services.auth

import me.lanleza.internal.infra.rest.RestService

/** Requests that need no login (the login itself, public config) go straight to the client. */
internal class UnauthenticatedRestServiceImpl(restService: RestService) : UnauthenticatedRestService, RestService by restService
