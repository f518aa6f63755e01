package com.miroro.swift.sortation.trips.tripInProgress

/**
 * Matches the class name so its log lines can be filtered together.
 */
private const val TAG = "TripProgressPresenter"
