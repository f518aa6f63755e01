/*
 * Holds three untyped captured values and hands them to one of two static calls. e passes a Trip,
 * a TripStatus, the LocalTripData and the emitter to LocalTripData.subscribeUpdateTripStatus. run
 * passes an AppRatingRepository, a String and an AppRatingUserInteraction to
 * AppRatingRepository.saveUserInteraction.
 */
package com.miroro.sparkdriver.data.trip.local;

import com.miroro.sparkdriver.data.model.AppRatingUserInteraction;
import com.miroro.sparkdriver.data.model.TripStatus;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.features.appRating.AppRatingRepository;

import io.reactivex.functions.Action;
import io.reactivex.u;

// Shared holder for the trip status subscription and the app rating action; the captured values differ per use.
public final class CapturedTripTask implements u, Action {
    public final Object payload;
    public final Object target;
    public final Object key;

    /**
     * Arguments are stored as target, key and payload in that order, so payload is the third
     * argument even though it is declared first. Each instance fits only the method whose casts
     * match what was captured; with non-null values, the other method throws ClassCastException.
     */
    public CapturedTripTask(Object obj, Object obj2, Object obj3) {
        this.target = obj;
        this.key = obj2;
        this.payload = obj3;
    }

    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        LocalTripData localTripData = (LocalTripData) this.payload;
        LocalTripData.subscribeUpdateTripStatus((Trip) this.target, (TripStatus) this.key, localTripData, emitter);
    }

    @Override
    public void run() {
        String value = (String) this.key;
        AppRatingUserInteraction interaction = (AppRatingUserInteraction) this.payload;
        AppRatingRepository.saveUserInteraction((AppRatingRepository) this.target, value, interaction);
    }
}
