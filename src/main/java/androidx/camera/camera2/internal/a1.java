/*
 * Gathers unrelated static helpers: environment-to-host mapping, r0 list collection, field
 * descriptor tagging, string building and a one-element iterator of coroutine exception handlers.
 * Three callback methods each forward to a single static handler. The class keeps no state.
 */
package androidx.camera.camera2.internal;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.mlkit_common.zzbk;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.encoders.FieldDescriptor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsActivity;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class a1 implements Transformer, GoogleMap.OnMarkerClickListener, io.reactivex.functions.a_2 {
    public static String a(int environment) {
        // Environments 1 to 7 each map to a fixed analytics host name. Any other value reaches
        // throw null and so throws a NullPointerException.
        switch (environment) {
            case 1:
                return "analytics.mobile.example";
            case 2:
                return "analytics-qa.mobile.example";
            case 3:
                return "analytics-stg0.mobile.example";
            case 4:
                return "analytics-stg1.mobile.example";
            case 5:
                return "analytics-stg2.mobile.example";
            case 6:
                return "analytics-stg3.mobile.example";
            case 7:
                return "analytics-stg4.mobile.example";
            default:
                throw null;
        }
    }

    public static void g() {
    }

    public static androidx.camera.core.impl.r0 b(ArrayList list, androidx.camera.core.impl.r0 combination) {
        // The list keeps the passed instance, and the caller gets back a new, empty r0.
        list.add(combination);
        return new androidx.camera.core.impl.r0();
    }

    public static FieldDescriptor c(int tag, FieldDescriptor.Builder builder) {
        // The tag is stored in a property object whose built form is attached to the descriptor
        // before the descriptor is built.
        zzbk property = new zzbk();
        property.zza(tag);
        return builder.withProperty(property.zzb()).build();
    }

    public static String d(StringBuilder builder, Object value, String suffix) {
        // The returned text includes everything already in the builder, not just the value and
        // suffix. For example, a builder holding "id=" with value 5 and suffix ";" yields "id=5;".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder e(String text) {
        return new StringBuilder().append(text);
    }

    public static Iterator f() {
        try {
            // The iterator walks a fixed list that holds only the Android pre-handler.
            return Arrays.asList(new kotlinx.coroutines.C[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            // Any failure while building the list is rethrown as a ServiceConfigurationError that
            // keeps the original message and cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each crash report is turned into its transport payload by the sender's static method.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return TripDetailsActivity.y(marker);
    }

    @Override
    public void run() {
        ScanDeliverPresenter.D();
    }
}
