package com.miroro.sparkdriver.features.trips.reject.associate.selectReason;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared callback that passes each item to its action, through the case its selector picks.
public final class TripPresenterActionCallback implements Consumer, Function {
    /**
     * Numbering is separate from TripPresenterCallback. Every case here calls the action with the
     * item.
     */
    public final int selector;
    public final Function1 action;

    /**
     * Stored without a range check, so an unexpected number quietly takes the default case in
     * both methods.
     */
    public TripPresenterActionCallback(int i, Function1 function1) {
        selector = i;
        action = function1;
    }

    @Override
    public Object apply(Object obj) {
        // Only 5 and 14 have their own cases. Every other selector returns through the default,
        // which calls the action the same way.
        switch (selector) {
            case 5:
                return action.invoke(obj);
            case 14:
                return action.invoke(obj);
            default:
                return action.invoke(obj);
        }
    }

    @Override
    public void accept(Object obj) {
        // Selectors 5, 14 and 16 have no case here, so they fall to the default along with
        // negative numbers and numbers above 22. Selectors 5 and 14 are the ones apply handles.
        switch (selector) {
            case 0:
                action.invoke(obj);
                break;

            case 1:
                action.invoke(obj);
                break;

            case 2:
                action.invoke(obj);
                break;

            case 3:
                action.invoke(obj);
                break;

            case 4:
                action.invoke(obj);
                break;

            case 6:
                action.invoke(obj);
                break;

            case 7:
                action.invoke(obj);
                break;

            case 8:
                action.invoke(obj);
                break;

            case 9:
                action.invoke(obj);
                break;

            case 10:
                action.invoke(obj);
                break;

            case 11:
                action.invoke(obj);
                break;

            case 12:
                action.invoke(obj);
                break;

            case 13:
                action.invoke(obj);
                break;

            case 15:
                action.invoke(obj);
                break;

            case 17:
                action.invoke(obj);
                break;

            case 18:
                action.invoke(obj);
                break;

            case 19:
                action.invoke(obj);
                break;

            case 20:
                action.invoke(obj);
                break;

            case 21:
                action.invoke(obj);
                break;

            case 22:
                action.invoke(obj);
                break;

            // Shared by every selector without its own case; it calls the action the same way.
            default:
                action.invoke(obj);
                break;
        }
    }
}
