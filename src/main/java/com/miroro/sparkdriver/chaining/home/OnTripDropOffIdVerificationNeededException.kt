package com.miroro.sparkdriver.chaining.home

/**
 * Exception class extending [HomeScreenError] raised when ID verification is needed at trip drop-off
 */
internal class OnTripDropOffIdVerificationNeededException: HomeScreenError("WE-8507")
