package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import com.google.android.gms.internal.mlkit_vision_face.zzcq;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.firebase.encoders.FieldDescriptor;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter;

import io.reactivex.functions.Action;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class U
implements P.e.a_2,
androidx.arch.core.util.a_2,
PrimitiveConstructor.PrimitiveConstructionFunction,
Action {
    public final int b;

    public U(int n) {
        this.b = n;
    }

    // Maps 1..5 to 0..4; any other value throws.
    public static long a(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            throw null;
                        }
                        return 4L;
                    }
                    return 3L;
                }
                return 2L;
            }
            return 1L;
        }
        return 0L;
    }

    /**
     * Sets n on a fresh zzcq, attaches the resulting property to the builder and returns the built
     * descriptor.
     */
    public static FieldDescriptor c(int n, FieldDescriptor.Builder builder) {
        zzcq property = new zzcq();
        property.zza(n);
        return builder.withProperty(property.zzb()).build();
    }

    /**
     * Joins the four strings in order; for example ("a","b","c","d") gives "abcd".
     */
    public static String d(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Stores value under key, replacing any earlier entry for that key, then returns a new empty
     * set with the given initial capacity. A negative capacity makes the HashSet constructor throw
     * IllegalArgumentException.
     */
    public static HashSet e(HashMap map, String key, androidx.room.util.a_2.a_3 value, int capacity) {
        map.put(key, value);
        return new HashSet<>(capacity);
    }

    /**
     * Returns null for every input. The argument is still cast to List first, so a non-list
     * argument throws ClassCastException.
     */
    @Override
    public final Object apply_2(Object object) {
        List list = (List)object;
        androidx.camera.core.P.c w = androidx.camera.core.P.w;
        return null;
    }

    @Override
    public final boolean b(TotalCaptureResult totalCaptureResult) {
        return P.a(totalCaptureResult, false);
    }

    /**
     * Builds the chunked AES-CMAC primitive for Tink. A key that is not an AesCmacKey fails the
     * cast with ClassCastException.
     */
    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        return new ChunkedAesCmacImpl((AesCmacKey)key);
    }

    @Override
    public final void run() {
        switch (this.b) {
            default: {
                HomeSetupPresenter.logOnboardingPreferencesUpdated();
                return;
            }
            // Only tag 7 takes this empty case and falls through to noOpMilestone; every other tag
            // logs the onboarding-preferences update.
            case 7: 
        }
        StopListInteractor.noOpMilestone();
    }
}
