/*
 * A DefaultError marker that takes no arguments and is matched by its type.
 */
package com.miroro.sparkdriver.data.model.common

class OfferExpiredException : DefaultError()
