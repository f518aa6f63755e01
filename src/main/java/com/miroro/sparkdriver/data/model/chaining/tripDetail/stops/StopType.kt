/*
 * Maps text to stop kinds ignoring case, so "store" gives STORE; null or unmatched text gives
 * NONE.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.util.Locale

enum class StopType {
   NONE,
   CUSTOMER,
   STORE,
   RETURN;

   companion object {
      private val stopType = values().associateBy(StopType::name)
      fun getByValue(value: String?) = stopType[value?.uppercase(Locale.ENGLISH)] ?: NONE
   }

}
