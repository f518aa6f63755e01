/*
 * Groups small static helpers for integer arithmetic, string concatenation and field-descriptor
 * building, alongside an RxJava Action whose run sends the driver location through
 * TrackingLocationReceiver.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfc;
import com.google.firebase.encoders.FieldDescriptor;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;

import io.reactivex.functions.Action;

import java.util.List;

public final class LocationTrackingTask implements androidx.core.view.l.b, Action {
    /**
     * Integer division truncates before the multiply, e.g. (7, 2, 3, 1) gives 7/2 = 3, then 3*3+1
     * = 10; a divisor of 0 throws ArithmeticException.
     */
    public static int divideMultiplyAdd(int value, int divisor, int factor, int offset) {
        return value / divisor * factor + offset;
    }

    public static FieldDescriptor buildFieldDescriptor(int tag, FieldDescriptor.Builder builder) {
        // A fresh zzfc receives the tag through zza, and its zzb result is attached to the builder
        // as a property before build.
        zzfc property = new zzfc();
        property.zza(tag);
        return builder.withProperty(property.zzb()).build();
    }

    public static String surroundInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    // The first argument only sets the builder's initial capacity.
    public static String concatWithCapacity(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * The fragment is appended through its toString.
     */
    public static String surroundFragment(Fragment fragment, String prefix, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * A null list is appended as the text "null".
     */
    public static String surroundList(String prefix, String suffix, List list) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    @Override
    public void run() {
        TrackingLocationReceiver.sendOutDriverLocation();
    }
}
