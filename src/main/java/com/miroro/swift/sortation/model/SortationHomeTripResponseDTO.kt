/*
 * Holds the trip DTOs in one list, declared non-nullable in Kotlin.
 */
package com.miroro.swift.sortation.model

data class SortationHomeTripResponseDTO(val trips: List<SortationTripDTO>)
