/*
 * Declares four fixed constants with no fields or extra behavior.
 */
package com.miroro.sparkdriver.data.model.chaining.pin

enum class PinStatus {
  NOT_AVAILABLE,
  SUCCESS,
  FAILED,
  SKIPPED
}
