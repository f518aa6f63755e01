package com.miroro.sparkdriver.features.trips.dropOff.returnScan;

/**
 * Sets the injected fields of a ReturnLabelScanActivity; the application component calls these.
 */
public final class ReturnLabelScanActivity_MembersInjector {

    private ReturnLabelScanActivity_MembersInjector() {
    }

    public static void injectPresenter(ReturnLabelScanActivity instance, ReturnLabelScanPresenter value) {
        instance.setPresenter(value);
    }
}
