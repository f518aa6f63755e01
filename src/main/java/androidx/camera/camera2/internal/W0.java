package androidx.camera.camera2.internal;

import android.content.Intent;
import android.os.Bundle;

import com.miroro.sparkdriver.analytics.SparkNowOpenSourceScreen;
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData;
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData;

import java.io.Serializable;

/**
 * These class-checked getters exist only from API 33. Each one returns null when the key is absent
 * or the value has another type.
 */
public final class W0 {
    public static Serializable b(Intent intent) {
        return intent.getSerializableExtra("WeeklyEarningActivity.WEEKLY_EARNING_EXTRA", WeeklyEarning.class);
    }
    public static Serializable c(Bundle bundle) {
        return bundle.getSerializable("BoosterOfferErrorBottomSheet.OPEN_SCREEN_SOURCE", SparkNowOpenSourceScreen.class);
    }
    public static Object d(Intent intent) {
        return intent.getParcelableExtra("PersonaActivity.INTENT_DATA_DRIVER_INQUIRY", DriverInquiryData.class);
    }
    public static Object e(Bundle bundle) {
        return bundle.getParcelable("amendNotificationData", AmendNotificationData.class);
    }
}
