package androidx.camera.camera2.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter;

import io.reactivex.functions.Action;

import java.util.List;

public final class W
implements androidx.arch.core.util.a_2,
SuccessContinuation,
Action {
    public final int b;

    public W(int n) {
        this.b = n;
    }

    /**
     * The builder keeps the appended text. For example, a builder holding "x" given "y" and "z"
     * returns "xyz" and still holds it afterwards.
     */
    public static String a(StringBuilder stringBuilder, String string, String string2) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        return stringBuilder.toString();
    }

    @Override
    public final Object apply_2(Object object) {
        // Yields true when any element equals Boolean.TRUE; a list holding only false or null
        // elements gives false.
        return ((List)object).contains((Boolean)true);
    }

    @Override
    public final void run() {
        switch (this.b) {
            default: {
                TripAmendBottomSheetPresenter.doNothing();
                return;
            }
            case 4: {
                CancelTripPresenter.doNothingOnTripCleanup();
                return;
            }
            case 3: 
        }
        HomeBottomSheetPresenter.invokeLogHomeWithTripLoadTime();
    }

    @Override
    public final Task then(Object object) {
        return FirebaseRemoteConfig.c((ConfigContainer)object);
    }
}
