/*
 * A bare DefaultError marker with no message, no cause and no fields.
 */
package com.miroro.sparkdriver.data.model.common

class SparkNowIdleTurnOffException : DefaultError()
