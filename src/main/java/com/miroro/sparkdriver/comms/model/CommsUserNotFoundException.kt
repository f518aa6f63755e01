package com.miroro.sparkdriver.comms.model

/**
 * No comms user is stored yet (a first-time user).
 */
class CommsUserNotFoundException : Exception("comms user not found")
