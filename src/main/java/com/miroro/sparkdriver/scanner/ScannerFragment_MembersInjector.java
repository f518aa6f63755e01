/*
 * Fills the three injected fields of a ScannerFragment from Dagger providers: camera hardware
 * details, a barcode analyzer and a passport analyzer. injectMembers draws one value from each
 * provider and hands it to a static setter that assigns the fragment's field directly. The static
 * setters can also be called alone to set a single field without an injector instance.
 */
package com.miroro.sparkdriver.scanner;

import com.miroro.sparkdriver.documentReader.utils.CameraHardwareDetailsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerFragment_MembersInjector implements MembersInjector<ScannerFragment> {
    private final Provider<CameraHardwareDetailsUtils> cameraHardwareDetailsUtilsProvider;
    private final Provider<BarcodeAnalyzer> barcodeAnalyzerProvider;
    private final Provider<PassportAnalyzer> passportAnalyzerProvider;

    /**
     * Each call invokes get() on every provider, so a provider that is not scoped yields new
     * instances for each fragment injected; the fields are set in the order camera details,
     * barcode analyzer, passport analyzer.
     */
    public void injectMembers(ScannerFragment fragment) {
        injectCameraHardwareDetailsUtils(fragment, this.cameraHardwareDetailsUtilsProvider.get());
        injectBarcodeAnalyzer(fragment, this.barcodeAnalyzerProvider.get());
        injectPassportAnalyzer(fragment, this.passportAnalyzerProvider.get());
    }

    public ScannerFragment_MembersInjector(Provider<CameraHardwareDetailsUtils> cameraHardwareDetailsUtilsProvider, Provider<BarcodeAnalyzer> barcodeAnalyzerProvider, Provider<PassportAnalyzer> passportAnalyzerProvider) {
        this.cameraHardwareDetailsUtilsProvider = cameraHardwareDetailsUtilsProvider;
        this.barcodeAnalyzerProvider = barcodeAnalyzerProvider;
        this.passportAnalyzerProvider = passportAnalyzerProvider;
    }

    /**
     * Same as the constructor; the providers are stored as given and are not read until
     * injectMembers runs.
     */
    public static MembersInjector<ScannerFragment> create(Provider<CameraHardwareDetailsUtils> cameraHardwareDetailsUtilsProvider, Provider<BarcodeAnalyzer> barcodeAnalyzerProvider, Provider<PassportAnalyzer> passportAnalyzerProvider) {
        return new ScannerFragment_MembersInjector(cameraHardwareDetailsUtilsProvider, barcodeAnalyzerProvider, passportAnalyzerProvider);
    }

    /**
     * Plain field assignment with no null check, so the field must be visible from this package.
     */
    public static void injectBarcodeAnalyzer(ScannerFragment fragment, BarcodeAnalyzer barcodeAnalyzer) {
        fragment.barcodeAnalyzer = barcodeAnalyzer;
    }

    public static void injectCameraHardwareDetailsUtils(ScannerFragment fragment, CameraHardwareDetailsUtils cameraHardwareDetailsUtils) {
        fragment.cameraHardwareDetailsUtils = cameraHardwareDetailsUtils;
    }

    public static void injectPassportAnalyzer(ScannerFragment fragment, PassportAnalyzer passportAnalyzer) {
        fragment.passportAnalyzer = passportAnalyzer;
    }
}
