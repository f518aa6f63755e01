/*
 * A bare DefaultError subtype with a null message and a null cause.
 */
package com.miroro.sparkdriver.data.model.common

class OfferTakenException : DefaultError()
