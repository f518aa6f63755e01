package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of pi2_ui_clickable_stack, a tappable box of components: the constraint layout is the root.
 */
public final class ClickableStackBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ClickableStackBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
