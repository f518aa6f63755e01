/*
 * Carries no message or cause; only its class identifies the case.
 */
package com.miroro.sparkdriver.data.model.common

class DisplayIdNotFoundException : DefaultError()
