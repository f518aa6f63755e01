package com.miroro.sparkdriver.data.model

/**
 * Body of the driver onboarding status update; no caller builds one yet.
 */
class OnBoardingRequest
