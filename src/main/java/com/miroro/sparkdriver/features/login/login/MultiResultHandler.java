/*
 * Forwards an Activity Result API result to one of three static handlers chosen by the kind set at
 * construction, casting the result to the type that handler expects.
 */
package com.miroro.sparkdriver.features.login.login;

import com.miroro.sparkdriver.scanner.ScannerFragment;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheet;

import java.util.Map;

public final class MultiResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ MultiResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Kind 0 expects an ActivityResult, kind 1 a Boolean, and any other kind a Map. The
        // Boolean is unboxed, so a null there throws NullPointerException, and a mismatched result
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                LoginActivity.onStoreCredentialResult((LoginActivity) this.target, (androidx.activity.result.ActivityResult) obj);
                return;
            case 1:
                ScannerFragment.onCameraPermissionResult((ScannerFragment) this.target, ((Boolean) obj).booleanValue());
                return;
            default:
                EnableLocationBottomSheet.onLocationPermissionResult((EnableLocationBottomSheet) this.target, (Map) obj);
                return;
        }
    }
}
