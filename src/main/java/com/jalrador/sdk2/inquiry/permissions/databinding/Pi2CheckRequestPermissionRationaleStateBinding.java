package com.jalrador.sdk2.inquiry.permissions.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view of pi2_check_request_permission_rationale_state, the empty page shown while the
 * rationale check runs.
 */
public final class Pi2CheckRequestPermissionRationaleStateBinding implements ViewBinding {
    public final View rootView;

    public Pi2CheckRequestPermissionRationaleStateBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
