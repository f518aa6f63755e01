/*
 * Holds a trip type with a task; serializes only if both values can.
 */
package com.miroro.swift.sortation.model

import java.io.Serializable

data class TripTypeWithTaskPair<A, B>(val tripType: A, val sortationTask: B) : Serializable
