/*
 * Reads extras from Intents and Bundles under fixed keys, using the Android lookups that take the
 * expected class. Each returns null when the key is absent or the stored value is not an instance
 * of that class.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

import android.content.Intent;
import android.os.Bundle;

import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.earnings.UnconfirmedTips;
import com.miroro.sparkdriver.data.model.reason.ReturnReason;
import com.miroro.sparkdriver.data.model.trip.Trip;

import java.io.Serializable;
import java.util.ArrayList;

// Typed extra lookups for intents and bundles.
public final class IntentExtrasReader {
	public static Serializable getCurrentTrip(Bundle bundle) {
		return bundle.getSerializable("ScanPickupItemsFragment.CURRENT_TRIP", Trip.class);
	}
	/**
	 * Only the ArrayList container class is checked; the types of its elements are not.
	 */
	public static Serializable getRequestIdentifier(Bundle bundle) {
		return bundle.getSerializable("requestIdentifier", ArrayList.class);
	}
	public static Serializable getReturnReasonExtra(Intent intent) {
		return intent.getSerializableExtra("AlcoholConfirmationActivity.RETURN_REASON_ALCOHOL_CONFIRMATION_RESULT_DATA", ReturnReason.class);
	}
	public static Serializable getTask(Bundle bundle) {
		return bundle.getSerializable("task", Task.class);
	}
	/**
	 * Object.class accepts any stored Serializable, so the caller has to check the actual type of
	 * the returned list. The raw Class cast is needed to fit the generic signature.
	 */
	public static Serializable getTaskList(Bundle bundle) {
		return bundle.getSerializable("ScanPickupItemsFragment.TASK_LIST", (Class) Object.class);
	}
	public static Serializable getUnconfirmedTipsArg(Intent intent) {
		return intent.getSerializableExtra("UnconfirmedTipsActivity.UNCONFIRMED_TIPS_ARG", UnconfirmedTips.class);
	}
	/**
	 * Returned as Object even though the lookup is typed to OrderLinesUiModel, so callers must
	 * cast.
	 */
	public static Object getOrderLinesUiModel(Intent host) {
		return host.getParcelableExtra("OrderLineHostActivity.ORDERLINE_UI_MODEL", OrderLinesUiModel.class);
	}
	/**
	 * Same pattern: typed lookup against TripDetailsPresenter.TripDetailsSource, with the result
	 * widened to Object.
	 */
	public static Object getTripDetailsSource(Intent intent) {
		return intent.getParcelableExtra("tripDetailsSource", TripDetailsPresenter.TripDetailsSource.class);
	}
}
