/*
 * A DefaultError that takes no arguments, so handlers branch on this type alone.
 */
package com.miroro.sparkdriver.data.model.common

class DeviceBlockedException : DefaultError()
