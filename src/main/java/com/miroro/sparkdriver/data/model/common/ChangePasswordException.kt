/*
 * A DefaultError with no message, so any detail about the failure must come from elsewhere.
 */
package com.miroro.sparkdriver.data.model.common

class ChangePasswordException : DefaultError()
