/*
 * Wraps the trips in one non-null list, which may be empty.
 */
package com.miroro.swift.sortation.model

data class SortationHomeTripResponse(val trips: List<SortationTrip>)
