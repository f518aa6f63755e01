/*
 * Pairs an integer position with a message string as one immutable value.
 */
package com.miroro.swift.sortation.trips

data class SendData(val position: Int, val message: String)
