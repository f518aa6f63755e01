/*
 * Wraps proof-of-delivery storage in RxJava types. Database rows handle the deletes, inserts and
 * lookups, while shared preferences keep a count of passcode validation attempts for each activity
 * id. Every call is deferred, so the storage work runs only on subscription and on whatever
 * scheduler the caller chooses.
 */
package com.miroro.sparkdriver.data.proofofdelivery

import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB
import io.reactivex.Completable
import io.reactivex.Single

class ProofOfDeliveryRepository(
	private val proofOfDeliveryDB: ProofOfDeliveryDB,
	private val proofOfDeliverySP: ProofOfDeliverySharedPreferences
) {
	fun deleteListProofOfDeliveryByTask(taskId: String): Completable {
		return Completable.fromAction {
			proofOfDeliveryDB.deleteListProofOfDeliveryByTask(taskId)
		}
	}

	fun deleteListProofOfDeliveryByTrip(tripId: String): Completable {
		return Completable.fromAction {
			proofOfDeliveryDB.deleteListProofOfDeliveryByTrip(tripId)
		}
	}

	/**
	 * Clears every proof-of-delivery row, unlike the task- and trip-scoped deletes above.
	 */
	fun deleteProofOfDelivery(): Completable {
		return Completable.fromAction {
			proofOfDeliveryDB.deleteAll()
		}
	}

	fun insertProofOfDeliveryList(proofOfDeliveryList: List<ProofOfDelivery>): Completable {
		return Completable.fromAction {
			proofOfDeliveryDB.insertProofOfDeliveryList(proofOfDeliveryList)
		}
	}

	fun insertProofOfDelivery(proofOfDelivery: ProofOfDelivery): Completable {
		return Completable.fromAction {
			proofOfDeliveryDB.insertProofOfDelivery(proofOfDelivery)
		}
	}

	fun getProofOfDeliveryList(tripId: String, taskId: String): Single<List<ProofOfDelivery>> {
		return Single.create {
			// The list is read from the database only when subscribed, so a fresh subscription
			// sees the rows current at that moment.
			it.onSuccess(proofOfDeliveryDB.getProofOfDeliveryList(tripId, taskId))
		}
	}

	fun setAttemptsCountForCustomerPasscodeValidation(activityId: String, attempts: Int): Completable {
		// Stores the count exactly as given rather than adding to it, so a caller that wants to
		// increment must read, add one and write back.
		return Completable.fromAction { proofOfDeliverySP.setValidationAttemptsWithIncorrectPin(activityId, attempts) }
	}

	fun getAttemptsCountForCustomerPasscodeValidation(activityId: String): Single<Int> {
		// fromCallable defers the preferences read to subscription time and emits the stored count
		// for that activity id.
		return Single.fromCallable {
			proofOfDeliverySP.getValidationAttemptsWithIncorrectPin(activityId)
		}
	}

	fun removeAttemptsCountForCustomerPasscodeValidation(activityId: String): Completable {
		// Drops the stored count for this activity id; the next read then returns whatever the
		// preferences store yields for a missing entry.
		return Completable.fromAction { proofOfDeliverySP.removeValidationAttemptsWithIncorrectPin(activityId) }
	}

}
