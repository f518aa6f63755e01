/*
 * Creates the return label scan presenter by passing its five dependencies (feature flags, screen
 * texts, barcode generation, totes and scan analytics) straight to the constructor, in that order.
 */
package com.miroro.sparkdriver.features.trips.dropOff.returnScan;

import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.shared.TotesInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.wrapper.ReturnLabelScanResourceWrapper;
import com.miroro.sparkdriver.util.BarcodeGeneratorUtil;

/**
 * Builds a ReturnLabelScanPresenter from the dependencies the application component hands it.
 */
public final class ReturnLabelScanPresenter_Factory {

    private ReturnLabelScanPresenter_Factory() {
    }

    /**
     * Every call builds a new presenter; the arguments are not checked, so a null goes through to
     * the constructor.
     */
    public static ReturnLabelScanPresenter newInstance(FeatureFlagProvider featureFlagProvider, ReturnLabelScanResourceWrapper resourceWrapper, BarcodeGeneratorUtil barcodeGeneratorUtil, TotesInteractor totesInteractor, ScanItemsAnalyticsManager scanItemsAnalyticsManager) {
        return new ReturnLabelScanPresenter(featureFlagProvider, resourceWrapper, barcodeGeneratorUtil, totesInteractor, scanItemsAnalyticsManager);
    }
}
