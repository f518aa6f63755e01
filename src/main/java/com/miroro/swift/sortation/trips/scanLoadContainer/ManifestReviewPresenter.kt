package com.miroro.swift.sortation.trips.scanLoadContainer

/**
 * Long interval for approval status checks; the time unit is chosen where it is used.
 */
private const val APPROVAL_STATUS_CHECK_DURATION = 30L
