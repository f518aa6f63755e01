/*
 * Carries no data: a bare marker DefaultError distinguished by its type.
 */
package com.miroro.sparkdriver.data.model.common

class DriverReachesCapException : DefaultError()
