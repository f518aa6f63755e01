/*
 * Holds no message and no cause, so catch blocks match on the class itself.
 */
package com.miroro.sparkdriver.data.model.common

class CancelledTripDidNotMatchTaskError : DefaultError()
