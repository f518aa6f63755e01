package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of pi2_ui_horizontal_stack, a stack of components: the constraint layout is the root.
 */
public final class Pi2UiHorizontalStackBinding implements ViewBinding {
    public final ConstraintLayout root;

    public Pi2UiHorizontalStackBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
