/*
 * Takes no cause or message, so it holds nothing beyond its type.
 */
package com.miroro.sparkdriver.data.model.common

class OpenInputStreamException : DefaultError()
