package com.miroro.sparkdriver.util.wrapper

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Wraps a stream in a buffered reader.
 */
class ReaderWrapper {
    fun getBufferedInstance(inputStream: InputStream): BufferedReader = BufferedReader(InputStreamReader(inputStream))
}
