/*
 * Supplies, on every get() call, the result of J.p applied to a fixed set of adapter objects:
 * ADAPTER constants, Companion objects and INSTANCE singletons drawn from the request and response
 * types, the network DTO, styling and UI config classes, and the component and number adapters.
 * The class holds no state, so the one shared instance in SingletonHolder can serve every caller.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.internal.InquiryFieldMap;
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition;
import com.jalrador.sdk2.inquiry.network.dto.RgbaHexColorAdapter;
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError;
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements;
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;
import com.jalrador.sdk2.inquiry.steps.ui.network.NumberAdapter;
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam;

import kotlin.collections.J;

public final class AdapterListProvider implements dagger.internal.e {

    /**
     * Holder idiom: the JVM initializes INSTANCE only when SingletonHolder is first touched, and
     * class initialization guarantees that happens once, even across threads.
     */
    public static final class SingletonHolder {
        public static final AdapterListProvider INSTANCE = new AdapterListProvider();
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Every call passes the same twenty-seven values in the same order; an adapter left out of
        // this argument list is not part of what get() returns.
        return J.p(CreateInquiryRequest.Data.ADAPTER, CreateInquirySessionResponse.GpsCollectionRequirement.Companion,
                CreateInquirySessionResponse.GpsPrecisionRequirement.Companion, ComponentParam.Adapter.INSTANCE,
                InquiryFieldMap.ADAPTER, NextStep.GovernmentId.SelectPage.Companion,
                NextStep.GovernmentId.PassportNfcOption.Companion, NextStep.GovernmentId.CaptureFileType.Companion,
                NextStep.GovernmentId.VideoCaptureMethod.Companion, NextStep.Selfie.CaptureFileType.Companion,
                NextStep.Selfie.VideoCaptureMethod.Companion, UiComponentConfig.Button.ButtonType.Companion,
                UiComponentConfig.InputText.InputType.Companion, UiComponentConfig.InputText.AutofillHint.Companion,
                UiComponentConfig.RemoteImage.ContentType.Companion,
                UiComponentConfig.GovernmentIdNfcScan.DataGroupTypes.Companion, UiComponentError.Companion,
                StyleElements.PositionType.Companion, StyleElements.DPSize.ADAPTER, StyleElements.Size.ADAPTER,
                StyleElements.FontName.ADAPTER, StyleElements.FontWeight.Companion, StyleElements.Axis.Companion,
                JsonLogicBoolean.Companion, NumberAdapter.INSTANCE, RgbaHexColorAdapter.INSTANCE,
                PendingPageTextPosition.Companion);
    }
}
