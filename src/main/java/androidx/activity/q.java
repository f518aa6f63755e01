/*
 * Static readers that fetch typed extras from a Bundle or Intent under fixed keys. They use the
 * class-checked getSerializable and getParcelable overloads, which exist only from API 33, and
 * return null when the key is missing.
 */
package androidx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;

import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheetSource;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnMetaData;

import java.io.Serializable;

public final class q {
    public static Serializable c(final Bundle bundle) {
        return bundle.getSerializable("ID_VERIFICATION_SOURCE", TripIdVerificationDisclaimerBottomSheetSource.class);
    }

    public static Object d(final Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object e(final Bundle bundle) {
        return bundle.getParcelable("helpConfigData", HelpScreenUIModel.class);
    }

    public static Object f(final Intent intent) {
        return intent.getParcelableExtra("ReturnLabelScanActivity.ARGUMENT_METADATA", ReturnMetaData.class);
    }
}
