package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.util.Locale

enum class StopStatus {

   UNKNOWN,
   CREATED,
   ENROUTE,
   ARRIVED,
   COMPLETED,
   REJECTED,
   REJECTED_LOCALLY,
   CANCELLED;

   /**
    * @return true if the stop status is REJECTED or REJECTED_LOCALLY else return false
    */
   fun isInRejectedState() = REJECTED == this || REJECTED_LOCALLY == this

   fun isEnRoute() = ENROUTE == this

   fun isArrived() = ARRIVED == this

   fun isCreated() = CREATED == this

   fun isCompleted() = COMPLETED == this

   fun isCancelled() = CANCELLED == this

   fun isUnknown() = UNKNOWN == this

   /**
    * @return true if the stop status is ENROUTE OR ARRIVED else return false
    */
   fun isInProgress() = ENROUTE == this || ARRIVED == this

   /**
    * CREATED plus the in-progress states; COMPLETED, REJECTED, REJECTED_LOCALLY, CANCELLED and
    * UNKNOWN are not pending.
    */
   fun isPending() = ENROUTE == this || ARRIVED == this || CREATED == this

   companion object {
      private val stopStatus = values().associateBy(StopStatus::name)
      /**
       * Matching ignores case by upper-casing in the English locale, so "arrived" gives ARRIVED;
       * null or unrecognised strings give UNKNOWN.
       */
      fun getByValue(value: String?) = stopStatus[value?.uppercase(Locale.ENGLISH)] ?: UNKNOWN
   }
}
