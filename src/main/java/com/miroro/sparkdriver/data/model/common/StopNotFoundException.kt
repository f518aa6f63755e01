/*
 * Carries no data; only its class tells handlers which case occurred.
 */
package com.miroro.sparkdriver.data.model.common

class StopNotFoundException : DefaultError()
