/*
 * Lists a tote's scan states. getByValue upper-cases its input in English, so "deleted" gives
 * DELETED, while null or unknown text falls back to NOT_SET.
 */
package com.miroro.sparkdriver.data.model.tote

import java.util.Locale

enum class ToteStatus {
  NOT_SET,
  DRIVER_SCANNED_AT_PICKUP,
  DRIVER_SCANNED_AT_DROPOFF,
  DELETED;

  val isDeleted: Boolean
    get() = this == DELETED

  fun needsScanAtPickup() = this == NOT_SET

  companion object {

    private val toteStatusValues = values().associateBy(ToteStatus::name)

    fun getByValue(value: String?) = toteStatusValues[value?.uppercase(Locale.ENGLISH)] ?: NOT_SET
  }
}
