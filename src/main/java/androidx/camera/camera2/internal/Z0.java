/*
 * Holds stateless helpers for string building, hash mixing, collecting r0 entries and mapping a
 * small code to a boolean. Three callback methods each forward to one static handler and use no
 * fields.
 */
package androidx.camera.camera2.internal;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView;

import java.util.ArrayList;

public final class Z0 implements io.reactivex.functions.a_2, io.reactivex.functions.g, GoogleMap.OnMarkerClickListener {
    public static String d(int first, String prefix, String separator, int second) {
        // The pieces are concatenated in argument order. For example, d(640, "size", "x", 480)
        // yields "size640x480".
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static int b(int seed, int multiplier, String text) {
        // The seed is added to the hash before the product is taken. For example, seed 7 and
        // multiplier 31 give (h + 7) * 31, and int overflow wraps silently.
        return (text.hashCode() + seed) * multiplier;
    }

    public static androidx.camera.core.impl.r0 c(androidx.camera.core.impl.s0.b kind,
            androidx.camera.core.impl.s0.a_2 size, androidx.camera.core.impl.r0 current, ArrayList list,
            androidx.camera.core.impl.r0 completed) {
        // The new entry goes into current, but the list receives completed. A new empty r0 is
        // returned for the caller to fill next.
        current.a(androidx.camera.core.impl.s0.a(kind, size));
        list.add(completed);
        return new androidx.camera.core.impl.r0();
    }

    public static void e(String first, String second, String third, StringBuilder builder, boolean flag) {
        // The flag is appended first, as the text true or false, followed by the three strings in
        // order.
        builder.append(flag);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static boolean a(int code) {
        // Codes 1 to 3 give false and codes 4 and 5 give true. Any other code reaches throw null,
        // which throws a NullPointerException.
        if (code == 1 || code == 2 || code == 3) {
            return false;
        }
        if (code == 4 || code == 5) {
            return true;
        }
        throw null;
    }

    @Override
    public Object apply_2(Object obj) {
        return SingleActivityDropOffChecklistPresenter.O((Throwable) obj);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return TripDetailsHeaderView.a(marker);
    }

    @Override
    public void run() {
        Analytics.c();
    }
}
