package com.miroro.sparkdriver.data.model.offer

/**
 * One page of the driver's completed trips; no caller reads this answer yet.
 */
class CompletedTripResponse
