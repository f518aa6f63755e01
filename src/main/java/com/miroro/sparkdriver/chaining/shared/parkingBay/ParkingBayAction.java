/*
 * Carries four untyped values to one of two callbacks. e forwards them, together with its emitter,
 * to ChatSDK.subscribeUnreadMessages as a List, a ChatSDK, a ConverseConfiguration and a ChatType.
 * run passes them to updateAnalyticsResult as a ParkingBayInteractor and three Strings.
 */
package com.miroro.sparkdriver.chaining.shared.parkingBay;

import com.miroro.sparkdriver.features.chat.ChatSDK;
import com.miroro.voice.api.ConverseConfiguration;
import com.miroro.voice.view.chat.ChatType;

import io.reactivex.functions.Action;
import io.reactivex.u;

import java.util.List;

// Serves two callbacks; the meaning of the stored values depends on which interface is invoked.
public final class ParkingBayAction implements Action, u {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Types are checked only by the casts in e and run, so a non-null value of the wrong type
     * shows up there as a ClassCastException, not here.
     */
    public ParkingBayAction(final Object first, final Object second, final Object third, final Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void e(final io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        ChatSDK.subscribeUnreadMessages((List)this.first, (ChatSDK)this.second, (ConverseConfiguration)this.third, (ChatType)this.fourth, emitter);
    }

    @Override
    public void run() {
        final String thirdText = (String)this.third;
        final String fourthText = (String)this.fourth;
        ParkingBayInteractor.updateAnalyticsResult((ParkingBayInteractor)this.first, (String)this.second, thirdText, fourthText);
    }
}
