/*
 * A bare DefaultError subtype that takes no constructor arguments.
 */
package com.miroro.sparkdriver.data.model.common

class FeedbackUIModelNotFoundException : DefaultError()
